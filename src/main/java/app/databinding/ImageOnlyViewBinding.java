/*
 * Concrete binding for the image-only layout, built over an array of root views rather than a
 * single root, with no variables to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ImageOnlyViewBinding extends ImageOnlyBinding {

    public long pendingFlags = -1L;

    public ImageOnlyViewBinding(DataBindingComponent buildComponent, View[] views) {
        // With a null id map, only tagged views are found, and the one slot is filled by the
        // tagged image view.
        this(buildComponent, views, ViewDataBinding.mapBindings(buildComponent, views, 1, null, null));
    }

    private ImageOnlyViewBinding(DataBindingComponent buildComponent, View[] views, Object[] bindings) {
        // views[0] serves as the root passed to ViewDataBinding, so the array must not be empty or
        // the index throws.
        super(buildComponent, views[0], 0, (ImageView) bindings[0]);
        imageView.setTag(null);
        // setRootTag tags each root view in the array with this binding, taking the place of the
        // single R.id.dataBinding tag that single-root bindings set.
        setRootTag(views);
        synchronized (this) {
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
