/*
 * Result handler that drops every judgement along with its inference info.
 */
package app.detector

object IgnoreResult: (ArtModelManager.Result, InferenceInfo) -> Unit {
    override fun invoke(p1: ArtModelManager.Result, p2: InferenceInfo) {}
}
