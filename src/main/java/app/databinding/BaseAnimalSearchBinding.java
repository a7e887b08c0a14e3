/*
 * Base binding for layouts that show a TutorialPage through two text views. Subclasses implement
 * setViewModel to store the page in viewModel and rebind, and setPage simply forwards to it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.di.providers.TutorialPage;

public abstract class BaseAnimalSearchBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  public TutorialPage viewModel;

  public final TextView primaryText;

  public final TextView secondaryText;

  /**
   * Only the two text views are kept; the three Guideline arguments are accepted but not stored.
   */
  public BaseAnimalSearchBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      TextView primaryText,
      Guideline guidelineEnd,
      Guideline guidelineStart,
      Guideline guidelineTitleTop,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setViewModel(@Nullable TutorialPage viewModel);

  /** The name TutorialAdapter binds its pages by. */
  public void setPage(@Nullable TutorialPage page) {
    setViewModel(page);
  }

}
