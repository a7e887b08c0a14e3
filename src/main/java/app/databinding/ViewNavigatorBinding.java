/*
 * Base binding of the view_navigator layout, with inflate() as its entry point. inflate() asks
 * data binding to inflate the layout and returns the concrete subclass, typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import art.teamlab.ginza456_and_teamlab.R;

/**
 * Only the Lottie view, message and next button are kept. The three Guideline arguments are
 * accepted but not stored as fields.
 */
public abstract class ViewNavigatorBinding extends ViewDataBinding {

    public ViewNavigatorBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final Guideline guidelineEnd, final Guideline guidelineImage, final Guideline guidelineStart, LottieAnimationView lottieView, TextView message, final ImageButton nextButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieView = lottieView;
        this.message = message;
        this.nextButton = nextButton;
    }
    public final LottieAnimationView lottieView;
    public final TextView message;
	public final ImageButton nextButton;
	
	public static final int DEFAULT_INDEX = 0;


    /**
     * attachToRoot follows LayoutInflater's rule: when it is false, root only supplies layout
     * parameters and the new view is left unattached, and root may then be null.
     */
    public static ViewNavigatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {

        // Uses the process-wide default DataBindingComponent, so any component set through
        // DataBindingUtil applies here too.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_navigator, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }
}
