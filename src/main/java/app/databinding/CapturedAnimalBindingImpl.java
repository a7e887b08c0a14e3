/*
 * Concrete binding for the captured-animal view that turns the captured flag and the AnimalModel
 * into visibility, background colour and formatted caption text. Each setter stores its variable,
 * sets its dirty bit (0x1 captured, 0x2 animal) under the object lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Bit 0x4 marks everything dirty; the constructor and invalidateAll set it, so the first
 * pass fills every view.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.model.AnimalModel;
import art.teamlab.forest.ui.animalsearch.bow.LuminescenceView;
import art.teamlab.forest.ui.animalsearch.capturedanimal.ReleaseGestureView;
import art.teamlab.ginza456_and_teamlab.R;

public class CapturedAnimalBindingImpl extends CapturedAnimalBinding {

  /**
   * Maps views found by id to slots 5 to 7 of the eight-slot array that mapBindings fills. Slot 0
   * holds the root, and slots 1 to 4 hold the views driven by binding expressions.
   */
  public static final SparseIntArray sViewsWithIds;

  static {

    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.messages, 5);
    sViewsWithIds.put(R.id.release_gesture, 6);
    sViewsWithIds.put(R.id.luminescence, 7);
  }
  public final ConstraintLayout mboundView0;

  public CapturedAnimalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private CapturedAnimalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (LuminescenceView) bindings[7]
        , (ConstraintLayout) bindings[5]
        , (ReleaseGestureView) bindings[6]
        , (TextView) bindings[2]
        );
    // Clearing these tags removes the binding markers from the bound views. The root instead gets
    // this binding under R.id.dataBinding, so the binding can be found from the view.
    this.icon.setTag(null);
    this.nameText.setTag(null);
    this.countText.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.hintText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    synchronized(this) {
        // Overrides the all-ones field initializer with only the invalidate-all bit, so the first
        // executeBindings passes both the 0x5 and the 0x6 checks.
        mDirtyFlags = 0x4L;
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
  public void setCaptured(Boolean CapturedA) {
    this.mCaptured = CapturedA;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property id 4 matches the case that setVariable uses for this variable.
    notifyPropertyChanged(4);
    requestRebind();
  }
  @Override
  public void setAnimal(AnimalModel Animal) {
    this.mAnimal = Animal;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property id 1 matches the setVariable case for the animal.
    notifyPropertyChanged(1);
    requestRebind();
  }

  /**
   * No observable fields are tracked, since the local field count is 0, so this always reports
   * that nothing changed.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the bits under the lock means a setter that runs during this pass sets
      // its bit again and gets another pass, rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean CapturedA = mCaptured;
    AnimalModel Animal = mAnimal;
    boolean Capturedbox = false;
    int CapturedboxBackgroundColor = 0;
    int BooleanFalseInt0VISIBLEBooleanTrueIc = 0;
    java.lang.String animalName = null;
    boolean notCaptured = false;
    java.lang.String captionJavaLangStringName = null;
    int booleanFalseInt0VISIBLEInt8 = 0;
    java.lang.String animalCaughtCountCountCaption = null;

    // safeUnbox turns a null flag into false, so an unset captured flag gives the uncaptured look:
    // a black_opacity70 background, icon and hint gone, and name and count visible.
    if ((dirtyFlags & 0x5L) != 0) {
      // read captured
      Capturedbox = ViewDataBinding.safeUnbox(CapturedA);


      if ((dirtyFlags & 0x5L) != 0) {
        if(Capturedbox) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }
      if ((dirtyFlags & 0x5L) != 0) {
        if(Capturedbox) {
            dirtyFlags |= 0x100L;
        }
        else {
            dirtyFlags |= 0x80L;
        }
      }

        // read android:background
        CapturedboxBackgroundColor = ViewDataBinding.getColorFromResource(mboundView0, Capturedbox ? R.color.transparent : R.color.black_opacity70);
        // read captured ? View.VISIBLE : View.GONE
        BooleanFalseInt0VISIBLEBooleanTrueIc = Capturedbox ? android.view.View.VISIBLE : android.view.View.GONE;
        // read !captured
        notCaptured = !Capturedbox;
        // read !captured ? View.VISIBLE : View.GONE
        booleanFalseInt0VISIBLEInt8 = notCaptured ? android.view.View.VISIBLE : android.view.View.GONE;
    }
    if ((dirtyFlags & 0x6L) != 0) {
            int animalCaughtCount = 0;

            // With no animal, the name stays null and the count stays 0, and both are still
            // formatted into the caption strings, so the texts are replaced rather than left as
            // they were.
            if (Animal != null) {
                // read animal.name
                animalName = Animal.name;
                // read animal.caughtCount
                animalCaughtCount = Animal.caughtCount;
            }


            // read @string/captured_animal(animal.name)
            captionJavaLangStringName = nameText.getResources().getString(R.string.captured_animal, animalName);
            // read @string/caught_count(animal.caughtCount)
            animalCaughtCountCountCaption = countText.getResources().getString(R.string.caught_count, animalCaughtCount);
    }
    // Example: after setCaptured(true) alone the flags are 0x1. Visibility and background are
    // updated here, and the 0x6 block below is skipped, leaving the name and count texts as they
    // were.
    if ((dirtyFlags & 0x5L) != 0) {

        this.icon.setVisibility(BooleanFalseInt0VISIBLEBooleanTrueIc);
        this.nameText.setVisibility(booleanFalseInt0VISIBLEInt8);
        this.countText.setVisibility(booleanFalseInt0VISIBLEInt8);
        this.mboundView0.setBackground(new ColorDrawable(CapturedboxBackgroundColor));
        this.hintText.setVisibility(BooleanFalseInt0VISIBLEBooleanTrueIc);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, captionJavaLangStringName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, animalCaughtCountCountCaption);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
    case 1: setAnimal((AnimalModel) variable); return true;
    case 4: setCaptured((Boolean) variable); return true;
    }
    return false;
  }
}
