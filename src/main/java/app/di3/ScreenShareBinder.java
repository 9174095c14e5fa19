/*
 * Produces a ShareScreenFactory bound to the given Android Context.
 */
package app.di3;

import android.content.Context;

import com.belnonex.evmelix.views.filemanager.screen.share.ShareScreenFactory;

public interface ScreenShareBinder {
    ShareScreenFactory create(Context context);
}
