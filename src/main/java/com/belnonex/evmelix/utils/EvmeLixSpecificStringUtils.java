/*
 * Formats byte counts as text in binary units, and swaps known root folder prefixes in a path for
 * display names. A size picks the largest unit it strictly exceeds and passes the quotient as a
 * float to a format string from resources, so the number of decimals depends on that resource.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.provider.EvmelixPathProvider;

import java.text.DecimalFormat;
import java.util.Locale;

public final class EvmeLixSpecificStringUtils {
    public static final long Kb = 1024L;
    public static final long Mb = 1024L * 1024;
    public static final long Gb = 1024L * 1024 * 1024;
    public static final long Tb = 1024L * 1024 * 1024 * 1024;

    /**
     * The thresholds are strict: 1024 bytes stays in the bytes mask, while 1536 goes to the KB
     * mask as 1.5. A size of -1 gives an empty string, and numbers follow the given locale.
     */
    public static String getSizeInString(long size, Locale locale, Context context) {
        if (size == -1) {
            return "";
        }
        if (size > Tb) {
            return String.format(locale, getFormat(R.string.size_unit_mask_tb, context), (float) size / Tb);
        }
        else if (size > Gb) {
            return String.format(locale, getFormat(R.string.size_unit_mask_gb, context), (float) size / Gb);
        }
        else if (size > Mb) {
            return String.format(locale, getFormat(R.string.size_unit_mask_mb, context), (float) size / Mb);
        }
        else if (size > Kb) {
            return String.format(locale, getFormat(R.string.size_unit_mask_kb, context), (float) size / Kb);
        }
        return String.format(locale, getFormat(R.string.size_unit_mask_bytes, context), (float) size);
    }

    /**
     * Same as the overload above but fixed to Locale.US, so numbers use US conventions whatever
     * the device locale.
     */
    public static String getSizeInString(long size, Context context) {
        if (size == -1) {
            return "";
        }
        if (size > Tb) {
            return String.format(Locale.US, getFormat(R.string.size_unit_mask_tb, context), (float) size / Tb);
        }
        else if (size > Gb) {
            return String.format(Locale.US, getFormat(R.string.size_unit_mask_gb, context), (float) size / Gb);
        }
        else if (size > Mb) {
            return String.format(Locale.US, getFormat(R.string.size_unit_mask_mb, context), (float) size / Mb);
        }
        else if (size > Kb) {
            return String.format(Locale.US, getFormat(R.string.size_unit_mask_kb, context), (float) size / Kb);
        }
        return String.format(Locale.US, getFormat(R.string.size_unit_mask_bytes, context), (float) size);
    }

    private static final String getFormat(int formatId, Context context) {
        return context.getString(formatId);
    }

    public static String getSizeString(long size, long format, Context context) {
        if (size == -1)
            return "";
        // ###.# keeps at most one decimal and drops a trailing zero: 1.5 GB gives 1.5, and exactly
        // 2 GB gives 2. DecimalFormat uses the default locale's symbols, and only Gb and Tb pick a
        // format string.
        String refactoredSize = new DecimalFormat("###.#").format((float) size / format);
        String formatString = null;
        if(format == Gb) {
            formatString = getFormat(R.string.size_unit_mask_gb_presicion_one, context);
        } else if(format == Tb) {
            formatString = getFormat(R.string.size_unit_mask_tb_presicion_one, context);
        }
        return String.format(Locale.US, formatString, refactoredSize);
    }

    public static String getRootFolderNameForPath(Context context, String path, EvmelixPathProvider provider) {
        // The user folder is checked before the team folder, and replace swaps every occurrence of
        // the matched prefix in the path for the localized name.
        if (path.startsWith(provider.getCurrentUserFolderPath())) {
            return path.replace(provider.getCurrentUserFolderPath(), context.getString(R.string.application_name));
        } else if (path.startsWith(provider.getTeamfolderPath())) {
            return path.replace(provider.getTeamfolderPath(), context.getString(R.string.team_folders_title));
        }
        return path;
    }
}
