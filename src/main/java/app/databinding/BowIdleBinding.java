/*
 * Concrete binding for the idle bow layout that maps the bow animation view and the arrow image
 * into the parent binding and holds no variables. Its pending state is a single bit that the
 * constructor and invalidateAll set, executeBindings clears, and hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.ui.animalsearch.bow.BowAnimationView;
import art.teamlab.ginza456_and_teamlab.R;

import androidx.databinding.DataBindingComponent;

public class BowIdleBinding extends BowAnimationBindingBase {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 holds the bow view and slot 2 holds the arrow image; both are located by layout
        // id.
        sViewsWithIds.put(R.id.bow, 1);
        sViewsWithIds.put(R.id.arrow_image, 2);
    }

    public final ConstraintLayout rootLayout;

    public long pendingFlags = -1L;


    public BowIdleBinding(DataBindingComponent buildComponent, View view) {
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 3, null, sViewsWithIds));
    }

    private BowIdleBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        // The parent takes the arrow image first and the bow view second, the reverse of their
        // slot order.
        super(buildComponent, view, 0, (ImageView) bindings[2], (BowAnimationView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Tagging the root under R.id.dataBinding lets the binding be recovered from the view.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no variables there is nothing to push to the views, so clearing the flag is the
        // whole pass.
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
        // Returns false for any id, since this binding has no variables to set.
        return false;
    }
}
