/*
 * Concrete binding for the tabbed pager layout; it finds the pager, tab indicator and toolbar by
 * id and hands them to TabBarBinding, binding no variables. Its only state is a single pending
 * bit, which the constructor and invalidateAll raise and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import art.teamlab.ginza456_and_teamlab.R;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

public class ViewPagerBinding extends TabBarBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the pager, slot 2 is the indicator that becomes tabLayout, and slot 3 is the
        // toolbar.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    public final ConstraintLayout rootLayout;

    public long pendingFlags = -1L;


    public ViewPagerBinding(DataBindingComponent buildComponent, View view) {
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 4, null, sViewsWithIds));
    }

    private ViewPagerBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        // The parent's order is tab layout, toolbar, pager, which is slots 2, 3 and 1.
        super(buildComponent, view, 0, (TabLayout) bindings[2], (Toolbar) bindings[3], (ViewPager2) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, and this binding is stored under R.id.dataBinding so it
        // can be fetched from the view later.
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so false is returned for any id.
        return false;
    }
}
