// Stand-in for the PDF SDK's general helpers (shrunk in the tree as com.soldebex.pdf.utils.e0_2; the
// PDF SDK is not in the build). Only the members the project's files call: the share-intent helper,
// built with plain Android intents, the layout-direction and night-mode checks and drawable lookup.
package com.soldebex.pdf.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class Utils {

    private Utils() {
    }

    /**
     * An ACTION_SEND intent carrying the document at uri, typed by the content resolver, with read
     * access granted to the receiver. Returns null when there is no uri to share.
     */
    public static Intent createGenericShareIntent(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(context.getContentResolver().getType(uri));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** True when the context's layout direction is right-to-left. */
    public static boolean isRightToLeft(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static Drawable getDrawable(Context context, int drawableId) {
        return ContextCompat.getDrawable(context, drawableId);
    }

    /** True when the device's UI is in night mode. */
    public static boolean isDeviceNightMode(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }
}
