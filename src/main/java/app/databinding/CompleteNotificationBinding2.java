package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.ui.animalsearch.complete.CompleteNotificationView;

/**
 * Binds a layout with several roots. The first root goes to the superclass, and all roots are
 * passed to r(). No variables are bound, so c() only clears the flags.
 */
public class CompleteNotificationBinding2 extends CompleteNotificationBinding {

    public CompleteNotificationBinding2(m.n.d_2 bindingComponent, View[] roots) {
        // One slot and no id map, so only the notification view is captured.
        this(bindingComponent, roots, ViewDataBinding.k(bindingComponent, roots, 1, null));
    }

    private CompleteNotificationBinding2(m.n.d_2 bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (CompleteNotificationView)bindings[0] );
        this.notificationView.setTag(null);
        r(roots);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        o();
    }

    @Override
    public boolean f() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean l(int fieldId, Object object, int fieldValue) {
        return false;
    }

    @Override
    public void c() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor replaces this with 0x1 once super() returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
