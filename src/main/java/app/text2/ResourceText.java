/*
 * Resolves one string resource through the application context each time text is requested.
 */
package app.text2;

import android.content.Context;
import android.content.ContextWrapper;

public class ResourceText implements Text {
    private final Context applicationContext;
    private final int resId;

    public ResourceText(Context context, int resId) {
        // Keeps only the application Context, so holding this Text does not keep an Activity
        // alive.
        applicationContext = new ContextWrapper(context).getApplicationContext();
        this.resId = resId;
    }

    @Override
    public String getText() {
        return applicationContext.getString(resId);
    }

}
