/*
 * Binding for a layout with several root views, passed as an array, that holds one ImageView and
 * two plain views and has no variables. executeBindings only clears dirtyFlags, and setVariable
 * rejects every id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImagePairBinding extends BaseImageBinding {

  public long dirtyFlags;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  public ImagePairBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
    // Uses the array-of-roots overload of mapBindings with 3 slots and no id map. Slot 2 holds the
    // ImageView, and slots 0 and 1 hold the two plain views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ImagePairBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
    // The superclass is given only the first root view.
    super(bindingComponent, root[0], 0, (ImageView) bindings[2]);
    this.dirtyFlags = -1L;
    this.imageView.setTag(null);
    this.firstView = (View) bindings[0];
    this.firstView.setTag(null);
    this.secondView = (View) bindings[1];
    this.secondView.setTag(null);
    // Tags every root in the array with this binding, not just root[0].
    setRootTag(root);
    synchronized (this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
