/*
 * Keeps a file name ending with a fixed extension while the user edits it: each edit is first
 * applied to a copy of the current text, and if the lower-cased result no longer ends with the
 * extension as given, the edit is rejected.
 */
package com.belnonex.evmelix.dialogs.stylized.input_filters;

import android.text.InputFilter;
import android.text.Spanned;

import com.belnonex.evmelix.core.utils.LocaleUtils;

public class RenameInputFilter implements InputFilter {

    private final String extension;

    public RenameInputFilter(String extension) {
        this.extension = extension;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String destString = dest.toString();
        destString = new StringBuilder(destString).replace(dstart, dend, source.subSequence(start, end).toString()).toString();
        // Returning the slice of dest being replaced leaves the text as it was; e.g. with ".txt",
        // deleting the final "t" of "a.txt" gives "a.tx", so the deletion is undone.
        if (isFileExtensionRemoved(source, destString)) source = dest.subSequence(dstart, dend);
        else if (isFileExtensionChanged(destString)) source = dest.subSequence(dstart, dend);

        return source;
    }

    private boolean isFileExtensionChanged(String value) {
        boolean fileNameEndsWithExtension = value.toLowerCase(LocaleUtils.getDefault()).endsWith(extension);
        return !fileNameEndsWithExtension;
    }

    private boolean isFileExtensionRemoved(CharSequence source, String destString) {
        return source.toString().isEmpty() && isFileExtensionChanged(destString);
    }
}
