/*
 * Android InputFilter that accepts an edit only if the resulting text still ends with a fixed
 * suffix. The check lowercases the text using the app locale.
 */
package app.filter5;

import app.common.LocaleUtils;

import android.text.InputFilter;
import android.text.Spanned;

import androidx.annotation.NonNull;

public class SuffixInputFilter implements InputFilter {
    /**
     * It is compared against lowercased text, so it only matches if it is itself lowercase.
     */
    private final String suffix;

    public SuffixInputFilter(String suffix) {
        this.suffix = suffix;
    }

    // Keeps the old text whenever the edited result would no longer end with the suffix.
    @Override
    public CharSequence filter(@NonNull CharSequence source, int start, int end, @NonNull Spanned dest, int dstart, int dend) {
        // Builds the text as it would look after the edit. For example, dest "a.txt" with source
        // "b" inserted at 0..0 gives "ba.txt".
        String newString = new StringBuilder(dest.toString()).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        if (isEmptyRejected(source, newString)) {
            // Returning the replaced slice of dest cancels the edit. For example, a deletion that
            // would cut into the suffix puts the deleted characters back.
            return dest.subSequence(dstart, dend);
        } else if (isNotSuffix(newString)) {
            return dest.subSequence(dstart, dend);
        } else {
            // Returning source accepts the edit unchanged.
            return source;
        }
    }

    private boolean isEmptyRejected(@NonNull CharSequence source, String newString) {
        return source.toString().isEmpty() && isNotSuffix(newString);
    }

    private boolean isNotSuffix(String newString) {
        String newStringToLowerCase = newString.toLowerCase(LocaleUtils.getLocale());
        return !newStringToLowerCase.endsWith(suffix);
    }
}
