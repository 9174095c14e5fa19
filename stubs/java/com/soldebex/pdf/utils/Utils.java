// Stand-in for the PDF SDK's com.soldebex.pdf.utils.Utils (the PDF SDK is not in the build): only the
// share-intent helper the app calls, built with plain Android intents.
package com.soldebex.pdf.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
}
