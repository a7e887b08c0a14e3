/*
 * Abstract base for instruction screens that receives the layout's scroll view, text views,
 * guidelines, Lottie view and toolbar, but stores only the toolbar as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class InstructionBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public InstructionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ScrollView scrollView, TextView descriptionHowToCapture,
                                 TextView descriptionTipsOnCapturing, Guideline guidelineBottom,
                                 Guideline guidelineEnd, Guideline guidelineStart,
                                 TextView headerHowToCapture, TextView headerTipsOnCapturing,
                                 LottieAnimationView lottieView, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar is the one view a caller can reach through this base type.
        this.toolbar = toolbar;
    }

    public static final int DEFAULT_ID = 0;
}
