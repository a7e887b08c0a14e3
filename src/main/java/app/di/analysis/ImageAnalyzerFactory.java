/*
 * Provider that builds a fresh ImageAnalyzer on each get(). It creates new ArtModelParams, passes
 * them with the context to ModelLoader.INSTANCE.load, then constructs the analyzer from the same
 * params.
 */
package app.di.analysis;

import android.content.Context;

import app.detector.ArtModelParams;
import app.detector.ImageAnalyzer;
import app.inference.ModelLoader;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ImageAnalyzerFactory implements Provider {

  public final AnalysisModule module;
  public final Provider<Context> contextProvider;

  public ImageAnalyzerFactory(AnalysisModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    AnalysisModule module = this.module;
    Context context = contextProvider.get();
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(context, "applicationContext");
    ArtModelParams config = new ArtModelParams();
    // Loading runs before the constructor call, and again on every get(), since nothing is cached
    // here.
    ModelLoader.INSTANCE.load(config, context);
    return new ImageAnalyzer(config);
  }
}
