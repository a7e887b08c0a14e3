/*
 * Base of the how-to-use binding. The generated subclass passes the navigator and label views
 * through this constructor and implements the setters for its CaptureState and NavigationStep
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.animals.capture.CaptureState;
import app.ui.navigation.NavigationStep;
import art.teamlab.forest.ui.animalsearch.howtouse.NavigatorView;

/**
 * Holds the navigator and label views and the current instruction. The subclass's setInstruction
 * stores that instruction and marks it dirty.
 */
public abstract class ViewHowToUseBinding extends ViewDataBinding
{
    public ViewHowToUseBinding(Object bindingComponent, View _root, int _localFieldCount, NavigatorView navigator, TextView label)
    {
        super(bindingComponent, _root, _localFieldCount);
        this.navigator = (NavigatorView) navigator;
        this.label = (TextView) label;
    }
	
	public abstract void setCaptureState(CaptureState p);
   
	/**
	 * Null until the subclass's setInstruction stores a step.
	 */
	public NavigationStep instruction;
    
    public abstract void setInstruction(NavigationStep p);
	
	public final NavigatorView navigator;
    
	public final TextView label;
	
	public static final int DEFAULT_INDEX = 0;
}
