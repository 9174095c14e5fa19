// Stand-in for the PDF SDK's general helpers (shrunk in the tree as com.soldebex.pdf.utils.e0_2; the
// PDF SDK is not in the build). Only the members the project's files call.
package com.soldebex.pdf.utils;

import android.content.Context;
import android.view.View;

public final class Utils {
    private Utils() {
    }

    /** True when the context's layout direction is right-to-left. */
    public static boolean isRightToLeft(Context context) {
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
