/*
 * Binding for a collection screen layout that only locates views and exposes them. No variables
 * are bound, so setVariable() returns false for every id and executeBindings() merely clears the
 * pending flag. The static ID map assigns each child view a slot in the array that mapBindings()
 * fills. The private constructor hands those slots to CollectionBindingBase in that class's
 * parameter order, and slot 0 holds the root ConstraintLayout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import art.teamlab.forest.ui.collection.SortingButton;
import art.teamlab.ginza456_and_teamlab.R;

public class CollectionBinding extends CollectionBindingBase {

    /**
     * Maps view ids to array slots: toolbar 1, caught count 2, recycler view 3, sorting button 4;
     * slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout root;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.caught_count, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.sorting, 4);
    }

    public CollectionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, CollectionBinding.sViewsWithIds));
    }

    private CollectionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments are reordered to match the base signature; for example, the toolbar in slot 1
        // is passed last.
        super(bindingComponent, root, 0, (TextView)bindings[2], (RecyclerView)bindings[3], (SortingButton)bindings[4], (Toolbar)bindings[1]);
        (this.root = (ConstraintLayout)bindings[0]).setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        synchronized (this) {
            // Bit 1 is the initial-rebind bit. With no bound variables, executeBindings() only clears it.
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
