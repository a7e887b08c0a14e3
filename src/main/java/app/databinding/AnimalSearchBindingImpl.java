/*
 * Binds a search screen's views to three variables and three LiveData sources through one bit
 * mask, dirtyFlags, guarded by this object's monitor. The setters and the LiveData change
 * callbacks only set bits and request a rebind. executeBindings() later copies and clears the
 * mask, re-registers the observed LiveData, derives visibilities, alpha and text, and writes only
 * the views whose mask bits are set. Local field ids 0 to 2 tie each LiveData registration to its
 * case in onFieldChange() and to its bit 0x1, 0x2 or 0x4. Variable ids 2, 3 and 8 tie
 * setVariable() to the setters and their bits 0x8, 0x10 and 0x20.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.animals.capture.AnimalSearchState;
import app.animals.capture.CaptureState;
import app.ui.navigation.CapturedAnimalInfo;
import app.taxonomy.CaughtCount;
import art.teamlab.forest.ui.animalsearch.bow.BowOperationView;
import art.teamlab.forest.ui.animalsearch.capturedanimal.CapturedAnimalView;
import art.teamlab.forest.ui.animalsearch.complete.CompleteNotificationContainer;
import art.teamlab.forest.ui.animalsearch.howtouse.HowToUseView;
import art.teamlab.ginza456_and_teamlab.R;

/**
 * Binds the animal search screen. Progress fades the status, close and hint views. The
 * captured-animal LiveData drives the how-to-use view. The capture state and caught count of
 * searchState drive the other views.
 */
public class AnimalSearchBindingImpl extends AnimalSearchBinding {

    /**
     * Maps layout ids of views without binding expressions to their slots in the bindings array.
     * The root takes slot 0 and the bound views take 1 to 6, so these use slots 7 to 9.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * The layout's root view, taken from slot 0 of the bindings array.
     */
    public final ConstraintLayout root;
    // 0x1-0x4: observed LiveData, 0x8-0x20: bound variables, 0x40: initial full rebind
    public long dirtyFlags = -1L;
    // The bound variables as this class reads and writes them.
    Float progress;
    /**
     * A null value leaves no LiveData to read, so safeUnbox gives false and the how-to-use view is
     * set GONE (8).
     */
    CapturedAnimalInfo capturedAnimal;
    /**
     * With a null search state the capture state is null, which is neither CAPTURED nor NONE. The
     * bow and captured-animal views are then both GONE, and the status, close and hint views are
     * GONE as well.
     */
    AnimalSearchState searchState;

    static {
        // The map is built once for the class, and its slot numbers must not overlap the root's
        // slot 0 or the bound views' slots 1 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.texture, 7);
        sViewsWithIds.put(R.id.debug_wall_position, 8);
        sViewsWithIds.put(R.id.complete_notification, 9);
    }

    /**
     * mapBindings walks the view tree under root and fills the array that the private constructor
     * reads by slot.
     */
    public AnimalSearchBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Ten slots: the root at 0, the bound views at 1 to 6 and the three ids above at 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    /**
     * The 3 passed to super is the number of local LiveData field ids, 0 to 2, used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private AnimalSearchBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each cast index must match its slot, such as the texture at 7 and the complete
        // notification at 9 from sViewsWithIds.
        super(bindingComponent, root, 3, (BowOperationView)bindings[1], (CapturedAnimalView)bindings[2], (TextView)bindings[4], (CompleteNotificationContainer)bindings[9], (TextView)bindings[8], (ImageButton)bindings[3], (HowToUseView)bindings[6], (TextureView)bindings[7], (TextView)bindings[5]);
        // Each bound view's tag is reset to null now that the view is held in a field.
        this.bowOperation.setTag((Object)null);
        this.capturedAnimalView.setTag((Object)null);
        this.statusText.setTag((Object)null);
        this.closeButton.setTag((Object)null);
        this.howToUseView.setTag((Object)null);
        (this.root = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.hintText.setTag((Object)null);
        // Tagging the root with this binding lets the binding be found again from its root view.
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // 0x40 is the initial full-rebind bit, so the first pass in executeBindings() takes every branch.
            this.dirtyFlags = 64L;
        }
        // Schedules the first executeBindings() pass, which the 0x40 bit turns into a full rebind.
        this.requestRebind();
    }

    /**
     * Only change id 0 sets bit 0x1. Any other id returns false and leaves the mask unchanged.
     */
    private boolean onChangeCapturedAnimal(final LiveData<Boolean> object, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Works like onChangeCapturedAnimal but marks bit 0x2, so the next pass rebuilds the status
     * text and re-registers the caught count source.
     */
    private boolean onChangeSearchStateCaughtCount(final LiveData<CaughtCount> object, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Works like onChangeCapturedAnimal but marks bit 0x4, which falls under the 0x64 and 0x75
     * masks that drive the mode and visibility updates.
     */
    private boolean onChangeSearchStateDCaptureState(final LiveData<CaptureState> object, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        final CaptureState none = CaptureState.NONE;
        long dirtyFlags;
        // The mask is copied and cleared under the same lock the setters use. A change arriving
        // during this pass then sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The variables are read without the lock after the mask is cleared. A setter running now
        // sets a new bit, so a later pass reads its value again.
        final Float progress = this.progress;
        final CapturedAnimalInfo capturedAnimal = this.capturedAnimal;
        final AnimalSearchState searchState = this.searchState;
        float n;
        // 0x48 is progress (0x8) or the initial bit (0x40). A null progress counts as 0, giving
        // alpha 1; progress 0.25 gives alpha 0.75.
        if ((0x48L & dirtyFlags) != 0x0L) {
            float n2;
            if (progress != null) {
                n2 = progress;
            }
            else {
                n2 = 0.0f;
            }
            n = (1.0f - n2) * 1.0f;
        }
        else {
            // This 0 is never applied, because alpha is written only under the same 0x48 mask.
            n = 0.0f;
        }
        // 0x51 is the captured-animal LiveData (0x1), the capturedAnimal variable (0x10) or the
        // initial bit.
        long dirtyFlags2 = dirtyFlags & 0x51L;
        boolean p;
        LiveData<Boolean> liveData;
        Boolean animalVisible;
        int howToUseVisibility;
        if (dirtyFlags2 != 0L) {
            if (capturedAnimal != null) {
                liveData = capturedAnimal.animalLiveData;
            }
            else {
                liveData = null;
            }
            // Re-registering on id 0 swaps the observer to the current LiveData, and passing null
            // drops the previous observer.
            this.updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                animalVisible = liveData.getValue();
            }
            else {
                animalVisible = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing value hides the how-to-use
            // view.
            p = ViewDataBinding.safeUnbox(animalVisible);
            if (dirtyFlags2 != 0L) {
                if (p) {
                    dirtyFlags |= 256L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }
            // The how-to-use view is VISIBLE (0) while the animal flag is true and GONE (8)
            // otherwise.
            howToUseVisibility = (p ? 0 : 8);
        }
        else {
            // These defaults do not reach a view, because the how-to-use visibility is written
            // only under 0x51.
            howToUseVisibility = 0;
            p = false;
            liveData = null;
            animalVisible = null;
        }
        String string2;
        boolean b;
        boolean b2;
        boolean b3;
        CaptureState captureState;
        // 0x77 is every LiveData and variable bit except progress, plus the initial bit.
        if ((0x77L & dirtyFlags) != 0x0L) {
            // 0x62 is the caught count LiveData (0x2), the searchState variable (0x20) or the
            // initial bit.
            if ((dirtyFlags & 0x62L) != 0x0L) {
                LiveData<CaughtCount> liveData2;
                if (searchState != null) {
                    liveData2 = searchState.caughtCount;
                }
                else {
                    liveData2 = null;
                }
                // Registering on id 1 routes later caught count changes to
                // onChangeSearchStateCaughtCount through onFieldChange case 1.
                this.updateLiveDataRegistration(1, liveData2);
                CaughtCount caughtCount;
                if (liveData2 != null) {
                    caughtCount = liveData2.getValue();
                }
                else {
                    caughtCount = null;
                }
                // A null search state or count passes (0, 0) to R.string.fraction; 3 caught of 10
                // passes (3, 10).
                int caught = 0;
                int total;
                if (caughtCount != null) {
                    caught = caughtCount.getCaught();
                    total = caughtCount.getTotal();
                }
                else {
                    total = 0;
                }
                // The two numbers become the format arguments of R.string.fraction, in the order
                // caught, then total.
                final Object[] array2 = { Integer.valueOf(caught), Integer.valueOf(total) };
                final Resources resources2 = this.statusText.getResources();
                final int fraction = R.string.fraction;
                final Object[] array = array2;
                string2 = resources2.getString(fraction, array);
            }
            else {
                string2 = null;
            }
            // 0x75 adds the capture state LiveData (0x4) and both captured-animal bits to the
            // searchState and initial bits.
            if ((dirtyFlags & 0x75L) != 0x0L) {
                LiveData<CaptureState> liveData3;
                if (searchState != null) {
                    liveData3 = searchState.getCaptureState();
                }
                else {
                    liveData3 = null;
                }
                // Id 2 matches onFieldChange case 2, which marks bit 0x4 on each capture state
                // change.
                this.updateLiveDataRegistration(2, liveData3);
                if (liveData3 != null) {
                    captureState = liveData3.getValue();
                }
                else {
                    captureState = null;
                }
                // 0x64 is the capture state LiveData, the searchState variable or the initial bit.
                if ((dirtyFlags & 0x64L) != 0x0L) {
                    // b3 records CAPTURED and b2 records NONE. Both feed the visibility choices
                    // that follow.
                    b3 = (captureState == CaptureState.CAPTURED);
                    b2 = (captureState == none);
                    if ((dirtyFlags & 0x64L) != 0x0L) {
                        if (b3) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                    }
                    if ((dirtyFlags & 0x64L) != 0x0L) {
                        if (b2) {
                            dirtyFlags |= 0x100000L;
                        }
                        else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                }
                else {
                    b3 = false;
                    b2 = false;
                }
                // A null capture state is not NONE, so it counts as active here.
                final boolean b4 = captureState != none;
                if ((dirtyFlags & 0x75L) != 0x0L) {
                    if (b4) {
                        dirtyFlags |= 65536L;
                    }
                    else {
                        dirtyFlags |= 32768L;
                    }
                }
                b = b4;
            }
            else {
                b = false;
                b2 = (b3 = false);
                captureState = null;
            }
        }
        else {
            b = false;
            b2 = (b3 = false);
            string2 = null;
            captureState = null;
        }
        // Bit 0x2000 is set above only when the state is not CAPTURED, so WAITING_FOR_RELEASE is
        // checked only in that case.
        boolean b5 = (dirtyFlags & 0x2000L) != 0x0L && captureState == CaptureState.WAITING_FOR_RELEASE;
        // Bit 0x8000 marks a NONE state. The captured-animal LiveData is read again here because
        // the 0x51 block is skipped when only the capture state changed.
        if ((dirtyFlags & 0x8000L) != 0x0L) {
            if (capturedAnimal != null) {
                liveData = capturedAnimal.animalLiveData;
            }
            // Id 0 is registered again with the same source, so the observer stays on the current
            // LiveData even when the 0x51 block was skipped.
            this.updateLiveDataRegistration(0, liveData);
            // The value is read from the LiveData when one exists. Otherwise the value from the
            // earlier block is used, and null unboxes to false.
            p = ViewDataBinding.safeUnbox(liveData != null ? liveData.getValue() : animalVisible);
            if ((dirtyFlags & 0x51L) != 0x0L) {
                if (p) {
                    dirtyFlags |= 256L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }
        }
        // Bit 0x80000 marks a state other than NONE; there the bow shows only for
        // BOW_CAPTURE_REQUESTING.
        boolean b6 = (dirtyFlags & 0x80000L) != 0x0L && captureState == CaptureState.BOW_CAPTURE_REQUESTING;
        int capturedVisibility;
        int bowVisibility;
        // The captured-animal view shows for CAPTURED or WAITING_FOR_RELEASE. The bow view shows
        // for NONE or BOW_CAPTURE_REQUESTING.
        if ((dirtyFlags & 0x64L) != 0x0L) {
            if (b3) {
                b5 = true;
            }
            if (b2) {
                b6 = true;
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                if (b5) {
                    dirtyFlags |= 4096L;
                }
                else {
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                if (b6) {
                    dirtyFlags |= 262144L;
                }
                else {
                    dirtyFlags |= 131072L;
                }
            }
            // For example, WAITING_FOR_RELEASE leaves b3 false, so bit 0x2000 is set and b5
            // becomes true, giving captured visibility 0. b2 is false and the state is not
            // BOW_CAPTURE_REQUESTING, so bow visibility is 8.
            capturedVisibility = (b5 ? 0 : 8);
            bowVisibility = (b6 ? 0 : 8);
        }
        else {
            // These defaults are never applied, because the views are updated only under the same
            // 0x64 mask.
            bowVisibility = (capturedVisibility = 0);
        }
        int n3;
        // The status, close and hint views are GONE while the capture state is not NONE or the
        // animal flag is true. Otherwise they are VISIBLE.
        if ((dirtyFlags & 0x75L) != 0x0L) {
            // p needs a current value only when b is false, which is the NONE case in which the
            // 0x8000 block has already refreshed it. For example, NONE with the flag false gives
            // 0, and BOW_CAPTURE_REQUESTING gives 8.
            if (b) {
                p = true;
            }
            if ((dirtyFlags & 0x75L) != 0x0L) {
                if (p) {
                    dirtyFlags |= 1024L;
                }
                else {
                    dirtyFlags |= 512L;
                }
            }
            n3 = (p ? 8 : 0);
        }
        else {
            n3 = 0;
        }
        // A null capture state is passed as it is to both setViewMode calls.
        if ((dirtyFlags & 0x64L) != 0x0L) {
            this.bowOperation.setVisibility(bowVisibility);
            this.bowOperation.setViewMode(captureState);
            this.capturedAnimalView.setVisibility(capturedVisibility);
            this.howToUseView.setViewMode(captureState);
        }
        // setAlpha exists only from API level 11, so older platforms keep their existing alpha.
        if ((0x48L & dirtyFlags) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.statusText.setAlpha(n);
            this.closeButton.setAlpha(n);
            this.hintText.setAlpha(n);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            // string2 is built under the same 0x62 mask, so the null default from the other branch
            // never reaches this call.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, string2);
        }
        if ((dirtyFlags & 0x75L) != 0x0L) {
            this.statusText.setVisibility(n3);
            this.closeButton.setVisibility(n3);
            this.hintText.setVisibility(n3);
        }
        // howToUseVisibility comes from the 0x51 block, which runs under this same mask.
        if ((dirtyFlags & 0x51L) != 0x0L) {
            this.howToUseView.setVisibility(howToUseVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The mask is nonzero from the constructor onward until the first executeBindings() pass
        // clears it.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id given at registration, and n2 is the change id checked by each
        // handler. An unknown local id returns false and sets no bit.
        switch (n) {
            case 2: {
                return this.onChangeSearchStateDCaptureState((LiveData<CaptureState>)o, n2);
            }
            case 1: {
                return this.onChangeSearchStateCaughtCount((LiveData<CaughtCount>)o, n2);
            }
            case 0: {
                return this.onChangeCapturedAnimal((LiveData<Boolean>)o, n2);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * The id passed to notifyPropertyChanged matches this variable's case in setVariable, and the
     * same pairing holds for ids 3 and 8 in the other setters.
     */
    @Override
    public void setProgress(final Float progress) {
        // The field is written before the bit is set under the lock, so a pass that sees bit 0x8
        // also reads the new value.
        this.progress = progress;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    /**
     * A null value is allowed, and it later hides the how-to-use view, as noted on the field.
     */
    @Override
    public void setCapturedAnimal(final CapturedAnimalInfo capturedAnimal) {
        this.capturedAnimal = capturedAnimal;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(3);
        this.requestRebind();
    }

    /**
     * Bit 0x20 lies in the 0x62, 0x64 and 0x75 masks, so one call refreshes the status text, both
     * view modes and every visibility that depends on the capture state.
     */
    @Override
    public void setSearchState(final AnimalSearchState searchState) {
        this.searchState = searchState;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(8);
        this.requestRebind();
    }

    /**
     * The mask is replaced rather than OR-ed. Pending bits are dropped, but 0x40 lies in every
     * mask that executeBindings() tests, so every view is rewritten anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Unknown ids return false. A value of the wrong type for a known id fails its cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 2: setProgress((Float) variable); return true;
        case 3: setCapturedAnimal((CapturedAnimalInfo) variable); return true;
        case 8: setSearchState((AnimalSearchState) variable); return true;
        }
        return false;
    }
}
