/*
 * Launches the main activity, then inflates each layout in LAYOUTS. For each, it checks that data
 * binding returns exactly the expected binding class and that all pending bindings execute. Rows
 * are read back by position with casts. A second part inflates the animal search screen and checks
 * the bindings its custom views built for themselves.
 */
package app.databinding;

import static art.teamlab.forest.AppRun.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.di.providers.TutorialPage;

import art.teamlab.forest.ui.MainActivity;
import art.teamlab.forest.ui.animalsearch.howtouse.HowToUseView;
import art.teamlab.ginza456_and_teamlab.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout is bound by the mapper's binding for it, from its tagged view tree. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /** Layout, the binding the mapper must build, and whether it is a merge (inflated into a parent). */
    private static final Object[][] LAYOUTS = {
        {R.layout.fragment_about_animal_data, ToolbarContentBindingImpl.class, false},
        {R.layout.fragment_animal_details, AnimalDetailsBindingImpl.class, false},
        {R.layout.fragment_animal_search, AnimalSearchBindingImpl.class, false},
        {R.layout.fragment_collection, CollectionBinding.class, false},
        {R.layout.fragment_home, HomeBinding.class, false},
        {R.layout.fragment_sorting_bottom_sheet_dialog, SortHeaderBinding.class, false},
        {R.layout.fragment_tips, HowToCaptureBinding.class, false},
        {R.layout.fragment_tutotial, ViewPagerBinding.class, false},
        {R.layout.view_arrow_animation, ArrowImageViewBinding.class, false},
        {R.layout.view_bow_instruction, ShotResultBinding.class, false},
        {R.layout.view_bow_operation, BowAnimalSearchBinding.class, false},
        {R.layout.view_capturable_animal, ImagePairBinding.class, true},
        {R.layout.view_captured_animal, CapturedAnimalBindingImpl.class, false},
        {R.layout.view_complete_notification, IconTextBindingImpl.class, false},
        {R.layout.view_complete_notification_container, CompleteNotificationBindingImpl.class, true},
        {R.layout.view_holder_collection_item, AnimalDetailBinding.class, false},
        {R.layout.view_how_to_use, NavigatorBinding.class, false},
        {R.layout.view_navigator, LottieBinding.class, false},
        {R.layout.view_pull_arrow_animation, BowIdleBinding.class, false},
        {R.layout.view_red_list_graph, ItemDetailViewBinding.class, false},
        {R.layout.view_release_gesture, ImageOnlyViewBinding.class, true},
        {R.layout.view_sorting_button, SortCurrentBinding.class, false},
        {R.layout.view_tutorial_concept, AnimalInfoViewBinding.class, false},
        {R.layout.view_tutorial_feature, ItemTitleBinding.class, false},
        {R.layout.view_unlock_notification, LottieItemBinding.class, false},
    };

    @Test
    public void everyLayoutInflatesIntoItsBinding() {
        // The activity supplies the themed inflater and resources the layouts below are inflated
        // with.
        MainActivity activity = launch().get();
        // activity_main is the launcher's own content, set through DataBindingUtil.
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(RootLayoutBindingImpl.class, DataBindingUtil.getBinding(content).getClass());

        LayoutInflater inflater = activity.getLayoutInflater();
        for (Object[] layout : LAYOUTS) {
            // The layout's entry name labels each assertion, so a failure says which layout broke.
            String name = activity.getResources().getResourceEntryName((Integer) layout[0]);
            // Each row gets a new FrameLayout parent. Rows flagged true attach to it, which merge
            // layouts need, because LayoutInflater rejects a merge without a root and
            // attachToRoot.
            ViewDataBinding binding = DataBindingUtil.inflate(
                    inflater, (Integer) layout[0], new FrameLayout(activity), (Boolean) layout[2]);
            // An exact class match is required, so a subclass or a different binding for the same
            // layout fails.
            assertEquals(name, layout[1], binding.getClass());
            // Tutorial pages bind resource ids, so they always get their page; the rest bind with
            // no variables set.
            if (binding instanceof ViewTutorialConceptBinding) {
                ((ViewTutorialConceptBinding) binding).setOption(TutorialPage.CONCEPT);
            } else if (binding instanceof BaseAnimalSearchBinding) {
                ((BaseAnimalSearchBinding) binding).setViewModel(TutorialPage.WALL);
            }
            // Runs all binding expressions now instead of on the next frame; hasPendingBindings
            // must then be false for every layout.
            binding.executePendingBindings();
            assertFalse(name, binding.hasPendingBindings());
        }

        // Nested custom views inflate their own layouts through the mapper too.
        AnimalSearchBinding search = DataBindingUtil.inflate(inflater, R.layout.fragment_animal_search, null, false);
        // A null parent is fine here because fragment_animal_search is not flagged as a merge. Its
        // custom views create their bindings in their constructors during this inflation.
        HowToUseView howToUse = search.howToUseView;
        assertEquals(NavigatorBinding.class, howToUse.getBinding().getClass());
        assertEquals(BowAnimalSearchBinding.class, search.bowOperation.getBinding().getClass());
        // Passes only if the first child of capturedAnimalView is the root of a layout bound as
        // CapturedAnimalBindingImpl.
        assertEquals(CapturedAnimalBindingImpl.class,
                DataBindingUtil.getBinding(search.capturedAnimalView.getChildAt(0)).getClass());
    }
}
