/*
 * Concrete binding for the item detail layout that maps five views by layout id into the parent's
 * fields and binds no variables. The constructor builds the slot array, tags the root so the
 * binding can be found from it, and requests a first pass that only clears the pending bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import art.teamlab.ginza456_and_teamlab.R;

import androidx.databinding.DataBindingComponent;

public class ItemDetailViewBinding extends ItemDetailBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 hold the title, graph, ruby, name and description views, and the
        // constructor casts by these exact indexes.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.graph, 2);
        sViewsWithIds.put(R.id.japanese_ruby, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    public final ConstraintLayout rootLayout;
    public long pendingFlags = -1L;


    public ItemDetailViewBinding(DataBindingComponent buildComponent, View view) {
        // There are six slots: the root at 0 plus the five id-mapped views.
        this(buildComponent, view, ViewDataBinding.mapBindings(buildComponent, view, 6, null, sViewsWithIds));
    }

    private ItemDetailViewBinding(DataBindingComponent buildComponent, View view, Object[] bindings) {
        // The parent's order is description, graph, ruby, name, then title, which is slots 5, 2,
        // 3, 4 and 1.
        super(buildComponent, view, 0, (TextView) bindings[5], (ImageView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 0 is the only dirty bit, and hasPendingBindings stays true until the scheduled
            // executeBindings clears it.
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
        return false;
    }
}
