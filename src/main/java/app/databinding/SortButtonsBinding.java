/*
 * Abstract base for the sorting button layout, exposing its current and sorting image buttons and
 * using the root view as the click target; the guideline passed in is not stored. inflate builds
 * that layout through data binding with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

public abstract class SortButtonsBinding extends ViewDataBinding {

    public final ImageButton currentButton;
    public final ImageButton sortingButton;
    // The view SortingButton takes clicks on: the whole button.
    public final View clickTarget;

    public SortButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageButton currentButton, Guideline guideline,
                                 ImageButton sortingButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentButton = currentButton;
        this.sortingButton = sortingButton;
        this.clickTarget = _root;
    }

    public static final int DEFAULT_ID = 0;

    public static SortButtonsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result of inflateInternal is cast to SortButtonsBinding here, and with
        // attachToRoot set to true the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sorting_button, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
