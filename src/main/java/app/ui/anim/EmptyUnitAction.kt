/*
 * A do-nothing () -> Unit for callers that need some action.
 */
package app.ui.anim

object EmptyUnitAction : () -> Unit {
    override fun invoke() {
    }
}
