package app.ui.anim

import androidx.fragment.app.Fragment
import d.u.b.l_2
import m.t.p_2

/**
 * Passes each value to the listener, then drops the key from the saved state
 * of the back stack entry that the navigation controller returns.
 */
class FragmentEntryRemover<T>(private val fragment: Fragment, private val listener: l_2<T, *>, private val key: String) : p_2<T> {

    /**
     * The listener always runs first, even when no back stack entry is found.
     */
    override fun d(t: T) {
        listener.e(t)

        val navController = m.t.c0.a.e(fragment)
        val navBackStackEntry = navController.c()

        // Without an entry there is no saved state, so nothing is removed.
        val handle = navBackStackEntry?.a() ?: return
        handle.a_4.remove(key)

        handle.c.remove(key)?.m = null
    }

}
