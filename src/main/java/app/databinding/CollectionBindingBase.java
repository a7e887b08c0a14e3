/*
 * Abstract base that holds the collection screen's caught-count text, recycler view, sorting
 * button and toolbar as public final fields. The constructor passes the binding component, root
 * and local field count on to ViewDataBinding, then sets each field once from its arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import art.teamlab.forest.ui.collection.SortingButton;

public abstract class CollectionBindingBase extends ViewDataBinding
{
    public CollectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView caughtCount, RecyclerView recyclerView, SortingButton sorting, Toolbar toolbar)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.caughtCount = (TextView) caughtCount;
        this.recyclerView = (RecyclerView) recyclerView;
        this.sorting = (SortingButton) sorting;
        this.toolbar = (Toolbar) toolbar;
    }

    public final TextView caughtCount;
    public final RecyclerView recyclerView;
    public final SortingButton sorting;
    
    public final Toolbar toolbar;
	
	public static final int DEFAULT_INDEX = 0;
}
