/*
 * Base binding of a tutorial page. Both setPage and setOption end in the subclass's setOption,
 * which receives the TutorialPage. Of the views passed to the constructor, only countText and
 * titleText are kept.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.di.providers.TutorialPage;

public abstract class ViewTutorialConceptBinding extends ViewDataBinding {
    public ViewTutorialConceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView countText, Guideline guidelineEnd,
                                 Guideline guidelineStart, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.titleText = titleText;
    }

    public static final int DEFAULT_ID = 0;
    /**
     * Stays null until setOption or setPage is first called.
     */
    public TutorialPage option;
    public final TextView countText;
    public final TextView titleText;

    /**
     * AnimalInfoViewBinding stores the page in option and binds its description, title and image
     * resources to countText, titleText and the icon.
     */
    public abstract void setOption(TutorialPage option);

    /** The name TutorialAdapter binds its pages by. */
    public void setPage(TutorialPage page) {
        setOption(page);
    }
}
