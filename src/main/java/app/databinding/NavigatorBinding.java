/*
 * Binding that switches between a navigator view and a text label based on the current
 * NavigationStep. Only INSTRUCTION_CAPTURE_WALL_ANIMAL shows the label and hides the navigator;
 * every other step, null included, does the reverse. setInstruction() and invalidateAll() mark
 * bits in dirtyFlags and call requestRebind(). executeBindings() takes and clears those bits under
 * the lock and applies visibility only when bit 2 or bit 4 was set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.animals.capture.CaptureState;
import app.ui.navigation.NavigationStep;
import art.teamlab.forest.ui.animalsearch.howtouse.NavigatorView;
import art.teamlab.ginza456_and_teamlab.R;

public class NavigatorBinding extends ViewHowToUseBinding
{
	@Override
	public void setCaptureState(CaptureState state)
	{
	}
	
	@Override
	public void setInstruction(NavigationStep step)
	{
		this.instruction = step;
		synchronized (this) {
			// Bit 2 marks the instruction. Mask 6 in executeBindings() covers it and the initial bit 4.
			this.dirtyFlags |= 2L;
		}
		// Property id 5 matches the variable id accepted by setVariable().
		this.notifyPropertyChanged(5);
		this.requestRebind();
	}
	
	public long dirtyFlags = -1L;
	
	public final ConstraintLayout root;
    
	public NavigatorBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view)
    {
        // Without an ID map, mapBindings() fills three slots from tagged views: 0 the root, 1 the
        // label, 2 the navigator.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }
	
	private NavigatorBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings)
    {
        super(bindingComponent, view, 0, (NavigatorView)bindings[2], (TextView)bindings[1]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
		this.navigator.setTag(null);
		this.label.setTag(null);
        view.setTag(R.id.dataBinding, (Object)this);
   
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        
		this.requestRebind();
    }
	
	@Override
	public void executeBindings()
	{
		long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
		
		NavigationStep step = instruction;
		
		// These defaults are applied only when the mask below matches; otherwise no view is
		// touched.
		int labelVis = View.GONE;
		int navigatorVis = View.VISIBLE;
		
		if((dirtyFlags & 6) != 0)
		{
			// Example: for INSTRUCTION_CAPTURE_WALL_ANIMAL, isCaptureWall is true, so the label
			// becomes VISIBLE and the navigator GONE.
			boolean isNotCaptureWall = step != NavigationStep.INSTRUCTION_CAPTURE_WALL_ANIMAL;
			boolean isCaptureWall = step == NavigationStep.INSTRUCTION_CAPTURE_WALL_ANIMAL;
			
			if((dirtyFlags & 6) != 0)
			{
				if(isNotCaptureWall)
					dirtyFlags |= 16L;
				else
					dirtyFlags |= 8L;
			}
			if((dirtyFlags & 6) != 0)
			{
				if(isCaptureWall)
					dirtyFlags |= 64L;
				else
					dirtyFlags |= 32L;
			}
			
			labelVis = isNotCaptureWall ? View.GONE : View.VISIBLE;
			navigatorVis = isCaptureWall ? View.GONE : View.VISIBLE;
		}
		
		if ((dirtyFlags & 6) != 0L)
		{
			this.navigator.setVisibility(navigatorVis);
			this.label.setVisibility(labelVis);
		}
	}
	
	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) 
		{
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
			// Assigns rather than ORs, which drops any pending instruction bit, since bit 4 alone
			// triggers a full refresh.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
		case 5: setInstruction((NavigationStep) variable); return true;
		}
		return false;
	}
}
