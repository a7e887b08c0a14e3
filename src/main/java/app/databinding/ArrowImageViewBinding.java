/*
 * Concrete binding for the arrow image layout, which declares no variables, so its only work is
 * mapping the views and tracking whether a rebind is pending. The constructor maps the tree, tags
 * the root with this binding and requests a first pass; executeBindings just clears the pending
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import androidx.databinding.DataBindingComponent;

public class ArrowImageViewBinding extends ArrowImageBinding {

    /**
     * The arrow image is found by its layout id and placed in slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.arrow_image, 1);
    }

    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;

    public ArrowImageViewBinding(DataBindingComponent buildComponent, View view) {
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 2, null, sViewsWithIds));
    }

    private ArrowImageViewBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        super(buildComponent, view, 0, (ImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the single dirty bit this binding uses, both for the initial bind and for
            // invalidateAll.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so a pass only resets pendingFlags, which makes
        // hasPendingBindings return false.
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
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
