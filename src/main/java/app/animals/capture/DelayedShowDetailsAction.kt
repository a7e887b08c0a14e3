/*
 * When invoked, posts a ShowDetailsRunnable that switches the capture state to
 * SHOWING_ANIMAL_DETAILS after 3000 ms.
 */
package app.animals.capture

import android.os.Handler
import art.teamlab.forest.ui.animalsearch.AnimalSearchFragment

class DelayedShowDetailsAction(val fragment: AnimalSearchFragment) : () -> Unit {
    override fun invoke() {
        Handler().postDelayed(ShowDetailsRunnable(this), 3000)
    }
}
