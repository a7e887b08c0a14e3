/*
 * Declares an abstract binding that exposes a single CompleteNotificationView, which the
 * constructor assigns once from the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.ui.animalsearch.complete.CompleteNotificationView;

public abstract class CompleteNotificationBinding extends ViewDataBinding {
  /**
   * Constant fixed at 0 by the static block below.
   */
  public static final int NONE;

  static {
    NONE = 0;
  }

  public final CompleteNotificationView completeNotification;

  public CompleteNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompleteNotificationView completeNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeNotification = completeNotification;
  }
}
