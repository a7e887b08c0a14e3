/*
 * Normalization and quantization facts the inference code needs from any model description.
 */
package app.inference

interface ModelParams {
    val isQuantized: Boolean
    val mean: FloatArray
    val std: FloatArray
}
