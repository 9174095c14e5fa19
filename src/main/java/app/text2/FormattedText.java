/*
 * Produces text by formatting a string resource with arguments, where each argument is either a
 * literal String or an Integer string-resource id that is looked up first.
 */
package app.text2;

import android.content.Context;

public class FormattedText implements Text {
    private final Context context;
    private final int resId;
    private final Object[] args;

    public FormattedText(Context context, int resId, Object... args) {
        this.context = context;
        this.resId = resId;
        this.args = args;
    }

    /**
     * Each non-String argument is treated as a resource id: an Integer is looked up with
     * getString, so numbers can't pass through as plain values, and any other type fails the cast.
     */
    private Object[] resolveArgs() {
        Object[] resolved = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof String) {
                resolved[i] = arg;
            } else {
                resolved[i] = context.getString((Integer) arg);
            }
        }
        return resolved;
    }

    @Override
    public String getText() {
        // Nothing is cached; the format string and arguments are resolved again on every call.
        return String.format(context.getString(resId), resolveArgs());
    }
}
