/*
 * Binding for the home screen layout, whose root is a DrawerLayout. It only locates views and
 * exposes them through HomeBindingBase, and binds no variables. mapBindings() fills a 16-slot
 * array: slot 0 with the root and slots 1 to 15 with the views whose ids are listed in the static
 * map. The private constructor passes those slots to the base in the base's parameter order, which
 * is alphabetical by name rather than by slot. executeBindings() only clears the single pending
 * bit set at construction or by invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import art.teamlab.forest.ui.home.WaveView;
import art.teamlab.ginza456_and_teamlab.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public class HomeBinding extends HomeBindingBase {

    /**
     * The size of 16 given to mapBindings() is one more than the highest slot here, leaving slot 0
     * for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.black, 4);
        sViewsWithIds.put(R.id.logo_app, 5);
        sViewsWithIds.put(R.id.wave, 6);
        sViewsWithIds.put(R.id.find_animals, 7);
        sViewsWithIds.put(R.id.collected_animals_container, 8);
        sViewsWithIds.put(R.id.guideline_caught_count, 9);
        sViewsWithIds.put(R.id.guideline_start, 10);
        sViewsWithIds.put(R.id.guideline_end, 11);
        sViewsWithIds.put(R.id.border, 12);
        sViewsWithIds.put(R.id.caught_animals, 13);
        sViewsWithIds.put(R.id.total_animals, 14);
        sViewsWithIds.put(R.id.navigation_view, 15);
    }

    public HomeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, HomeBinding.sViewsWithIds));
    }

    private HomeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots are not in argument order: for example, guideline_end (slot 11) is passed before
        // guideline_start (slot 10), and the root DrawerLayout in slot 0 is the seventh view
        // argument.
        super(bindingComponent, root, 0, (AppBarLayout)bindings[2], (ImageView)bindings[1], (View)bindings[4], (View)bindings[12], (TextView)bindings[13], (ConstraintLayout)bindings[8], (DrawerLayout)bindings[0], (Button)bindings[7], (Guideline)bindings[9], (Guideline)bindings[11], (Guideline)bindings[10], (ImageView)bindings[5], (NavigationView)bindings[15], (Toolbar)bindings[3], (TextView)bindings[14], (WaveView)bindings[6]);
        // The root has no field of its own here; drawerLayout from the base refers to the same
        // view, so clearing its tag clears the root's layout tag.
        this.drawerLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Bit 1 is the initial-rebind bit. executeBindings() only clears it, since nothing is bound.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
