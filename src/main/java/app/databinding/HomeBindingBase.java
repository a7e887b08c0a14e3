/*
 * Abstract base for the home screen binding that stores the located views as public final fields.
 * They are set once in the constructor, after ViewDataBinding receives the binding component, root
 * and local field count. The constructor's view parameters follow the alphabetical order of their
 * names, and HomeBinding must pass its mapped slots in that same order.
 */
package app.databinding;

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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;

public abstract class HomeBindingBase extends ViewDataBinding {

    public HomeBindingBase(final Object _bindingComponent, final View _root, final int _localFieldCount, final AppBarLayout appBar, final ImageView background, final View blackOverlay, final View border, final TextView caughtAnimals, final ConstraintLayout collectedAnimalsContainer, final DrawerLayout drawerLayout, final Button findAnimals, final Guideline guidelineCaughtCount, final Guideline guidelineEnd, final Guideline guidelineStart, final ImageView logoApp, final NavigationView navigationView, final Toolbar toolbar, final TextView totalAnimals, final WaveView wave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.blackOverlay = blackOverlay;
        this.caughtAnimals = caughtAnimals;
        this.collectedAnimalsContainer = collectedAnimalsContainer;
        this.drawerLayout = drawerLayout;
        this.findAnimals = findAnimals;
        this.logoApp = logoApp;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
        this.totalAnimals = totalAnimals;
        this.wave = wave;
    }
	
    /**
     * Holds the view with the background id, slot 1 in HomeBinding's map.
     */
    public final ImageView background;
	
    /**
     * Receives the view mapped from the black id in HomeBinding.
     */
    public final View blackOverlay;
	
    public final TextView caughtAnimals;
	
    public final ConstraintLayout collectedAnimalsContainer;
	
    /**
     * Also the layout root, since HomeBinding passes slot 0 here.
     */
    public final DrawerLayout drawerLayout;
	
    public final Button findAnimals;
	
    public final ImageView logoApp;
	
    public final NavigationView navigationView;
	
    public final Toolbar toolbar;
	
    public final TextView totalAnimals;
	
    public final WaveView wave;
	
	public static final int DEFAULT_INDEX = 0;
}
