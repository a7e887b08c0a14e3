package app.di.analysis;

import d.u.c.i;

import java.util.Objects;

public final class AnalyzerWrapperFactory implements q.a.a {

  public final AnalysisModule module;
  public final q.a.a<n.f.b.b.a.d_2> analyzerProvider;


  public AnalyzerWrapperFactory(AnalysisModule module, q.a.a<n.f.b.b.a.d_2> analyzerProvider) {
    this.module = module;
    this.analyzerProvider = analyzerProvider;
  }

  @Override
  public Object get() {
    AnalysisModule module = this.module;
    n.f.b.b.a.d_2 analyzer = analyzerProvider.get();
    // Throws NullPointerException when the module is null.
    Objects.requireNonNull(module);
    i.e(analyzer, "imageAnalyzer");
    return new WallDetectionAnalyzer(analyzer);
  }
}
