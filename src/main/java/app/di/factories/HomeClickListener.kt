package app.di.factories

import android.view.View
import art.teamlab.forest.ui.home.HomeFragment

class HomeClickListener(private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The clicked view is ignored, and each click calls retry once.
        fragment.viewModel.retry()
    }
}
