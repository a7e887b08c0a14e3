/*
 * Declares the abstract binding for an icon-and-text layout. It exposes the ImageView and the
 * TextView as final fields set once by the constructor, and inflate creates a binding through
 * ViewDataBinding.inflateInternal with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

public abstract class IconTextBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final ImageView icon;

  public final TextView text;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineEnd, Guideline guidelineStart, ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  /**
   * attachToRoot decides whether the inflated view is added to root. The returned object is
   * whatever binding is registered for the layout resource passed here.
   */
  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_complete_notification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
