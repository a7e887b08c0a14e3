package app.di.factories

import android.content.Intent
import android.view.MenuItem
import androidx.core.view.GravityCompat
import art.teamlab.forest.ui.home.HomeFragment
import art.teamlab.ginza456_and_teamlab.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.navigation.NavigationView

class NavigationItemListener(private val fragment: HomeFragment) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.aboutAnimalData) {
            m.t.c0.a.e(fragment).f(R.id.home_to_about_animal_data, null)
        } else if (id == R.id.ossLicenses) {
            OssLicensesMenuActivity.z = fragment.D(R.string.menu_oss_licenses)
            val intent = Intent(fragment.n0(), OssLicensesMenuActivity::class.java)
            // Throws if the fragment has no host, before anything is started.
            val host = fragment.y ?: throw IllegalStateException("Fragment $fragment not attached to Activity")
            host.h.startActivity(intent, null)
        } else {
            // Any other item id falls through to this drawer call.
            fragment.binding.drawerLayout.c(GravityCompat.START)
        }
        // Every item is reported as handled, including unmatched ids.
        return true
    }
}
