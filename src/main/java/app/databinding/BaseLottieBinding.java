/*
 * Base binding for a layout with a Lottie animation view and a title text view. The two Guideline
 * arguments are accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class BaseLottieBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  // The name UnlockNotificationView uses for the message text.
  public final TextView text;

  public BaseLottieBinding(
      Object bindingComponent,
      View root,
      int DEFAULT_INDEX,
      Guideline guidelineEnd,
      Guideline guidelineStart,
      LottieAnimationView animationView,
      TextView titleText) {
    super(bindingComponent, root, DEFAULT_INDEX);
    this.animationView = animationView;
    this.titleText = titleText;
    // text and titleText refer to the same TextView, so a change made through either name shows in
    // the other.
    this.text = titleText;
  }

}
