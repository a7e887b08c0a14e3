package app.ui.anim

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment

/**
 * Passes each value to the listener, then drops the key from the saved state
 * of the back stack entry that the navigation controller returns.
 */
class FragmentEntryRemover<T>(private val fragment: Fragment, private val listener: (T) -> Unit, private val key: String) : Observer<T> {

    /**
     * The listener always runs first, even when no back stack entry is found.
     */
    override fun onChanged(t: T) {
        listener(t)

        val navController = NavHostFragment.findNavController(fragment)
        val navBackStackEntry = navController.currentBackStackEntry

        // Without an entry there is no saved state, so nothing is removed.
        val handle = navBackStackEntry?.savedStateHandle ?: return
        handle.remove<T>(key)
    }

}
