package art.teamlab.forest.ui;

import static art.teamlab.forest.AppRun.context;
import static art.teamlab.forest.AppRun.freshApp;
import static art.teamlab.forest.AppRun.destination;
import static art.teamlab.forest.AppRun.launch;
import static art.teamlab.forest.ui.AnimalSearchTest.openSearch;
import static art.teamlab.forest.ui.AnimalSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.animals.capture.AnimalSearchState;
import app.animals.capture.CapturableAnimal;
import app.animals.capture.CaptureState;
import app.data.entity.CaughtCountEntity;
import art.teamlab.forest.db.AppDatabase;
import art.teamlab.forest.ui.animalsearch.AnimalSearchFragment;
import art.teamlab.forest.ui.animalsearch.capturedanimal.ReleaseGestureView;
import art.teamlab.ginza456_and_teamlab.R;

import io.reactivex.schedulers.Schedulers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standins.StandIns;

/** Catch and release with the wall stand-in over the IoT broker stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CatchAndReleaseTest {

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
    public void freshStart() throws Exception {
        freshApp();
        StandIns.wall().start();
        // Granted on every fresh start and before launch, so the app already holds the camera
        // permission when the search screen opens.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Reads the row on an IO thread and blocks for it; when there is no row the result is null,
     * which counts as 0 catches.
     */
    private static int caughtCount(String animalId) {
        CaughtCountEntity entity = AppDatabase.Companion.getInstance().getSecondaryDao().findById(animalId)
                .subscribeOn(Schedulers.io()).blockingGet();
        return entity == null ? 0 : entity.caughtCount;
    }

    /**
     * Sends down, move and up, 100 ms apart, straight to the view: from its centre, through dy/2,
     * to dy below the centre (above it when dy is negative). For example, drag(v, 600) on a view
     * 200 px tall moves y from 100 to 400 to 700.
     */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The search screen with an animal of the wall in the aim. */
    private static AnimalSearchFragment aimAtAnimal(ActivityController<MainActivity> app) throws Exception {
        AnimalSearchFragment search = openSearch(app.get(), "wall");
        AnimalSearchState state = search.getViewModel();
        waitFor("an animal in the aim", () -> state.getCapturableAnimal().getValue() != null);
        return search;
    }

    @Test
    public void aCatchCountsShowsTheAnimalAndItsDetailsThenReleaseCompletes() throws Exception {
        ActivityController<MainActivity> app = launch();
        AnimalSearchFragment search = aimAtAnimal(app);
        AnimalSearchState state = search.getViewModel();
        CapturableAnimal target = state.getCapturableAnimal().getValue();
        // Read before the catch, so the check below is relative to whatever count the fresh app
        // already holds.
        int before = caughtCount(target.getAnimalId());

        drag(search.binding.bowOperation, 600);
        waitFor("the captured animal", () -> search.binding.capturedAnimalView.getVisibility() == View.VISIBLE);
        assertEquals(target.getAnimalId(), state.getCapturedAnimal().getValue().getAnimalId());
        assertEquals(before + 1, caughtCount(target.getAnimalId()));
        waitFor("its details", () -> destination(app.get()) == R.id.animalDetails);

        app.get().onBackPressed();
        Fragment host = app.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The search screen shown after back is a new fragment, found as the nav host's primary
        // navigation fragment. The earlier state object is still checked below, so the test relies
        // on it being the one this screen drives.
        waitFor("back on the search", () -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof AnimalSearchFragment);
        AnimalSearchFragment back = (AnimalSearchFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        waitFor("waiting for release", () -> back.getView() != null
                && state.getCaptureState().getValue() == CaptureState.WAITING_FOR_RELEASE);
        View notification = back.binding.completeContainer.getBinding().completeNotification;
        ReleaseGestureView gesture = back.binding.capturedAnimalView.findViewById(R.id.release_gesture);
        // The release drag is sent only once the gesture view reports that it can be released.
        waitFor("releasable", gesture::getReleasable);
        drag(gesture, -300);
        waitFor("the complete notification", () -> notification.getVisibility() == View.VISIBLE);
        assertEquals(CaptureState.NONE, state.getCaptureState().getValue());
        assertTrue(StandIns.wall().requests().stream().anyMatch(r -> r.contains("\"release\"") && r.contains("\"position\"")));
    }

    @Test
    public void aSilentWallGivesTheIdleStateAfterTheTimeout() throws Exception {
        StandIns.wall().setSilent(true);
        ActivityController<MainActivity> app = launch();
        AnimalSearchFragment search = aimAtAnimal(app);
        AnimalSearchState state = search.getViewModel();
        drag(search.binding.bowOperation, 600);
        // Checked right after the drag, before any wait: the silent wall never answers, so the
        // state stays requesting until the app's timeout.
        assertEquals(CaptureState.BOW_CAPTURE_REQUESTING, state.getCaptureState().getValue());
        waitFor("the idle state", () -> state.getCaptureState().getValue() == CaptureState.NONE);
        // A capture request that times out stores no catch.
        assertEquals(0, caughtCount(state.getCapturableAnimal().getValue().getAnimalId()));
    }
}
