/*
 * Binding for the complete-notification layout. The public constructor maps the roots into a
 * one-slot array, and the private one hands slot 0 to the superclass. A single dirty flag, guarded
 * by this object's lock, links invalidateAll(), hasPendingBindings() and executeBindings().
 * Observed fields and variables are always refused, so that flag is the only state the class
 * keeps.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.ui.animalsearch.complete.CompleteNotificationView;

/**
 * Binds a layout with several roots. The first root goes to the superclass, and all roots are
 * passed to mapBindings(). No variables are bound, so executeBindings() only clears the flags.
 */
public class CompleteNotificationBindingImpl extends CompleteNotificationBinding {

    /**
     * Instance initialisers run after super() returns, so this reads the inherited
     * completeNotification only once the superclass constructor has finished.
     */
    final CompleteNotificationView notificationView = completeNotification;

    public CompleteNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // One slot and no id map, so only the notification view is captured.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 1, null, null));
    }

    private CompleteNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (CompleteNotificationView)bindings[0] );
        this.notificationView.setTag(null);
        setRootTag(roots);
        synchronized(this) {
                // The flag is set under the lock before requestRebind() so that the first pass
                // sees pending work; hasPendingBindings() stays true until executeBindings()
                // zeroes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldValue) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor replaces this with 0x1 once super() returns.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
