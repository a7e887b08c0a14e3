/*
 * Helpers shared by the Robolectric UI tests. launch starts MainActivity from the package's
 * launcher intent and runs it to resumed, and freshApp clears state that outlives one test's
 * application. waitFor, screen, text, destination and clickNavigation let tests poll and act on
 * the screen the navigation host shows. Everything runs on the paused main looper, so each helper
 * that acts idles it afterwards.
 */
package art.teamlab.forest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import app.context.AppContextHolder;
import art.teamlab.forest.db.AppDatabase;
import art.teamlab.forest.ui.MainActivity;
import art.teamlab.ginza456_and_teamlab.R;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as the launcher does and waits on its main looper (test helper). */
public final class AppRun {
    private AppRun() {
    }

    public static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** The launcher intent from the manifest, run up to resumed. */
    public static ActivityController<MainActivity> launch() {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** A new app past its first run: the database singleton outlives a test's application, so it is dropped. */
    public static void freshApp() {
        // With the companion's instance set to null, the next getInstance builds a database for
        // the current application. First run is then switched off in the app context holder.
        AppDatabase.Companion.setInstance(null);
        new AppContextHolder(context()).setFirstRun(false);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is real time. Each pass idles the main looper and then sleeps 20 ms, so
        // background threads can finish work that the next idle delivers. An interruption is
        // turned into an AssertionError.
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static int destination(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /** The view of the fragment the navigation host shows now. */
    public static View screen(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's child manager holds the shown fragment as its primary navigation
        // fragment; requireView throws if that fragment has no view.
        return host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    public static String text(View screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    /** Clicks the toolbar's navigation (close / back) button. */
    public static void clickNavigation(View screen) {
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The toolbar's navigation button is found by its content description; get(0) throws if
        // the search finds nothing.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
    }
}
