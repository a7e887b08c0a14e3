/*
 * Shows a shot result layout whose icon reacts to the capture state and progress held in
 * AnimalStatusBinding. setState and setProgress store a value, raise their own dirty bit and
 * schedule a rebind, while the constructor and invalidateAll raise bit 2 so that both parts are
 * rebound. executeBindings takes a snapshot of the bits and clears them under the lock. It then
 * updates visibility when the state bit or full-rebind bit is set, and alpha when the progress bit
 * or full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.animals.capture.CaptureState;
import art.teamlab.ginza456_and_teamlab.R;

import androidx.databinding.DataBindingComponent;

public class ShotResultBinding extends AnimalStatusBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The text views are found by id at slots 2 to 4; the icon at slot 1 is a tagged view,
        // which is why its tag is cleared below.
        sViewsWithIds.put(R.id.instruction_text, 2);
        sViewsWithIds.put(R.id.miss_text, 3);
        sViewsWithIds.put(R.id.shot_result_text, 4);
    }

    public final ConstraintLayout rootLayout;

    // bit 0: state changed, bit 1: progress changed, bit 2: initial bind
    public long pendingFlags = -1L;


    public ShotResultBinding(DataBindingComponent buildComponent, View view) {
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 5, null, sViewsWithIds));
    }

    private ShotResultBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        super(buildComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4]);
        iconView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 on its own satisfies both masks in executeBindings, since 4 & 5 and 4 & 6 are
            // both non-zero, so the first pass sets both visibility and alpha.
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
        CaptureState myState = state;
        Float myProgress = progress;
        // A null state does not count as NONE, so in that case the icon is set to GONE.
        boolean isNone = (myState) == (CaptureState.NONE);
        long dirtyFlags = flags & 5;
        int iconViewVisible = 0;
        if (dirtyFlags != 0L) {
            dirtyFlags |= isNone ? 16 : 8;
            iconViewVisible = isNone ? View.VISIBLE : View.GONE;
        }
        float progressFloat = 0f;
        float progressFloat1 = 0f;
        long dirtyFlags1 = flags & 6;
        if (dirtyFlags1 != 0) {
            // Alpha fades as progress grows: null progress gives 0 and so alpha 1, while progress
            // 0.25 gives alpha 0.75.
            progressFloat = (myProgress) != null ? myProgress : (float) 0;
            progressFloat1 = 1.0f - progressFloat;
        }
        // View.setAlpha needs API level 11, which is why the build SDK is checked.
        if ((dirtyFlags1 != 0) && (ViewDataBinding.getBuildSdkInt() >= 11)) {
            this.iconView.setAlpha(progressFloat1);
        }
        // For example, after only setProgress the flags are 2, so 2 & 5 is 0 and visibility is
        // left alone while alpha is updated.
        if ((dirtyFlags & 5) != 0) {
            this.iconView.setVisibility(iconViewVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void setProgress(Float progress) {
        this.progress = progress;
        synchronized (this) {
            pendingFlags |= 2;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setState(CaptureState state) {
        this.state = state;
        synchronized (this) {
            pendingFlags |= 1;
        }
        // 7 is the state variable id and 2 (above) is the progress id, matching the cases in
        // setVariable.
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
        case 2: setProgress((Float) variable); return true;
        case 7: setState((CaptureState) variable); return true;
        }
        return false;
    }
}
