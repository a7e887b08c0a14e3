/*
 * Abstract binding for an animal search screen that keeps final references to its bow control,
 * captured-animal view, texts, completion container, close button and how-to-use view, and takes
 * search state, captured animal and progress through abstract setters a concrete class implements.
 */
package app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.animals.capture.AnimalSearchState;
import app.ui.navigation.CapturedAnimalInfo;
import art.teamlab.forest.ui.animalsearch.bow.BowOperationView;
import art.teamlab.forest.ui.animalsearch.capturedanimal.CapturedAnimalView;
import art.teamlab.forest.ui.animalsearch.complete.CompleteNotificationContainer;
import art.teamlab.forest.ui.animalsearch.howtouse.HowToUseView;

public abstract class AnimalSearchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final BowOperationView bowOperation;

  public final CapturedAnimalView capturedAnimalView;

  public final TextView statusText;

  public final CompleteNotificationContainer completeContainer;

  public final ImageButton closeButton;

  public final HowToUseView howToUseView;

  public final TextView hintText;

  /**
   * Null until a value is assigned; the constructor leaves all three variables unset.
   */
  public AnimalSearchState mSearchState;

  public CapturedAnimalInfo mCapturedAnimal;

  /**
   * Boxed Float, so progress may be null as well as a number.
   */
  public Float mProgress;

  static {
    // Assigned once here, so the constant is zero.
    DEFAULT_VALUE = 0;
  }

  /**
   * Passes the first three arguments to ViewDataBinding, then stores seven of the nine view
   * arguments in the matching final fields.
   */
  public AnimalSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BowOperationView bowOperation, CapturedAnimalView capturedAnimalView, TextView statusText,
      CompleteNotificationContainer completeContainer, TextView instructionText,
      ImageButton closeButton, HowToUseView howToUseView, TextureView rtspContainer,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bowOperation = bowOperation;
    this.capturedAnimalView = capturedAnimalView;
    this.statusText = statusText;
    this.completeContainer = completeContainer;
    this.closeButton = closeButton;
    this.howToUseView = howToUseView;
    this.hintText = hintText;
  }

  public abstract void setSearchState(AnimalSearchState searchState);

  public abstract void setCapturedAnimal(CapturedAnimalInfo capturedAnimal);

  public abstract void setProgress(Float progress);
}
