/*
 * Declares the abstract binding for a toolbar-and-content layout. The constructor receives the
 * content scroll view, the description, three guidelines and the toolbar, and exposes the Toolbar
 * as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContentBinding extends ViewDataBinding {
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final Toolbar toolbar;

  public ToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView content, TextView description, Guideline guidelineBottom,
      Guideline guidelineEnd, Guideline guidelineStart, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
