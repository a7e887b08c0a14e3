/*
 * Marks which sort order is active in a sorting sheet by showing an icon next to the name row or
 * the red-list row. The view model is set through setViewModel or setVariable with id 8, and each
 * pass reads its sortOption LiveData, registers an observer on it as local field 0, and sets the
 * icons from the current value. When that LiveData changes, onFieldChange raises bit 0 and returns
 * true so that another pass is scheduled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.animals.list.BowViewModel;
import app.taxonomy.SortOption;
import art.teamlab.ginza456_and_teamlab.R;

import androidx.databinding.DataBindingComponent;

public class SortHeaderBinding extends FragmentSortingBottomSheetDialogBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider and the two sort rows are found by id at slots 3 to 5; the icons at slots 1
        // and 2 are tagged views, so their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.name_sorting, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.red_list_sorting, 5);
    }

    public final ConstraintLayout rootLayout;
    public final ImageView nameIcon;
    public final ImageView redListIcon;

    // bit 0: sort option changed, bit 1: view model changed, bit 2: initial bind
    public long pendingFlags = -1L;


    public SortHeaderBinding(DataBindingComponent buildComponent, View view) {
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 6, null, sViewsWithIds));
    }

    private SortHeaderBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        // The argument 1 reserves one observed field, which is the slot used by
        // updateLiveDataRegistration(0, ...) below.
        super(buildComponent, view, 1, (View) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        nameIcon = (ImageView) bindings[1];
        nameIcon.setTag(null);
        redListIcon = (ImageView) bindings[2];
        redListIcon.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 falls inside the mask of 7, so the first pass registers the LiveData and sets
            // both icons.
            pendingFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
        BowViewModel vm = viewModel;
        int redListIconVisible = 0;
        int nameIconVisible = 0;
        long dirtyFlags = flags & 7;
        int redListIconVisibleInt, nameIconVisibleInt;
        if (dirtyFlags != 0L) {
            // A null view model gives a null LiveData, which also drops any earlier registration
            // at slot 0.
            LiveData<SortOption> sortOption = vm != null ? vm.sortOption : null;
            updateLiveDataRegistration(0, sortOption);
            // A null value, or a missing LiveData, matches neither option, so both icons become
            // invisible.
            SortOption mySortOption = sortOption != null ? sortOption.getValue() : null;
            boolean isByName = mySortOption == SortOption.NAME;
            boolean isByRedList = mySortOption == SortOption.RED_LIST;
            if (dirtyFlags != 0L) {
                dirtyFlags |= isByName ? 16 : 8;
            }
            if ((dirtyFlags & 7L) != 0) {
                dirtyFlags |= isByRedList ? 64 : 32;
            }
            // As a result, NAME shows nameIcon and hides redListIcon, RED_LIST does the reverse,
            // and INVISIBLE keeps each icon's layout space.
            redListIconVisible = isByName ? View.VISIBLE : View.INVISIBLE;
            nameIconVisible = isByRedList ? View.VISIBLE : View.INVISIBLE;
            redListIconVisibleInt = redListIconVisible;
            nameIconVisibleInt = nameIconVisible;
        } else {
            // These zeros are never applied, because the check below uses the same mask, which had
            // to be zero to reach this branch.
            redListIconVisibleInt = redListIconVisible;
            nameIconVisibleInt = nameIconVisible;
        }
        if ((dirtyFlags & 7L) != 0) {
            nameIcon.setVisibility(redListIconVisibleInt);
            redListIcon.setVisibility(nameIconVisibleInt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the sortOption LiveData registered in executeBindings, and it
                // is the only registration at that slot.
                return onChangeViewModelSortOption((LiveData<SortOption>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSortOption(LiveData<SortOption> viewModelSortOption, int fieldId) {
        // Only a change reported with field id 0 counts; returning true tells the framework to
        // request a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            pendingFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(BowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 schedules the rebind, and notifyPropertyChanged(8) informs observers of
            // variable 8, the same id that setVariable accepts.
            pendingFlags |= 2;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 8: setViewModel((BowViewModel) variable); return true;
        }
        return false;
    }
}
