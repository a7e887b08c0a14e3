package art.teamlab.forest.ui.collection;

import static art.teamlab.forest.AppRun.context;
import static art.teamlab.forest.AppRun.freshApp;
import static art.teamlab.forest.AppRun.idle;
import static art.teamlab.forest.AppRun.launch;
import static art.teamlab.forest.AppRun.screen;
import static art.teamlab.forest.AppRun.text;
import static art.teamlab.forest.AppRun.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.animaldetails.AnimalDetailsFragmentArgs;
import app.animals.list.AnimalListAdapter;
import app.data.dao.CaughtCountDaoImpl;
import app.data.dao.InsertCaughtCountCallable;
import app.data.entity.CaughtCountEntity;
import app.databinding.AnimalDetailsBindingImpl;
import app.databinding.AnimalInfoBinding;
import app.databinding.SortHeaderBinding;

import art.teamlab.forest.db.AppDatabase;
import art.teamlab.forest.model.AnimalModel;
import art.teamlab.forest.ui.MainActivity;
import art.teamlab.ginza456_and_teamlab.R;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standins.StandIns;

/** The collection, its sorting sheet and the animal details, with the stand-in's four animals. */
@RunWith(RobolectricTestRunner.class)
public class CollectionAndDetailsTest {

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

    /** Starts the app, lets home sync the animals, stores the caught counts (id, count, ...) and opens the collection. */
    private static MainActivity openCollection(Object... caught) {
        MainActivity activity = launch().get();
        // Home shows the total of synced animals as this denominator string; with four animals,
        // the wait ends once the text equals it.
        String total = context().getString(R.string.denominator, 4);
        waitFor("synced animals", () -> total.equals(text(screen(activity), R.id.total_animals)));
        CaughtCountDaoImpl dao = (CaughtCountDaoImpl) AppDatabase.Companion.getInstance().getSecondaryDao();
        // Arguments come in id and count pairs: ("a001", 1, "a002", 2) stores a001 with 1 and a002
        // with 2. An odd number of arguments fails on the missing count, and other types fail the
        // casts.
        for (int i = 0; i < caught.length; i += 2) {
            CaughtCountEntity entity = new CaughtCountEntity((String) caught[i], (Integer) caught[i + 1]);
            // Blocks until the insert has run on an IO thread, so the rows exist before the
            // collection opens.
            Completable.fromCallable(new InsertCaughtCountCallable(dao, entity)).subscribeOn(Schedulers.io()).blockingAwait();
        }
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.home_to_collection);
        // Waits on the adapter's submitted list, not on laid-out rows.
        waitFor("collection list", () -> shown(activity).size() == 4);
        return activity;
    }

    private static RecyclerView list(MainActivity activity) {
        return screen(activity).findViewById(R.id.recyclerView);
    }

    private static List<AnimalModel> shown(MainActivity activity) {
        // The list adapter's data order, which is what the sort checks compare.
        return ((AnimalListAdapter) list(activity).getAdapter()).getCurrentList();
    }

    private static List<String> ids(MainActivity activity) {
        List<String> ids = new ArrayList<>();
        for (AnimalModel animal : shown(activity)) {
            ids.add(animal.getId());
        }
        return ids;
    }

    private static AnimalInfoBinding row(MainActivity activity, String id) {
        // Flushes pending work so the RecyclerView has bound the row. An id not in the list gives
        // position -1, no view holder and then a NullPointerException.
        idle();
        int position = ids(activity).indexOf(id);
        return ((AnimalListAdapter.ViewHolder) list(activity).findViewHolderForAdapterPosition(position)).getBinding();
    }

    /** Opens the sheet with the collection's sorting button and taps one of its rows. */
    private static SortHeaderBinding sortBy(MainActivity activity, int row, List<String> expected) {
        screen(activity).findViewById(R.id.current).performClick();
        idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment sheet = null;
        // Looks for the sheet among the nav host's child fragments. The last match wins; if there
        // is none, sheet stays null and the lines below throw.
        for (Fragment fragment : host.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SortingBottomSheetDialogFragment) {
                sheet = fragment;
            }
        }
        SortHeaderBinding binding = DataBindingUtil.getBinding(sheet.requireView());
        // Applies pending bindings, so the returned binding's icons are set before the tap changes
        // the order.
        binding.executePendingBindings();
        sheet.requireView().findViewById(row).performClick();
        // The wait message names the expected order, so a timeout shows which sort failed.
        waitFor("sorted " + expected, () -> expected.equals(ids(activity)));
        return binding;
    }

    @Test
    public void collectionSortsByTheSheetsChoiceAndShadowsLockedAnimals() {
        MainActivity activity = openCollection("a001", 1, "a002", 2);
        // Name order first: Clown anemonefish, Hawksbill sea turtle, Okinawa rail, Tiger.
        assertEquals(Arrays.asList("a003", "a004", "a002", "a001"), ids(activity));
        assertEquals(context().getString(R.string.fraction, 2, 4), text(screen(activity), R.id.caught_count));
        // a001 is caught (count 1) and a003 never was, so their names show in full white and
        // half-opacity white.
        assertEquals(context().getColor(R.color.white), row(activity, "a001").nameText.getCurrentTextColor());
        assertEquals(context().getColor(R.color.white_opacity50), row(activity, "a003").nameText.getCurrentTextColor());

        // Category order (mammalian, birds, reptiles, fish), then Red List order (CR, EN, VU, LC).
        SortHeaderBinding sheet = sortBy(activity, R.id.category_sorting, Arrays.asList("a001", "a002", "a004", "a003"));
        // The icons of the returned binding match the order in force when the sheet opened: name
        // before this category tap, red list before the name tap below.
        assertEquals(View.VISIBLE, sheet.nameIcon.getVisibility());
        assertEquals(View.INVISIBLE, sheet.redListIcon.getVisibility());
        sortBy(activity, R.id.red_list_sorting, Arrays.asList("a004", "a001", "a002", "a003"));
        sheet = sortBy(activity, R.id.name_sorting, Arrays.asList("a003", "a004", "a002", "a001"));
        assertEquals(View.INVISIBLE, sheet.nameIcon.getVisibility());
        assertEquals(View.VISIBLE, sheet.redListIcon.getVisibility());
    }

    private static AnimalDetailsBindingImpl openDetails(MainActivity activity, String id) {
        list(activity).findViewHolderForAdapterPosition(ids(activity).indexOf(id)).itemView.performClick();
        idle();
        AnimalDetailsBindingImpl details = DataBindingUtil.getBinding(screen(activity));
        // Pending bindings are applied, so the texts and visibilities checked by the caller are
        // final.
        details.executePendingBindings();
        return details;
    }

    @Test
    public void detailsRevealTheSectionsOfEachUnlockLevel() {
        // With a003 left at 0, the four animals cover every unlock level from 0 to 3.
        MainActivity activity = openCollection("a001", 1, "a002", 2, "a004", 3);
        // Copied, since going back to the collection may replace the adapter's list while the loop
        // runs.
        List<AnimalModel> animals = new ArrayList<>(shown(activity));
        for (AnimalModel animal : animals) {
            AnimalDetailsBindingImpl details = openDetails(activity, animal.getId());
            // For example, a002 (level 2) shows its scientific name, description and features,
            // while its special note reads ??? with the locked message shown.
            int level = animal.caughtCount;
            assertEquals(animal.name, String.valueOf(details.nameText.getText()));
            assertEquals(level >= 1 ? animal.getAcademicName() : "???", String.valueOf(details.scientificNameText.getText()));
            assertEquals(level >= 1 ? View.GONE : View.VISIBLE, details.profileLockedMessage.getVisibility());
            assertEquals(level >= 2 ? View.VISIBLE : View.GONE, details.descriptionText.getVisibility());
            assertEquals(level >= 2 ? View.GONE : View.VISIBLE, details.detailsLockedMessage.getVisibility());
            if (level >= 2) {
                assertEquals(animal.getNoteEcology(), String.valueOf(details.descriptionText.getText()));
            }
            // The stand-in's noteFeature differs from its distribution for every animal.
            assertEquals(level >= 2 ? animal.getNoteFeature() : "???", String.valueOf(details.featuresText.getText()));
            assertEquals(level >= 3 ? animal.getNoteRelationshipWithPeople() : "???", String.valueOf(details.specialNoteText.getText()));
            assertEquals(level >= 3 ? View.GONE : View.VISIBLE, details.specialLockedMessage.getVisibility());
            assertEquals(View.GONE, details.unlockNotification.getVisibility());
            // Every stand-in animal has a Red List status: its graph shows the status name.
            assertEquals(context().getString(animal.getIucnCategory().getNameRes()),
                    String.valueOf(details.redListGraph.getBinding().nameText.getText()));
            details.backButton.performClick();
            // Waits for the collection to list the animal again before the next row is opened.
            waitFor("collection again", () -> ids(activity).contains(animal.getId()));
        }
    }

    @Test
    public void detailsOpenedAsUnlockedShowTheNotice() {
        MainActivity activity = openCollection("a002", 2);
        AnimalModel animal = shown(activity).get(ids(activity).indexOf("a002"));
        // Opens the details with the second argument true; a row tap, as in the previous test,
        // leaves the notice hidden.
        Navigation.findNavController(activity, R.id.nav_host_fragment)
                .navigate(R.id.collection_to_animalDetails, new AnimalDetailsFragmentArgs(animal, true).toBundle());
        idle();
        AnimalDetailsBindingImpl details = DataBindingUtil.getBinding(screen(activity));
        assertEquals(View.VISIBLE, details.unlockNotification.getVisibility());
        // a002 is at level 2, and the notice title formats the ecology section's name into the
        // unlocked string.
        assertEquals(context().getString(R.string.unlocked, context().getString(R.string.ecology)),
                String.valueOf(details.unlockNotification.getBinding().titleText.getText()));
    }
}
