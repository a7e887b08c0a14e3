// Stand-in for org.tensorflow.lite.Tensor (TensorFlow Lite Java API): only shape(), which app/inference reads.
// See Interpreter.java.
package org.tensorflow.lite;

public interface Tensor {
    int[] shape();
}
