/*
 * Binds one tutorial page to a constraint layout holding an icon and two text views, filling them
 * from the resource ids carried by a TutorialPage. The constructor maps the inflated view tree
 * into slots, hands the text views and guidelines to the parent binding, and schedules a first
 * pass. setOption, or setVariable with id 6, stores the page, flags it dirty and schedules another
 * pass. executeBindings then reads pendingFlags under the lock, clears them and pushes the ids to
 * the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import app.di.providers.TutorialPage;

import androidx.databinding.DataBindingComponent;

public class AnimalInfoViewBinding extends ViewTutorialConceptBinding {

    /**
     * Maps layout ids to slot indexes for views that are found by id rather than by binding tag;
     * only the two guidelines, at slots 4 and 5, are located this way.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline_start, 4);
        sViewsWithIds.put(R.id.guideline_end, 5);
    }

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public long pendingFlags = -1L;


    public AnimalInfoViewBinding(DataBindingComponent buildComponent, View view) {
        // There are six slots: 0 is the root, 1 to 3 are the tagged icon, title and count views,
        // and 4 and 5 are the guidelines.
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 6, null, sViewsWithIds));
    }

    private AnimalInfoViewBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        super(buildComponent, view, 0, (TextView) bindings[3], (Guideline) bindings[5], (Guideline) bindings[4],
                (TextView) bindings[2]);
        // The binding tags on the tagged views are cleared, while the root instead receives this
        // binding under R.id.dataBinding so it can be looked up from the view.
        countText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconView = (ImageView) bindings[1];
        iconView.setTag(null);
        titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 1 marks a full rebind, so the first executeBindings passes the mask of 3 even
            // before any option is set.
            pendingFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0;
        }
        TutorialPage myOption = option;
        int countTextRes = 0;
        int titleTextRes = 0;
        int iconViewRes = 0;
        // Mask 3 covers bit 0 from setOption and bit 1 from the constructor or invalidateAll; with
        // a null option the three ids keep their 0 defaults and are still applied below.
        if ((dirtyFlags & 3) != 0 && myOption != null) {
            // The count view receives the page's description resource, not a count.
            countTextRes = myOption.descriptionRes;
            titleTextRes = myOption.titleRes;
            iconViewRes = myOption.imageRes;
        }
        if ((dirtyFlags & 3) != 0) {
            countText.setText(countTextRes);
            iconView.setImageResource(iconViewRes);
            titleText.setText(titleTextRes);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public void setOption(TutorialPage option) {
        this.option = option;
        synchronized (this) {
            // The field is written before bit 0 is raised so the scheduled pass reads the new
            // page; 6 is the same variable id that setVariable accepts.
            pendingFlags |= 1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 6: setOption((TutorialPage) variable); return true;
        }
        return false;
    }
}
