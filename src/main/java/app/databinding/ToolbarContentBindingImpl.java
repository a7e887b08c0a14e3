/*
 * Concrete binding for the toolbar-and-content layout, which has no bound variables. It maps six
 * views by id into a seven-slot array, hands them to the parent constructor, tags the root with
 * this binding and runs an empty first binding pass.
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

public class ToolbarContentBindingImpl extends ToolbarContentBinding {

  public static final SparseIntArray sViewsWithIds;

  static {

    // These slot numbers decide which array entry each view lands in. The constructor casts
    // entries by the same numbers, so changing one side without the other breaks the casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.guideline_start, 3);
    sViewsWithIds.put(R.id.guideline_end, 4);
    sViewsWithIds.put(R.id.guideline_bottom, 5);
    sViewsWithIds.put(R.id.description, 6);
  }
  public final ConstraintLayout mboundView0;

  public ToolbarContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private ToolbarContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Guidelines are passed bottom, end, start (slots 5, 4, 3) to match the parent's parameter
    // order.
    super(bindingComponent, root, 0
        , (ScrollView) bindings[2]
        , (TextView) bindings[6]
        , (Guideline) bindings[5]
        , (Guideline) bindings[4]
        , (Guideline) bindings[3]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's own tag, while the binding itself is stored on the root under
    // R.id.dataBinding.
    this.mboundView0.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-ones initializer so one pass is pending; executeBindings() then only clears it.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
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
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so no id is accepted.
    return false;
  }
}
