/*
 * Binding for a layout with a Lottie animation and one text view, with no variables.
 * executeBindings only clears dirtyFlags, so no view is set from data here, and setVariable
 * rejects every id. dirtyFlags is 1 after construction and after invalidateAll until the next
 * rebind clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import com.airbnb.lottie.LottieAnimationView;

public class LottieItemBinding extends BaseLottieBinding {

  /**
   * Maps the two guidelines, the animation view and the text view to slots 1 to 4. Slot 0 is the
   * root layout, which the constructor reads.
   */
  public static final SparseIntArray ITEM_VIEW_INDEXES = new SparseIntArray();

  static {
    ITEM_VIEW_INDEXES.put(R.id.guideline_start, 1);
    ITEM_VIEW_INDEXES.put(R.id.guideline_end, 2);
    ITEM_VIEW_INDEXES.put(R.id.icon, 3);
    ITEM_VIEW_INDEXES.put(R.id.text, 4);
  }

  public long dirtyFlags;

  @NonNull
  public final ConstraintLayout rootLayout;

  public LottieItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ITEM_VIEW_INDEXES));
  }

  private LottieItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is guideline_end and slot 1 is guideline_start, matching the superclass order. Slot 3
    // becomes animationView, and slot 4 becomes titleText, which is also exposed as text.
    super(bindingComponent, root, 0, (Guideline) bindings[2], (Guideline) bindings[1],
        (LottieAnimationView) bindings[3], (TextView) bindings[4]);
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
