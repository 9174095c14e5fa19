package com.belnonex.evmelix.core.utils;

import android.content.Context;

import app.common.FilePathHelper;
import app.display2.ContextUtils;

/**
 * Static Android helpers shared by the app's own AndroidHelper.
 */
public class AndroidHelper {

    protected AndroidHelper() {
    }

    /**
     * True only for an Activity context that is finishing.
     */
    public static boolean isActivityFinishing(Context context) {
        return ContextUtils.isActivityFinishing(context);
    }

    /**
     * The MIME type for the file name's extension, or null when it is unknown.
     */
    public static String getMimeType(String fileName) {
        return FilePathHelper.getMimeType(fileName);
    }
}
