/*
 * Handles drawer menu selections on the home screen: one item navigates to the animal data screen,
 * another opens the licenses activity with a localized title, and any other item closes the
 * drawer.
 */
package app.di.factories

import android.content.Intent
import android.view.MenuItem
import androidx.core.view.GravityCompat
import androidx.navigation.fragment.NavHostFragment
import art.teamlab.forest.ui.home.HomeFragment
import art.teamlab.ginza456_and_teamlab.R
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.navigation.NavigationView

class NavigationItemListener(private val fragment: HomeFragment) :
    NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.aboutAnimalData) {
            NavHostFragment.findNavController(fragment).navigate(R.id.home_to_about_animal_data, null)
        } else if (id == R.id.ossLicenses) {
            // The title is set before the activity starts so that it shows on the licenses screen.
            OssLicensesMenuActivity.setActivityTitle(fragment.getString(R.string.menu_oss_licenses))
            val intent = Intent(fragment.requireContext(), OssLicensesMenuActivity::class.java)
            fragment.startActivity(intent)
        } else {
            fragment.binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        // Returns true for every item, so each selection counts as handled.
        return true
    }
}
