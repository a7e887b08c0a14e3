/*
 * Binds one TutorialPage to a row with an icon and two texts. setViewModel stores the page, sets
 * dirty bit 1 and requests a rebind. executeBindings then reads the page's three resource ids and
 * pushes them to the views. Bit 2 marks a full invalidation; the constructor and invalidateAll set
 * it, so the views are filled at least once even before a page is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.di.providers.TutorialPage;
import art.teamlab.ginza456_and_teamlab.R;

public class ItemTitleBinding extends BaseAnimalSearchBinding {

  /**
   * Only the three guidelines are mapped by id, to slots 4, 5 and 6. The constructor reads slots 0
   * to 3 as the root layout, the icon, the secondary text and the primary text.
   */
  public static final SparseIntArray ITEM_VIEW_INDEXES = new SparseIntArray();

  static {
    ITEM_VIEW_INDEXES.put(R.id.guideline_start, 4);
    ITEM_VIEW_INDEXES.put(R.id.guideline_end, 5);
    ITEM_VIEW_INDEXES.put(R.id.guideline_title_top, 6);
  }

  public long dirtyFlags;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  public ItemTitleBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots, at indexes 0 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, ITEM_VIEW_INDEXES));
  }

  private ItemTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 is guideline_end and slot 4 is guideline_start, which matches the superclass
    // parameter order of end before start.
    super(bindingComponent, root, 0, (TextView) bindings[3],
        (Guideline) bindings[5], (Guideline) bindings[4], (Guideline) bindings[6],
        (TextView) bindings[2]);
    this.dirtyFlags = -1L;
    this.primaryText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.secondaryText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized (this) {
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final TutorialPage localViewModel = this.viewModel;

    // These zeros stay in place when the view model is null, so a null page still sends 0 to each
    // view below.
    int viewModelDescriptionRes = 0;
    int viewModelTitleRes = 0;
    int viewModelImageRes = 0;

    // Mask 3 covers bit 1 from setViewModel and bit 2 from invalidation. For example, the flags
    // are 2 after construction, and 2 & 3 = 2, so the views are set.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (localViewModel != null) {
        // read viewModel.descriptionRes
        viewModelDescriptionRes = localViewModel.descriptionRes;
        // read viewModel.titleRes
        viewModelTitleRes = localViewModel.titleRes;
        // read viewModel.imageRes
        viewModelImageRes = localViewModel.imageRes;
      }
    }
    if ((dirtyFlags & 0x3L) != 0L) {
      // primaryText receives the description id, and secondaryText receives the title id.
      this.primaryText.setText(viewModelDescriptionRes);
      this.iconView.setImageResource(viewModelImageRes);
      this.secondaryText.setText(viewModelTitleRes);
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
  public void setViewModel(@Nullable TutorialPage viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // 6 matches the id that setVariable routes to setViewModel.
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
    case 6: setViewModel((TutorialPage) variable); return true;
    }
    return false;
  }
}
