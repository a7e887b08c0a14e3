/*
 * Declares the abstract binding for the captured-animal view. It keeps references to the icon, the
 * name and count texts, the luminescence view, the message group, the release gesture and the hint
 * text, plus two variables: a captured flag and an AnimalModel. CapturedAnimalBindingImpl
 * implements the setters, which record a variable and schedule a rebind, while the getters return
 * the stored fields as they are. inflate builds the binding from the view_captured_animal layout
 * using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.model.AnimalModel;
import art.teamlab.forest.ui.animalsearch.bow.LuminescenceView;
import art.teamlab.forest.ui.animalsearch.capturedanimal.ReleaseGestureView;

import art.teamlab.ginza456_and_teamlab.R;

public abstract class CapturedAnimalBinding extends ViewDataBinding {
  /**
   * Constant fixed at 0 by the static block below.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageView icon;

  public final TextView nameText;

  public final TextView countText;

  public final LuminescenceView luminescenceView;

  public final ConstraintLayout messagesLayout;

  public final ReleaseGestureView releaseGestureView;

  public final TextView hintText;

  // The names CapturedAnimalView uses for the release gesture and the message group.
  public final ReleaseGestureView releaseGesture;

  public final ConstraintLayout messages;

  /**
   * Null until setCaptured runs; the implementation unboxes it so that null behaves like false.
   */
  public Boolean mCaptured;

  public AnimalModel mAnimal;

  /**
   * Each view argument is stored once. messagesLayout and releaseGestureView are each also
   * assigned to a second field, so both names reach the same instance.
   */
  public CapturedAnimalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView nameText, TextView countText, LuminescenceView luminescenceView,
      ConstraintLayout messagesLayout, ReleaseGestureView releaseGestureView, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.nameText = nameText;
    this.countText = countText;
    this.luminescenceView = luminescenceView;
    this.messagesLayout = messagesLayout;
    this.releaseGestureView = releaseGestureView;
    this.hintText = hintText;
    this.releaseGesture = releaseGestureView;
    this.messages = messagesLayout;
  }

  public abstract void setCaptured(Boolean captured);

  /**
   * Returns the stored field unchanged, so it is null before setCaptured has been called.
   */
  public Boolean getCaptured() {
    return mCaptured;
  }

  public abstract void setAnimal(AnimalModel animal);

  public AnimalModel getAnimal() {
    return mAnimal;
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with the default component. attachToRoot
   * decides whether the new view is added to root, while root still supplies the layout
   * parameters.
   */
  public static CapturedAnimalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_captured_animal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
