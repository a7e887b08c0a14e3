/*
 * Abstract base for an item detail layout, exposing the description text, graph image, Japanese
 * ruby text and name text as final fields. The title view is accepted by the constructor but kept
 * in no field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    public final TextView descriptionText;
    public final ImageView graphImage;
    public final TextView japaneseRubyText;
    public final TextView nameText;

    public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView descriptionText, ImageView graphImage,
                                TextView japaneseRubyText, TextView nameText, TextView titleDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.graphImage = graphImage;
        this.japaneseRubyText = japaneseRubyText;
        this.nameText = nameText;
    }

    public static final int DEFAULT_ID = 0;
}
