/*
 * Launches MainActivity under Robolectric and follows its navigation destinations. The first test
 * walks the tutorial pager, one page per TutorialPage entry. It checks that the first-run flag
 * kept by AppContextHolder holds until the tutorial is closed through its navigation button. It
 * then restarts onto home and reopens the tutorial from the toolbar's information item. The second
 * test clears the flag before launch and drives the drawer: one item leads to an in-app screen and
 * back home, another starts the licences activity, which is built from the recorded intent.
 */
package art.teamlab.forest.ui;

import static art.teamlab.forest.AppRun.clickNavigation;
import static art.teamlab.forest.AppRun.context;
import static art.teamlab.forest.AppRun.destination;
import static art.teamlab.forest.AppRun.idle;
import static art.teamlab.forest.AppRun.launch;
import static art.teamlab.forest.AppRun.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.context.AppContextHolder;
import app.di.providers.TutorialPage;

import art.teamlab.ginza456_and_teamlab.R;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The first-run tutorial and the drawer's screens, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class TutorialAndDrawerTest {

    @Test
    public void firstStartShowsTutorialUntilClosedAndInformationReopensIt() {
        ActivityController<MainActivity> first = launch();
        // No reset is made before this launch, so opening on the tutorial rests on the first-run
        // flag being set in each test's new app state.
        assertEquals(R.id.tutorial, destination(first.get()));

        View tutorial = screen(first.get());
        ViewPager2 pager = tutorial.findViewById(R.id.view_pager);
        assertEquals(TutorialPage.values().length, pager.getAdapter().getItemCount());
        for (TutorialPage page : TutorialPage.values()) {
            pager.setCurrentItem(page.getIndex(), false);
            // Lets the pager settle after the jump, which runs without animation, before its views
            // are searched.
            idle();
            assertEquals(page.getIndex(), pager.getCurrentItem());
            ArrayList<View> shown = new ArrayList<>();
            // Searches every view the pager holds for text that contains the title, ignoring case.
            pager.findViewsWithText(shown, context().getString(page.titleRes), View.FIND_VIEWS_WITH_TEXT);
            assertFalse(page + " title shown", shown.isEmpty());
        }
        // A restart before closing still opens the tutorial.
        assertTrue(new AppContextHolder(context()).isFirstRun());

        clickNavigation(tutorial);
        assertEquals(R.id.home, destination(first.get()));
        assertFalse(new AppContextHolder(context()).isFirstRun());
        // The first activity is taken down fully, so the next launch acts as a restart.
        first.pause().stop().destroy();

        ActivityController<MainActivity> second = launch();
        assertEquals(R.id.home, destination(second.get()));
        Toolbar toolbar = screen(second.get()).findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_information, 0);
        idle();
        assertEquals(R.id.tutorial, destination(second.get()));
    }

    @Test
    public void drawerItemsOpenAboutAnimalDataAndLicences() {
        // Cleared before launch, so the app opens on home instead of the tutorial.
        new AppContextHolder(context()).setFirstRun(false);
        ActivityController<MainActivity> app = launch();
        View home = screen(app.get());
        DrawerLayout drawer = (DrawerLayout) home;
        NavigationView navigation = home.findViewById(R.id.navigation_view);

        drawer.openDrawer(GravityCompat.START);
        idle();
        navigation.getMenu().performIdentifierAction(R.id.aboutAnimalData, 0);
        idle();
        assertEquals(R.id.aboutAnimalData, destination(app.get()));
        clickNavigation(screen(app.get()));
        assertEquals(R.id.home, destination(app.get()));

        // Fetched again after coming back, since the home screen may then have a new view.
        home = screen(app.get());
        navigation = home.findViewById(R.id.navigation_view);
        navigation.getMenu().performIdentifierAction(R.id.ossLicenses, 0);
        idle();
        // Robolectric records started activities rather than starting them; the intent is taken
        // from that record, and the activity is built from it below.
        Intent started = shadowOf(app.get()).getNextStartedActivity();
        assertEquals(OssLicensesMenuActivity.class.getName(), started.getComponent().getClassName());
        OssLicensesMenuActivity licences = Robolectric.buildActivity(OssLicensesMenuActivity.class, started).setup().get();
        assertEquals(context().getString(R.string.menu_oss_licenses), String.valueOf(licences.getTitle()));
    }
}
