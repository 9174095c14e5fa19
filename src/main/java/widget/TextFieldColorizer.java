package widget;

import android.content.res.ColorStateList;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

/**
 * Tints a text field's underline (its background) with one color.
 */
public class TextFieldColorizer {
    private final EditText field;

    public TextFieldColorizer(EditText field) {
        this.field = field;
    }

    public void setColor(int color) {
        ViewCompat.setBackgroundTintList(field, ColorStateList.valueOf(color));
    }
}
