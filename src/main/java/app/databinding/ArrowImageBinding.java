/*
 * Abstract base for a single-arrow-image layout; the constructor only forwards the component, root
 * and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ArrowImageBinding extends ViewDataBinding {
    public ArrowImageBinding(Object _bindingComponent, View _root,
                                int _localFieldCount, ImageView arrowImage) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
