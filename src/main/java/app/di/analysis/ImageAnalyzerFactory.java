package app.di.analysis;

import android.content.Context;

import d.u.c.i;

import java.util.Objects;

public final class ImageAnalyzerFactory implements q.a.a {

  public final AnalysisModule module;
  public final q.a.a<Context> contextProvider;

  public ImageAnalyzerFactory(AnalysisModule module, q.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    AnalysisModule module = this.module;
    Context context = contextProvider.get();
    // Throws NullPointerException before any config is built when the module is null.
    Objects.requireNonNull(module);
    i.e(context, "applicationContext");
    n.f.b.b.a.f config = new n.f.b.b.a.f(0, null, null, 0, false, 0, 0.0F, 127);
    n.f.b.a.a.c.a(config, context);
    return new n.f.b.b.a.d_2(config, null, null, false, 14);
  }
}
