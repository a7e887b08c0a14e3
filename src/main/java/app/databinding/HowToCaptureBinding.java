/*
 * Concrete binding for the how-to-capture instruction screen, made up of a toolbar, a scroll view,
 * three guidelines, a Lottie animation and two header and description text pairs, none of them
 * driven by variables. Each non-root view is found by layout id, placed in slots 1 to 10 and
 * handed to InstructionBinding in the order its constructor expects. The binding's own state is a
 * single pending bit that the constructor and invalidateAll set and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.DataBindingComponent;

public class HowToCaptureBinding extends InstructionBinding {

    /**
     * Slot order matters here: the constructor below reads bindings by these indexes, so moving an
     * entry means moving the matching cast as well.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.guideline_bottom, 5);
        sViewsWithIds.put(R.id.lottie_view, 6);
        sViewsWithIds.put(R.id.header_how_to_capture, 7);
        sViewsWithIds.put(R.id.description_how_to_capture, 8);
        sViewsWithIds.put(R.id.header_tips_on_capturing, 9);
        sViewsWithIds.put(R.id.description_tips_on_capturing, 10);
    }

    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;

    public HowToCaptureBinding(DataBindingComponent buildComponent, View view) {
        // There are eleven slots: the root at 0 plus the ten id-mapped views.
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 11, null, sViewsWithIds));
    }

    private HowToCaptureBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        // The parent's parameter order differs from slot order; for example, the scroll view comes
        // from slot 2, and the toolbar comes from slot 1 but is passed last.
        super(buildComponent, view, 0, (ScrollView) bindings[2], (TextView) bindings[8], (TextView) bindings[10],
                (Guideline) bindings[5], (Guideline) bindings[4], (Guideline) bindings[3], (TextView) bindings[7],
                (TextView) bindings[9], (LottieAnimationView) bindings[6], (Toolbar) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from variables, so the pass only resets the pending flag.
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
        return false;
    }
}
