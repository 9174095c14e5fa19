/*
 * StringSource backed by an Android Context; each resource id is resolved through
 * Context.getString, which throws Resources.NotFoundException for an unknown id.
 */
package ui.strings;

import android.content.Context;

public class ContextStringSource implements StringSource {
    private final Context context;

    public ContextStringSource(Context context) {
        this.context = context;
    }

    @Override
    public String getString(int resId) {
        return context.getString(resId);
    }
}
