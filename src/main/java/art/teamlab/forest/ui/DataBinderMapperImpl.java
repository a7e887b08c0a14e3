/*
 * Data-binding mapper that turns a layout resource id plus an inflated root view into the matching
 * generated binding object. A static table maps 26 layout ids to codes 1 to 26. getDataBinder
 * looks up the code, insists the root carries a tag, and in a switch builds the binding only when
 * the tag names that layout, throwing otherwise. The View[] overload handles just the three codes
 * whose bindings are built from a view array. Layout ids absent from the table yield null from
 * both overloads.
 */
package art.teamlab.forest.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.AnimalDetailBinding;
import app.databinding.AnimalDetailsBindingImpl;
import app.databinding.AnimalInfoViewBinding;
import app.databinding.AnimalSearchBindingImpl;
import app.databinding.ArrowImageViewBinding;
import app.databinding.BowAnimalSearchBinding;
import app.databinding.BowIdleBinding;
import app.databinding.CapturedAnimalBindingImpl;
import app.databinding.CollectionBinding;
import app.databinding.CompleteNotificationBindingImpl;
import app.databinding.HomeBinding;
import app.databinding.HowToCaptureBinding;
import app.databinding.IconTextBindingImpl;
import app.databinding.ImageOnlyViewBinding;
import app.databinding.ImagePairBinding;
import app.databinding.ItemDetailViewBinding;
import app.databinding.ItemTitleBinding;
import app.databinding.LottieBinding;
import app.databinding.LottieItemBinding;
import app.databinding.NavigatorBinding;
import app.databinding.RootLayoutBindingImpl;
import app.databinding.ShotResultBinding;
import app.databinding.SortCurrentBinding;
import app.databinding.SortHeaderBinding;
import app.databinding.ToolbarContentBindingImpl;
import app.databinding.ViewPagerBinding;

import art.teamlab.ginza456_and_teamlab.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal codes used in the switches below
    public static final SparseIntArray layoutCodes = new SparseIntArray(26);
    static {
        // Example: R.layout.activity_main maps to 1. The switch turns code 1 into a
        // RootLayoutBindingImpl when the root's tag is "layout/activity_main_0".
        layoutCodes.put(R.layout.activity_main, 1);
        layoutCodes.put(R.layout.fragment_about_animal_data, 2);
        layoutCodes.put(R.layout.fragment_animal_details, 3);
        layoutCodes.put(R.layout.fragment_animal_search, 4);
        layoutCodes.put(R.layout.fragment_collection, 5);
        layoutCodes.put(R.layout.fragment_home, 6);
        layoutCodes.put(R.layout.fragment_sorting_bottom_sheet_dialog, 7);
        layoutCodes.put(R.layout.fragment_tips, 8);
        layoutCodes.put(R.layout.fragment_tutotial, 9);
        layoutCodes.put(R.layout.view_arrow_animation, 10);
        layoutCodes.put(R.layout.view_bow_instruction, 11);
        layoutCodes.put(R.layout.view_bow_operation, 12);
        layoutCodes.put(R.layout.view_capturable_animal, 13);
        layoutCodes.put(R.layout.view_captured_animal, 14);
        layoutCodes.put(R.layout.view_complete_notification, 15);
        layoutCodes.put(R.layout.view_complete_notification_container, 16);
        layoutCodes.put(R.layout.view_holder_collection_item, 17);
        layoutCodes.put(R.layout.view_how_to_use, 18);
        layoutCodes.put(R.layout.view_navigator, 19);
        layoutCodes.put(R.layout.view_pull_arrow_animation, 20);
        layoutCodes.put(R.layout.view_red_list_graph, 21);
        layoutCodes.put(R.layout.view_release_gesture, 22);
        layoutCodes.put(R.layout.view_sorting_button, 23);
        layoutCodes.put(R.layout.view_tutorial_concept, 24);
        layoutCodes.put(R.layout.view_tutorial_feature, 25);
        layoutCodes.put(R.layout.view_unlock_notification, 26);
    }
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added: the library base-adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    /**
     * Resolves a single inflated root in three steps: code lookup, tag presence check, then an
     * exact tag match per case. A layout id missing from layoutCodes returns null without reading
     * the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // layoutId is an R.layout resource id. It is converted to the small code so the switch can
        // use constant cases.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root has no tag is treated as an error rather than as
            // unknown, so the caller gets a RuntimeException instead of null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with the string for its own layout. For example, a
            // fragment_home root (code 6) tagged "layout/fragment_home_0" yields a HomeBinding.
            // Any other tag, such as one for a different layout, throws an
            // IllegalArgumentException naming the tag received.
            switch(localizedLayoutId) {
                // The binding class for each code is fixed by its case and does not follow the
                // layout name. Renumbering a layoutCodes entry therefore changes which binding is
                // built for that layout.
                case  1: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new RootLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/fragment_about_animal_data_0".equals(tag)) {
                        return new ToolbarContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_animal_data is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/fragment_animal_details_0".equals(tag)) {
                        return new AnimalDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_animal_details is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/fragment_animal_search_0".equals(tag)) {
                        return new AnimalSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_animal_search is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/fragment_collection_0".equals(tag)) {
                        return new CollectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collection is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/fragment_sorting_bottom_sheet_dialog_0".equals(tag)) {
                        return new SortHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_sorting_bottom_sheet_dialog is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/fragment_tips_0".equals(tag)) {
                        return new HowToCaptureBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tips is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/fragment_tutotial_0".equals(tag)) {
                        return new ViewPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tutotial is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/view_arrow_animation_0".equals(tag)) {
                        return new ArrowImageViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_arrow_animation is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/view_bow_instruction_0".equals(tag)) {
                        return new ShotResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bow_instruction is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/view_bow_operation_0".equals(tag)) {
                        return new BowAnimalSearchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_bow_operation is invalid. Received: " + tag);
                }
                // Codes 13, 16 and 22 construct their bindings from a View array, so the single
                // root is wrapped in a one-element array here. These are also the only codes the
                // View[] overload accepts.
                case  13: {
                    if ("layout/view_capturable_animal_0".equals(tag)) {
                        return new ImagePairBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_capturable_animal is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/view_captured_animal_0".equals(tag)) {
                        return new CapturedAnimalBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_captured_animal is invalid. Received: " + tag);
                }
                case  15: {
                    if ("layout/view_complete_notification_0".equals(tag)) {
                        return new IconTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_complete_notification is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/view_complete_notification_container_0".equals(tag)) {
                        return new CompleteNotificationBindingImpl(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_complete_notification_container is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/view_holder_collection_item_0".equals(tag)) {
                        return new AnimalDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_holder_collection_item is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/view_how_to_use_0".equals(tag)) {
                        return new NavigatorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_how_to_use is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/view_navigator_0".equals(tag)) {
                        return new LottieBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_navigator is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/view_pull_arrow_animation_0".equals(tag)) {
                        return new BowIdleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_pull_arrow_animation is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/view_red_list_graph_0".equals(tag)) {
                        return new ItemDetailViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_red_list_graph is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/view_release_gesture_0".equals(tag)) {
                        return new ImageOnlyViewBinding(component, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_release_gesture is invalid. Received: " + tag);
                }
                case  23: {
                    if ("layout/view_sorting_button_0".equals(tag)) {
                        return new SortCurrentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_sorting_button is invalid. Received: " + tag);
                }
                case  24: {
                    if ("layout/view_tutorial_concept_0".equals(tag)) {
                        return new AnimalInfoViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tutorial_concept is invalid. Received: " + tag);
                }
                case  25: {
                    if ("layout/view_tutorial_feature_0".equals(tag)) {
                        return new ItemTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_tutorial_feature is invalid. Received: " + tag);
                }
                // Code 26 is the last entry in layoutCodes. Adding a layout needs a new table
                // entry plus a case here, and also a case in the View[] overload if its binding
                // takes an array.
                case  26: {
                    if ("layout/view_unlock_notification_0".equals(tag)) {
                        return new LottieItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_unlock_notification is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids not in layoutCodes, since every case for codes 1 to 26
        // returns or throws.
        return null;
    }
    /**
     * Variant for layouts inflated into several root views. Only views[0] must carry the tag, and
     * tags on later views are never read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty input returns null before any lookup, which also keeps the views[0] access
        // in bounds.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutCodes.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Only codes 13, 16 and 22 have cases here. Any other registered code falls out of the
            // switch and returns null. For example, activity_main (code 1) passed as an array gets
            // null rather than a RootLayoutBindingImpl.
            switch(localizedLayoutId) {
                case  13: {
                    if ("layout/view_capturable_animal_0".equals(tag)) {
                        // Same tag rule as the single-view overload, but the caller's array is
                        // passed through as given, so all its views reach the binding.
                        return new ImagePairBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_capturable_animal is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/view_complete_notification_container_0".equals(tag)) {
                        return new CompleteNotificationBindingImpl(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_complete_notification_container is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/view_release_gesture_0".equals(tag)) {
                        return new ImageOnlyViewBinding(component, views);
                    }
                    throw new IllegalArgumentException("The tag for view_release_gesture is invalid. Received: " + tag);
                }
            }
        }
        // Null for unknown layout ids and for registered layouts that have no array-based binding.
        return null;
    }
    // Layouts are looked up by resource id only; no tag-to-layout or BR-name table is kept.
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
