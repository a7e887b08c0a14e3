/*
 * Concrete binding for the sorting button layout with no variables, mapping the current button,
 * guideline and sorting icon into SortButtonsBinding. The constructor tags the root with this
 * binding and schedules one pass, and that pass and invalidateAll only toggle a single pending
 * bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import androidx.databinding.DataBindingComponent;

public class SortCurrentBinding extends SortButtonsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 hold the current button, guideline and sorting icon; slot 0 is the root,
        // which also becomes clickTarget in the parent.
        sViewsWithIds.put(R.id.current, 1);
        sViewsWithIds.put(R.id.guideline, 2);
        sViewsWithIds.put(R.id.sorting_icon, 3);
    }

    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;


    public SortCurrentBinding(DataBindingComponent buildComponent, View view) {
        // There are four slots in total: the root plus three id-mapped views.
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 4, null, sViewsWithIds));
    }

    private SortCurrentBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        super(buildComponent, view, 0, (ImageButton) bindings[1], (Guideline) bindings[2], (ImageButton) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A non-zero value makes hasPendingBindings report true until executeBindings runs.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is unknown to this binding, so the result is always false.
        return false;
    }
}
