/*
 * Declares the abstract data-binding class for an animal details screen. It holds final references
 * to the screen's text views, images, back button, scroll container, red-list graph, unlock
 * notification and video view, plus the bound AnimalModel. A concrete subclass passes the located
 * views into the constructor once, and callers then hand the model over through setAnimal.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.model.AnimalModel;
import art.teamlab.forest.ui.animaldetails.RedListGraph;
import art.teamlab.forest.ui.animaldetails.UnlockNotificationView;

public abstract class AnimalDetailsBinding extends ViewDataBinding {
  /**
   * Constant assigned 0 in the static block below; because it is final, it can never change
   * afterwards.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageButton backButton;

  public final TextView nameText;

  public final TextView descriptionText;

  public final TextView habitatText;

  public final TextView conservationText;

  public final TextView statusText;

  public final TextView countText;

  public final ImageView animalImage;

  public final TextView sizeText;

  public final TextView weightText;

  public final TextView lifespanText;

  public final ImageView thumbnailImage;

  public final TextView dietText;

  public final TextView sightingText;

  public final TextView locationText;

  public final UnlockNotificationView unlockNotification;

  public final TextView infoText;

  public final RedListGraph redListGraph;

  public final TextView summaryText;

  public final TextView detailText;

  public final ScrollView scrollContainer;

  public final TextView tagText;

  public final TextView speciesText;

  public final TextView linkText;

  public final TextView noteText;

  public final TextView captionText;

  public final TextView videoCaption;

  public final VideoView videoView;

  public final ImageView heroImage;

  /**
   * Holds the model handed to the binding and starts null. As a public non-final field it can also
   * be read or replaced directly, bypassing setAnimal.
   */
  public AnimalModel mAnimal;

  /**
   * Receives each view already located in the inflated hierarchy. The fields are assigned once
   * here and stay final, so a binding can never be pointed at different views later.
   */
  public AnimalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageButton backButton, TextView nameText,
      View firstSpacer, View secondSpacer, View thirdSpacer, TextView descriptionText,
      Guideline startGuideline, Guideline endGuideline, TextView habitatText,
      TextView conservationText, TextView statusText, TextView countText, ImageView animalImage,
      TextView sizeText, TextView weightText, TextView lifespanText, ImageView thumbnailImage,
      TextView dietText, TextView sightingText, TextView locationText,
      UnlockNotificationView unlockNotification, TextView infoText, RedListGraph redListGraph,
      TextView summaryText, TextView detailText, ScrollView scrollContainer, TextView tagText,
      TextView speciesText, TextView linkText, TextView noteText, TextView extraText1,
      TextView captionText, TextView extraText2, TextView videoCaption, VideoView videoView,
      ImageView heroImage) {
    // Java requires this call first; ViewDataBinding records the component, the root view and the
    // count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backButton = backButton;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.habitatText = habitatText;
    this.conservationText = conservationText;
    this.statusText = statusText;
    this.countText = countText;
    this.animalImage = animalImage;
    this.sizeText = sizeText;
    this.weightText = weightText;
    this.lifespanText = lifespanText;
    this.thumbnailImage = thumbnailImage;
    this.dietText = dietText;
    this.sightingText = sightingText;
    this.locationText = locationText;
    this.unlockNotification = unlockNotification;
    this.infoText = infoText;
    this.redListGraph = redListGraph;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.scrollContainer = scrollContainer;
    this.tagText = tagText;
    this.speciesText = speciesText;
    this.linkText = linkText;
    this.noteText = noteText;
    this.captionText = captionText;
    this.videoCaption = videoCaption;
    this.videoView = videoView;
    this.heroImage = heroImage;
  }

  /**
   * Abstract, so the concrete binding decides how the model is stored and when the views are
   * refreshed from it.
   */
  public abstract void setAnimal(AnimalModel animal);
}
