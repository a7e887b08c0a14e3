/*
 * Binds a capture screen layout to a CaptureState. setState sets dirty bit 1 and requests a
 * rebind, and executeBindings then passes the state to the instruction view. Bit 4 marks a full
 * invalidation. Progress is accepted through setVariable but has no effect. Every read and write
 * of dirtyFlags happens under synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.animals.capture.CaptureState;
import art.teamlab.forest.ui.animalsearch.bow.BowInstructionView;
import art.teamlab.forest.ui.animalsearch.bow.CapturableAnimalView;
import art.teamlab.forest.ui.animalsearch.bow.FocusView;
import art.teamlab.forest.ui.animalsearch.bow.PullArrowAnimationView;
import art.teamlab.ginza456_and_teamlab.R;

public class BowAnimalSearchBinding extends BowScreenBinding {
    /**
     * Maps layout ids to slots in the bindings array: focus to 2, arrow to 3, capturable_animal to
     * 4. Slots 0 and 1, which the constructor reads as the root layout and the instruction view,
     * are not in this map.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        VIEW_INDEXES.put(R.id.focus, 2);
        VIEW_INDEXES.put(R.id.arrow, 3);
        VIEW_INDEXES.put(R.id.capturable_animal, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public BowAnimalSearchBinding(
            @Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 5 is the size of the bindings array, one slot per view at indexes 0 to 4.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, VIEW_INDEXES));
    }

    private BowAnimalSearchBinding(
            androidx.databinding.DataBindingComponent component,
            View root,
            Object[] bindings) {
        super(component, root, 0, (PullArrowAnimationView) bindings[3], (BowInstructionView) bindings[1],
                (CapturableAnimalView) bindings[4],
                (FocusView) bindings[2]);
        this.dirtyFlags = -1L;
        this.instructionView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so that data binding can
        // find the existing binding for that view.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // 4 is the invalidate-all bit, so the first executeBindings applies the current state
            // even if setState was never called.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CaptureState localState = this.state;
        // Mask 5 is bit 1 (state changed) plus bit 4 (invalidate all). For example, after setState
        // the flags are 1, and 1 & 5 is non-zero, so the view is updated, possibly with a null
        // state.
        if ((dirtyFlags & ((long) 5)) != 0) {
            this.instructionView.setViewMode(localState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setState(@Nullable CaptureState state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 7 is the same variable id that setVariable routes to setState.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public void setProgress(@Nullable Float progress) {

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        // Returns true for id 2 even though setProgress ignores the value.
        case 2: setProgress((Float) variable); return true;
        case 7: setState((CaptureState) variable); return true;
        }
        return false;
    }
}
