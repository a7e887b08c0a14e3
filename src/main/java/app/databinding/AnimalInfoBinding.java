/*
 * Abstract binding exposing a thumbnail image and name text for one AnimalModel, with setModel
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import art.teamlab.forest.model.AnimalModel;

public abstract class AnimalInfoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public AnimalModel mModel;

  public final ImageView thumbnail;

  public final TextView nameText;

  static {
    DEFAULT_VALUE = 0;
  }

  public AnimalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.nameText = nameText;
  }

  public abstract void setModel(AnimalModel model);

  /**
   * Returns mModel directly; the constructor never assigns it, so it is null until set.
   */
  public AnimalModel getModel() {
    return mModel;
  }
}
