// Stand-in for the PDF SDK's com.soldebex.pdf.utils.CommonToast (the PDF SDK is not in the build): a
// plain Android toast.
package com.soldebex.pdf.utils;

import android.content.Context;
import android.widget.Toast;

public final class CommonToast {
    private CommonToast() {
    }

    public static void showText(Context context, int textId, int duration) {
        if (context != null) {
            Toast.makeText(context, textId, duration).show();
        }
    }
}
