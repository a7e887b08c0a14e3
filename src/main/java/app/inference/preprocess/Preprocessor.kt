/*
 * Base type for preprocessing, holding only a log tag.
 */
package app.inference.preprocess

open class Preprocessor {
    companion object {
        val TAG = Preprocessor::class.java.simpleName
    }
}
