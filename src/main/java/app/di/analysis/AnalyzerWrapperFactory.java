/*
 * Provider that, on every get(), pulls an ImageAnalyzer from its injected provider and returns a
 * new WallDetectionAnalyzer wrapping it.
 */
package app.di.analysis;

import app.detector.ImageAnalyzer;

import java.util.Objects;

import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyzerWrapperFactory implements Provider {

  public final AnalysisModule module;
  public final Provider<ImageAnalyzer> analyzerProvider;


  public AnalyzerWrapperFactory(AnalysisModule module, Provider<ImageAnalyzer> analyzerProvider) {
    this.module = module;
    this.analyzerProvider = analyzerProvider;
  }

  @Override
  public Object get() {
    AnalysisModule module = this.module;
    ImageAnalyzer analyzer = analyzerProvider.get();
    // The module is only checked for null here. The analyzer check throws if the provider returned
    // null, before any wrapper is built.
    Objects.requireNonNull(module);
    Intrinsics.checkNotNullParameter(analyzer, "imageAnalyzer");
    return new WallDetectionAnalyzer(analyzer);
  }
}
