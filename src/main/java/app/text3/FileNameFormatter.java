/*
 * Reduces a path to its last name component for display. The three factories differ only in the
 * string resource returned when the value is exactly File.separator.
 */
package app.text3;

import format.TextFormatter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;

import java.io.File;

public class FileNameFormatter implements TextFormatter {

    private final Context context;
    private final int textResId;

    private FileNameFormatter(Context context, int textResId) {
        this.context = context;
        this.textResId = textResId;
    }

    public static FileNameFormatter forTitle(Context context) {
        return new FileNameFormatter(context, R.string.artist__fg_label);
    }

    public static FileNameFormatter forSubtitle(Context context) {
        return new FileNameFormatter(context, R.string.artist__gm_label);
    }

    public static FileNameFormatter forCaption(Context context) {
        return new FileNameFormatter(context, R.string.catalog__nl);
    }

    @Override
    public CharSequence format(Object value) {
        // Only a String equal to the separator matches here, and this check runs before the
        // CharSequence cases.
        if (File.separator.equals(value))
            return context.getText(textResId);
        if (value instanceof Editable) {
            Editable editable = (Editable) value;
            // Editables are changed in place and returned. For "music/rock/song.mp3" the last
            // separator is at 10, so delete(0, 11) leaves "song.mp3". With no separator,
            // lastIndexOf is -1 and nothing is removed.
            return editable.delete(0, TextUtils.lastIndexOf(editable, File.separatorChar) + 1);
        }
        if (value instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) value;
            // Other CharSequences are left unmodified. A trailing separator, as in "a/b/", yields
            // an empty sequence.
            return charSequence.subSequence(TextUtils.lastIndexOf(charSequence, File.separatorChar) + 1, charSequence.length());
        }

        // null and non-text values both become an empty string.
        return "";
    }
}
