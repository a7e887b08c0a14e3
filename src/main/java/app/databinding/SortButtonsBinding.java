package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class SortButtonsBinding extends ViewDataBinding {

    public final ImageButton currentButton;
    public final ImageButton sortingButton;

    /**
     * guideline is accepted for the layout but not kept; only the two buttons are exposed.
     */
    public SortButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageButton currentButton, Guideline guideline,
                                 ImageButton sortingButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentButton = currentButton;
        this.sortingButton = sortingButton;
    }

    public static final int DEFAULT_ID = 0;
}
