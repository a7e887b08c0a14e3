/*
 * Abstract base for a binding that exposes a plain ImageView and a BowAnimationView as public
 * final fields, assigned once from the constructor's arguments after the binding component, root
 * and local field count go to ViewDataBinding; DEFAULT_INDEX is a constant 0.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.ui.animalsearch.bow.BowAnimationView;

public abstract class BowAnimationBindingBase extends ViewDataBinding
{
    public BowAnimationBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, BowAnimationView animationView)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = (ImageView) image;
        this.animationView = (BowAnimationView) animationView;
    }   
		
    public final ImageView image;
	
    public final BowAnimationView animationView;
   
	public static final int DEFAULT_INDEX = 0;
}
