/*
 * Returns one fixed string, chosen by the resource id given at construction, for whatever error it
 * receives.
 */
package app.error;

import android.content.Context;

import app.lifecycle2.Transformer;

public class ResourceErrorMessage implements Transformer {
    private final Context context;
    private final int messageResId;

    public ResourceErrorMessage(Context context, int messageResId) {
        this.context = context;
        this.messageResId = messageResId;
    }

    @Override
    public Object transform(Object input) {
        return getMessage((Throwable) input);
    }

    public String getMessage(Throwable error) {
        // The id is resolved on each call against the stored context; an id with no matching
        // string makes getString throw.
        return context.getString(messageResId);
    }
}
