package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import m.n.d_2;

public class ArrowImageViewBinding extends ArrowImageBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the arrow image passed to the superclass; slot 0 is the root, so 2 slots are
        // requested.
        sViewsWithIds.put(R.id.arrow_image, 1);
    }

    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;

    public ArrowImageViewBinding(d_2 buildComponent, View view) {
        this(buildComponent, view, ViewDataBinding.j(buildComponent, view, 2, sViewsWithIds));
    }

    private ArrowImageViewBinding(d_2 buildComponent, View view, Object[] bindings) {
        super(buildComponent, view, 0, (ImageView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Initial dirty flag; hasPendingBindings stays true until executeBindings clears it.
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
}
