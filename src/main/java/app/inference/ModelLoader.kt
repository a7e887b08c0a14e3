/*
 * Builds the single shared TFLite interpreter and one direct output buffer per output shape, and
 * keeps both in object-wide state for later inference calls. load must run before either property
 * is read. Any ModelParams other than ArtModelParams fails the cast.
 */
package app.inference

import android.content.Context
import app.detector.ArtModelParams
import org.tensorflow.lite.Interpreter
import java.nio.ByteBuffer
import java.nio.ByteOrder

object ModelLoader {
    var predictor: Interpreter? = null; private set
    var outputBuffers: Map<Int, ByteBuffer>? = null; private set

    fun load(modelParams: ModelParams, context: Context) {
        modelParams as ArtModelParams
        Interpreter.Options().apply {
            with(modelParams as ArtModelParams) {
                // The thread count comes from schemaVersion (1), and fp16 relaxation follows
                // normalize.
                setNumThreads(schemaVersion)
                setUseNNAPI(false)
                setAllowFp16PrecisionForFp32(normalize)
            }
        }.also { options ->
            outputBuffers = hashMapOf<Int, ByteBuffer>().also { buffers ->
                modelParams.outputShapes.forEachIndexed { index, shp ->
                    val bufferSize = 32 / UByte.SIZE_BITS * shp.reduce { acc, i -> acc * i }
                    // Each buffer is sized at 4 bytes per element. For example, [1,9] gives 36
                    // bytes.
                    val buf = ByteBuffer.allocateDirect(bufferSize).apply { order(ByteOrder.nativeOrder()) }
                    buffers[index] = buf
                }
            }
            // モデルファイルのロード
            modelParams.modelName?.let {
                val fileName = modelParams.modelFileName
                predictor = Interpreter(
                        context.assets.open(fileName).use { it.readBytes() }
                        .let { byteArray ->
                            ByteBuffer.allocateDirect(byteArray.size).apply {
                                order(ByteOrder.nativeOrder())
                                put(byteArray)
                            }
                        }, options)
            }

            // バッチサイズ以外を変更しないようにする
            predictor?.apply {
                val inputTensor = getInputTensor(0)
                val inputSize = inputTensor.shape()

                // Only the batch dimension is changed, and resizeInput runs only when it differs
                // from the model's own.
                if(modelParams.batchSize != inputSize[0]) {
                    inputSize[0] = modelParams.batchSize

                    // リサイズ
                    resizeInput(0, inputSize)
                }
            }
        }
    }
}
