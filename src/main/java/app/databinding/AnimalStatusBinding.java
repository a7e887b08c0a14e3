/*
 * Abstract base for a status layout with an icon and three text views, holding the capture state
 * and progress that concrete subclasses read when they bind. setState and setProgress are the
 * entry points that subclasses implement to store a value, flag it as dirty and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.animals.capture.CaptureState;

public abstract class AnimalStatusBinding extends ViewDataBinding {
    public AnimalStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView iconView, TextView statusText,
                                  TextView hintText, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.statusText = statusText;
        this.hintText = hintText;
        this.captionText = captionText;
    }

    public static final int DEFAULT_ID = 0;

    public final ImageView iconView;

    public final TextView statusText;
    public final TextView hintText;
    public final TextView captionText;

    public CaptureState state;
    public Float progress;

    public abstract void setState(CaptureState state);

    public abstract void setProgress(Float progress);
}
