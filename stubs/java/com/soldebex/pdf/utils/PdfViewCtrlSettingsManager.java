// Stand-in for the PDF SDK's com.soldebex.pdf.utils.PdfViewCtrlSettingsManager (the PDF SDK is not in
// the build): the viewer's settings, kept in the default shared preferences. Only the members the
// project calls.
package com.soldebex.pdf.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import com.soldebex.pdf.dialog.annotlist.AnnotationListSortOrder;

public final class PdfViewCtrlSettingsManager {
    private static final String KEY_COLOR_MODE = "pref_color_mode";
    private static final String KEY_ANNOT_LIST_SORT_ORDER = "pref_annotation_list_sort_order";
    /** The normal (not night) color mode. */
    private static final int COLOR_MODE_NORMAL = 1;

    private PdfViewCtrlSettingsManager() {
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static int getColorMode(Context context) {
        return preferences(context).getInt(KEY_COLOR_MODE, COLOR_MODE_NORMAL);
    }

    public static void setColorMode(Context context, int colorMode) {
        preferences(context).edit().putInt(KEY_COLOR_MODE, colorMode).apply();
    }

    public static int getAnnotListSortOrder(Context context, AnnotationListSortOrder defaultOrder) {
        return preferences(context).getInt(KEY_ANNOT_LIST_SORT_ORDER, defaultOrder.getValue());
    }
}
