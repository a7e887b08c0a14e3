/*
 * Abstract base of a binding that exposes the name and description text views and a BowViewModel
 * slot, which the subclass fills through setViewModel. The redlistLine view passed to the
 * constructor is not kept, so subclasses can reach only the two text views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.animals.list.BowViewModel;

public abstract class FragmentSortingBottomSheetDialogBinding extends ViewDataBinding {

    public final TextView nameText;

    public FragmentSortingBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   View redlistLine, TextView nameText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.descriptionText = descriptionText;
    }

    /**
     * Public and mutable, so subclass binding code reads it directly.
     */
    public BowViewModel viewModel;

    public final TextView descriptionText;

    public static final int DEFAULT_ID = 0;

    /**
     * Subclasses such as SortHeaderBinding store the model in viewModel, mark it dirty and request
     * a rebind; the field stays null until this is called.
     */
    public abstract void setViewModel(BowViewModel viewModel);
}
