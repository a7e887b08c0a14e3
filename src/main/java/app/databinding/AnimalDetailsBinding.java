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

/**
 * Details-screen binding exposing 31 views plus the animal variable.
 */
public abstract class AnimalDetailsBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final TextView foodText;

  public final TextView caughtCountText;

  public final ImageButton backButton;

  public final TextView featuresText;

  public final TextView habitatText;

  public final TextView behaviorText;

  public final TextView headerEcology;

  public final TextView profileTitle;

  public final TextView headerRelationshipWithHumans;

  public final ImageView animalImage;

  public final TextView detailsLockedMessage;

  public final TextView profileLockedMessage;

  public final TextView specialLockedMessage;

  public final ImageView thumbnailImage;

  public final TextView nameText;

  public final TextView subtitleText;

  public final TextView descriptionText;

  public final UnlockNotificationView unlockNotification;

  public final TextView classificationText;

  public final RedListGraph redListGraph;

  public final TextView specialNoteText;

  public final TextView scientificNameText;

  public final ScrollView scrollView;

  public final TextView bodySizeText;

  public final TextView foodHeader;

  public final TextView featuresHeader;

  public final TextView habitatHeader;

  public final TextView behaviorHeader;

  public final TextView bodySizeHeader;

  public final VideoView videoView;

  public final ImageView videoIcon;

  /**
   * Null until setAnimal is called.
   */
  public AnimalModel mAnimal;

  /**
   * Takes 38 views by position. The three spacers, both guidelines, extraText1 and extraText2 are
   * accepted but not stored. Most neighbours are TextViews, so a shifted argument still compiles
   * but lands in the wrong field.
   */
  public AnimalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView foodText, TextView caughtCountText, ImageButton backButton, TextView featuresText,
      View firstSpacer, View secondSpacer, View thirdSpacer, TextView habitatText,
      Guideline startGuideline, Guideline endGuideline, TextView behaviorText,
      TextView headerEcology, TextView profileTitle, TextView headerRelationshipWithHumans, ImageView animalImage,
      TextView detailsLockedMessage, TextView profileLockedMessage, TextView specialLockedMessage, ImageView thumbnailImage,
      TextView nameText, TextView subtitleText, TextView descriptionText,
      UnlockNotificationView unlockNotification, TextView classificationText, RedListGraph redListGraph,
      TextView specialNoteText, TextView scientificNameText, ScrollView scrollView, TextView bodySizeText,
      TextView foodHeader, TextView featuresHeader, TextView habitatHeader, TextView extraText1,
      TextView behaviorHeader, TextView extraText2, TextView bodySizeHeader, VideoView videoView,
      ImageView videoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foodText = foodText;
    this.caughtCountText = caughtCountText;
    this.backButton = backButton;
    this.featuresText = featuresText;
    this.habitatText = habitatText;
    this.behaviorText = behaviorText;
    this.headerEcology = headerEcology;
    this.profileTitle = profileTitle;
    this.headerRelationshipWithHumans = headerRelationshipWithHumans;
    this.animalImage = animalImage;
    this.detailsLockedMessage = detailsLockedMessage;
    this.profileLockedMessage = profileLockedMessage;
    this.specialLockedMessage = specialLockedMessage;
    this.thumbnailImage = thumbnailImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.unlockNotification = unlockNotification;
    this.classificationText = classificationText;
    this.redListGraph = redListGraph;
    this.specialNoteText = specialNoteText;
    this.scientificNameText = scientificNameText;
    this.scrollView = scrollView;
    this.bodySizeText = bodySizeText;
    this.foodHeader = foodHeader;
    this.featuresHeader = featuresHeader;
    this.habitatHeader = habitatHeader;
    this.behaviorHeader = behaviorHeader;
    this.bodySizeHeader = bodySizeHeader;
    this.videoView = videoView;
    this.videoIcon = videoIcon;
  }

  public abstract void setAnimal(AnimalModel animal);
}
