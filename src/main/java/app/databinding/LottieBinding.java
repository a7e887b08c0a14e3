/*
 * Binding for a layout that shows a Lottie animation with a message and a next button, and passes
 * the located views up to ViewNavigatorBinding. No variables are bound, so setVariable() returns
 * false for any id and executeBindings() only resets the pending flag. The static map assigns
 * slots 1 to 6. mapBindings() is sized to 7 to hold them plus the root in slot 0, and the root
 * ConstraintLayout is kept in its own field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import com.airbnb.lottie.LottieAnimationView;

public class LottieBinding extends ViewNavigatorBinding {
	
    /**
     * The guidelines take slots 2 to 4, between the animation view in slot 1 and the message in
     * slot 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottie_view, 1);
        sViewsWithIds.put(R.id.guideline_image, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.next, 6);
    }

    public LottieBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, LottieBinding.sViewsWithIds));
    }

    private LottieBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes the guidelines in end, image, start order, that is slots 4, 2, 3, followed by the
        // animation view, the message text and the next button.
        super(bindingComponent, root, 0, (Guideline)bindings[4], (Guideline)bindings[2], (Guideline)bindings[3], (LottieAnimationView)bindings[1], (TextView)bindings[5], (ImageButton)bindings[6]);
        (this.root = (ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Bit 1 is the initial-rebind bit. executeBindings() only clears it, since nothing is bound.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
