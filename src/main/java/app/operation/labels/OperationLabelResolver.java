package app.operation.labels;

import app.fileops.FileAction;
import app.lifecycle2.Transformer;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.EnumMap;
import java.util.Map;

public class OperationLabelResolver implements Transformer<FileAction, String> {

    /**
     * Maps each action to a string resource id. Actions not in this map get the same id as
     * DEFAULT.
     */
    private static final Map<FileAction, Integer> labelIds =
            new EnumMap<>(FileAction.class);

    static {
        labelIds.put(FileAction.COPY, 2131887960);
        labelIds.put(FileAction.DELETE, 2131887963);
        labelIds.put(FileAction.MOVE, 2131887968);
        labelIds.put(FileAction.RENAME, 2131887969);
        labelIds.put(FileAction.LOAD_SHARE_LINK, 2131887967);
        labelIds.put(FileAction.CREATE_SHARE_LINK, 2131887961);
        labelIds.put(FileAction.DELETE_SHARE_LINK, 2131887964);
        labelIds.put(FileAction.DELETE_SHARE_LINKS, 2131887965);
        labelIds.put(FileAction.UPLOAD, 2131887970);
        labelIds.put(FileAction.DEFAULT, 2131887962);
    }

    private final Context context;

    public OperationLabelResolver(final Context context) {
        // Keeps the application context rather than the given one, so this object does not hold on
        // to an activity.
        this.context = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public String transform(final FileAction input) {
        return resolveLabel(input);
    }

    public String resolveLabel(final FileAction operation) {
        // The fallback must stay the same as the DEFAULT entry. A null key falls back to it too,
        // since EnumMap reports null as absent.
        final int resId =
                labelIds.containsKey(operation) ? labelIds.get(operation)
                        : 2131887962;
        return context.getString(resId);
    }
}
