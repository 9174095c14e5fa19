/*
 * Builds a localized string from a format string resource and arguments. Each argument is either
 * used as a String or resolved as a string resource id before formatting.
 */
package com.belnonex.evmelix.core.dialogs.stylized.localized;

import android.content.Context;

public class ArgsLocalizedTextStrategy implements LocalizedTextStrategy {
    private final Context context;
    private int format;
    private final Object[] args;

    public ArgsLocalizedTextStrategy(Context context, int format, Object... args) {
        this.context = context;
        this.format = format;
        this.args = args;
    }

    private Object[] prepareArgs() {
        Object[] args1 = new Object[args.length];

        for(int i = 0; i < args.length; i++) {
            if(args[i] instanceof String) {
                args1[i] = args[i];
            } else {
                // Any non-String argument must be an Integer string resource id, or the cast
                // fails.
                args1[i] = context.getString((Integer)args[i]);
            }
        }
        return args1;
    }

    @Override
    public String getLocalizedString() {
        // Both the format and the argument resources are resolved again on each call.
        return String.format(context.getString(format), prepareArgs());
    }
}
