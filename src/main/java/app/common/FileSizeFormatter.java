package app.common;

import android.content.Context;
import android.text.format.Formatter;

/**
 * Byte counts as short, localised sizes such as "1.2 MB".
 */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String format(long bytes, Context context) {
        return Formatter.formatFileSize(context, bytes);
    }
}
