/*
 * Base binding that holds a single ImageView. The constructor's DEFAULT_INDEX parameter shadows
 * the constant and is passed on as the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseImageBinding extends ViewDataBinding {

  public static final int DEFAULT_INDEX = 0;

  public final ImageView imageView;

  public BaseImageBinding(
      Object bindingComponent,
      View root,
      int DEFAULT_INDEX,
      ImageView imageView) {
    super(bindingComponent, root, DEFAULT_INDEX);
    this.imageView = imageView;
  }

}
