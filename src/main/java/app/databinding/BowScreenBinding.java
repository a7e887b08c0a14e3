/*
 * Abstract base for the bow capture screen binding, exposing the pull-arrow animation,
 * instruction, capturable animal and focus views as final fields. It holds a capture state for
 * subclasses to bind from and declares setState and setProgress for them to implement. Progress
 * has no field here, so each implementation of setProgress decides where the value goes.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.animals.capture.CaptureState;
import art.teamlab.forest.ui.animalsearch.bow.BowInstructionView;
import art.teamlab.forest.ui.animalsearch.bow.CapturableAnimalView;
import art.teamlab.forest.ui.animalsearch.bow.FocusView;
import art.teamlab.forest.ui.animalsearch.bow.PullArrowAnimationView;

public abstract class BowScreenBinding extends ViewDataBinding {

    public final PullArrowAnimationView pullArrowView;
    public final BowInstructionView instructionView;
    public final CapturableAnimalView animalView;
    public final FocusView focusView;
    public static final int DEFAULT_ID = 0;

    public CaptureState state;

    public BowScreenBinding(Object bindingComponent, View root,
                               int localFieldCount, PullArrowAnimationView pullArrowView,
                               BowInstructionView instructionView, CapturableAnimalView animalView,
                               FocusView focus) {
        super(bindingComponent, root, localFieldCount);
        this.pullArrowView = pullArrowView;
        this.instructionView = instructionView;
        this.animalView = animalView;
        this.focusView = focus;
    }

    public abstract void setState(CaptureState state);

    public abstract void setProgress(Float progress);
}
