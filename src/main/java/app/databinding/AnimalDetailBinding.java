/*
 * Binds an AnimalModel to a thumbnail image and a name label, and swaps the image URL and the text
 * color depending on whether the model's first level is unlocked. A model change or a full
 * invalidation sets a bit in dirtyFlags and calls requestRebind(). executeBindings() later takes
 * and clears those bits under the object lock. It pushes values to the views only when bit 1
 * (model) or bit 2 (full refresh) was set. Every read and write of dirtyFlags happens inside a
 * synchronized block on this instance.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.extensions.ExtensionsKt;
import art.teamlab.forest.model.AnimalModel;
import art.teamlab.ginza456_and_teamlab.R;

public class AnimalDetailBinding extends AnimalInfoBinding {

    public final ConstraintLayout root;
    public long dirtyFlags = -1L;
    // The model variable as this class stores and reads it.
    AnimalModel model;

    public AnimalDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // With no ID map, mapBindings() fills three slots from tagged views: slot 0 the root
        // layout, 1 the thumbnail, 2 the name text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private AnimalDetailBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[1], (TextView)bindings[2]);
        this.thumbnail.setTag((Object)null);
        (this.root = (ConstraintLayout)bindings[0]).setTag((Object)null);
        this.nameText.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AnimalModel model = this.model;
        // Bit 1 comes from setModel() and bit 2 from construction or invalidateAll(); either one
        // means every bound view must be refreshed.
        final long n = dirtyFlags & 0x3L;
        boolean levelOneUnlocked = false;
        String name;
        int n2;
        if (n != 0x0L) {
            if (model != null) {
                levelOneUnlocked = model.isLevelOneUnlocked();
                name = model.name;
            }
            else {
                name = null;
            }
            if (n != 0x0L) {
                // These bits pick the image source below: 0x20 when unlocked selects imageURL,
                // 0x10 when locked selects shadowImageURL. With a null model, levelOneUnlocked
                // stays false, so the shadow branch is taken, but its URL is null.
                if (levelOneUnlocked) {
                    dirtyFlags |= 0x28L;
                }
                else {
                    dirtyFlags |= 0x14L;
                }
            }
            n2 = ViewDataBinding.getColorFromResource(this.nameText, (levelOneUnlocked ? R.color.white : R.color.white_opacity50));
        }
        else {
            n2 = 0;
            name = null;
        }
        final String imageURL = (0x20L & dirtyFlags) != 0x0L && model != null ? model.imageURL : null;
        final String shadowImageURL = (0x10L & dirtyFlags) != 0x0L && model != null ? model.shadowImageURL : null;
        final long n3 = dirtyFlags & 0x3L;
        final String url = n3 != 0x0L ? (levelOneUnlocked ? imageURL : shadowImageURL) : null;
        if (n3 != 0x0L) {
            ExtensionsKt.setImageUrl(this.thumbnail, url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setTextColor(n2);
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
    public void setModel(final AnimalModel model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Property id 1 matches the case handled in setVariable().
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public AnimalModel getModel() {
        return model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them; bit 2 alone is enough, because
            // the mask 0x3 in executeBindings() includes it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        case 1: setModel((AnimalModel) variable); return true;
        }
        return false;
    }
}
