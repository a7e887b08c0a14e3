/*
 * Walks from home into the search screen with the camera fed a wall image and then a floor image.
 * It checks the bow controls, the floor hint, the camera resuming after the app is left, and the
 * how-to-use navigator. CAMERA is granted before each test so the screen binds the camera, and
 * openSearch picks the image through the "camera.standin.image" property. This file's own waitFor
 * advances the main looper by 100 ms per pass. That also moves Robolectric's SystemClock, so
 * time-gated frame analysis keeps going.
 */
package art.teamlab.forest.ui;

import static art.teamlab.forest.AppRun.context;
import static art.teamlab.forest.AppRun.freshApp;
import static art.teamlab.forest.AppRun.destination;
import static art.teamlab.forest.AppRun.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.animals.capture.AnimalSearchState;
import app.databinding.ViewHowToUseBinding;
import app.di.analysis.WallDetectionResult;
import app.ui.navigation.NavigationStep;
import art.teamlab.forest.ui.animalsearch.AnimalSearchFragment;
import art.teamlab.ginza456_and_teamlab.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standins.StandIns;

/** Home → the search screen; camera frames of the wall / the floor → the bow / the floor hint; the navigator. */
@RunWith(RobolectricTestRunner.class)
public class AnimalSearchTest {

    @BeforeClass
    public static void up() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void down() {
        System.clearProperty("camera.standin.image");
        StandIns.stop();
    }

    @Before
    public void freshStart() {
        freshApp();
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Lets time pass on the main looper (and so on SystemClock) until the condition holds. */
    static void waitFor(String what, BooleanSupplier condition) {
        // The 20 s deadline is real time while each pass moves virtual time, so a condition that
        // needs only virtual time can still be met within the deadline.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static AnimalSearchFragment openSearch(MainActivity activity, String image) throws Exception {
        // Set before the search screen binds the camera, so its frames come from this image.
        System.setProperty("camera.standin.image", image);
        String total = context().getString(R.string.denominator, StandIns.contentApi().animalIds().size());
        // Waits until home shows the full total, because the entry is clicked only after sync.
        waitFor("home's sync", () -> activity.findViewById(R.id.total_animals) != null
                && total.equals(((TextView) activity.findViewById(R.id.total_animals)).getText().toString()));
        activity.findViewById(R.id.find_animals).performClick();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Waits until the search fragment is the primary one and has a view, because its binding
        // is read straight after.
        waitFor("the search screen", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AnimalSearchFragment
                && host.getChildFragmentManager().getPrimaryNavigationFragment().getView() != null);
        return (AnimalSearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void wallShowsTheBowFloorGivesItsHintAndTheNavigatorStepsThrough() throws Exception {
        ActivityController<MainActivity> app = launch();
        AnimalSearchFragment search = openSearch(app.get(), "wall");
        View pullArrow = search.binding.bowOperation.getBinding().pullArrowView;
        waitFor("the wall", () -> pullArrow.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.binding.bowOperation.getVisibility());
        assertEquals("", String.valueOf(search.binding.hintText.getText()));

        // Leaving the app and coming back: the camera that onPause let go is bound again and frames flow.
        AnimalSearchState state = search.getViewModel();
        app.pause().stop();
        // The real-time sleep gives threads off the main looper a second before the looper is
        // idled and the last result is read.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        WallDetectionResult last = state.getWallDetection().getValue();
        app.start().resume();
        // This is a reference comparison: any new result object counts, even one equal to the old,
        // and shows that frames flow again.
        waitFor("frames after coming back", () -> state.getWallDetection().getValue() != last);

        // The how-to-use navigator: next, next → the capture instruction's label replaces it.
        ViewHowToUseBinding howTo = search.binding.howToUseView.getBinding();
        assertEquals(View.VISIBLE, search.binding.howToUseView.getVisibility());
        howTo.navigator.findViewById(R.id.next).performClick();
        // Each next click advances one step; after the second one the navigator is gone and the
        // label shows.
        waitFor("second step", () -> howTo.instruction == NavigationStep.INSTRUCTION_PULL_BOW);
        howTo.navigator.findViewById(R.id.next).performClick();
        waitFor("the label", () -> howTo.label.getVisibility() == View.VISIBLE && howTo.navigator.getVisibility() == View.GONE);

        app.get().onBackPressed();
        waitFor("home", () -> destination(app.get()) == R.id.home);
        AnimalSearchFragment floor = openSearch(app.get(), "floor");
        String hint = context().getString(R.string.search_hint_floor);
        waitFor("the floor hint", () -> hint.equals(String.valueOf(floor.binding.hintText.getText())));
        // On the floor image the pull arrow is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, floor.binding.bowOperation.getBinding().pullArrowView.getVisibility());
    }
}
