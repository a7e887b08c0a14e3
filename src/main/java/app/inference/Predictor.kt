/*
 * Holds a tensor shape, its buffer and the model parameters together. NONE is a typed null
 * constant.
 */
package app.inference

import java.nio.ByteBuffer

class Predictor(val shape: IntArray, val buffer: ByteBuffer, val params: ModelParams) {
    companion object {
        val TAG = Predictor::class.java.simpleName
        val NONE: Predictor? = null
    }
}
