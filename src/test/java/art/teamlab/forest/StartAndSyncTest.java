/*
 * Runs the real app start and home's content sync against the content API that StandIns serves.
 * The servers start once per class. Before each test freshApp drops the database and contentApi is
 * started again, because one test stops it. Tests compare request counts per path to tell which
 * endpoints a launch called, and read the database directly to check what was stored.
 */
package art.teamlab.forest;

import static art.teamlab.forest.AppRun.context;
import static art.teamlab.forest.AppRun.freshApp;
import static art.teamlab.forest.AppRun.destination;
import static art.teamlab.forest.AppRun.launch;
import static art.teamlab.forest.AppRun.screen;
import static art.teamlab.forest.AppRun.text;
import static art.teamlab.forest.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;


import art.teamlab.forest.db.AppDatabase;
import art.teamlab.forest.ui.MainActivity;
import art.teamlab.ginza456_and_teamlab.R;

import io.reactivex.schedulers.Schedulers;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standins.ContentApi;
import standins.StandIns;

/** Start through the manifest, home's content sync against the stand-in content API. */
@RunWith(RobolectricTestRunner.class)
public class StartAndSyncTest {

    @BeforeClass
    public static void up() throws Exception {
        StandIns.start();
    }

    @AfterClass
    public static void down() {
        StandIns.stop();
    }

    @Before
    public void freshStart() throws Exception {
        freshApp();
        StandIns.contentApi().start();
    }

    private static int storedAnimals() {
        // Blocks on an IO thread for the stored animal rows, so the check sees the database and
        // not the screen.
        return AppDatabase.Companion.getInstance().getPrimaryDao().queryAnimals()
                .subscribeOn(Schedulers.io()).blockingGet().size();
    }

    private static void waitForCounts(MainActivity activity, int total) {
        String expected = context().getString(R.string.denominator, total);
        // The total is formatted with the denominator string and shows once sync has finished. The
        // caught count must still be 0 for a fresh database.
        waitFor("home counts", () -> expected.equals(text(screen(activity), R.id.total_animals)));
        assertEquals("0", text(screen(activity), R.id.caught_animals));
    }

    @Test
    public void startsThroughTheManifestToHome() {
        ActivityController<MainActivity> app = launch();
        assertTrue(context() instanceof MainApplication);
        assertEquals(R.id.home, destination(app.get()));
    }

    @Test
    public void syncStoresTheAnimalsOnceAndHomeShowsTheCounts() throws Exception {
        ContentApi api = StandIns.contentApi();
        // Counts are taken before launching because the API keeps counting across tests.
        int animals = api.animalIds().size();
        int listsBefore = api.requests("/animals");
        int versionsBefore = api.requests("/contents-version");

        ActivityController<MainActivity> first = launch();
        waitForCounts(first.get(), animals);
        assertEquals(animals, storedAnimals());
        assertEquals(listsBefore + 1, api.requests("/animals"));
        // The first activity is destroyed, so the second launch is a new start that reads the
        // database the first one left.
        first.pause().stop().destroy();

        // Same contents version and locale: the version is asked again, the list is not fetched.
        ActivityController<MainActivity> second = launch();
        waitForCounts(second.get(), animals);
        // Two launches give two contents-version requests, while the /animals count stays at one.
        assertEquals(versionsBefore + 2, api.requests("/contents-version"));
        assertEquals(listsBefore + 1, api.requests("/animals"));
        assertEquals(animals, storedAnimals());
    }

    @Test
    public void withTheApiDownTheSnackbarsRetrySyncsOnceItIsBack() throws Exception {
        StandIns.contentApi().stop();
        ActivityController<MainActivity> app = launch();
        // With the API stopped, sync fails and the error snackbar appears.
        waitFor("error snackbar", () -> app.get().findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView message = app.get().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(context().getString(R.string.error), String.valueOf(message.getText()));
        // No sync, no navigation: the entries stay shut.
        screen(app.get()).findViewById(R.id.find_animals).performClick();
        AppRun.idle();
        assertEquals(R.id.home, destination(app.get()));

        StandIns.contentApi().start();
        View retry = app.get().findViewById(com.google.android.material.R.id.snackbar_action);
        // The snackbar's action retries the sync now that the API is back. Once the counts show,
        // the collection entry navigates.
        retry.performClick();
        waitForCounts(app.get(), StandIns.contentApi().animalIds().size());
        screen(app.get()).findViewById(R.id.collected_animals_container).performClick();
        AppRun.idle();
        assertEquals(R.id.collection, destination(app.get()));
    }
}
