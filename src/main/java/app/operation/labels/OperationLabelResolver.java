/*
 * Turns a FileAction into its display label. It looks up a string resource id in a static table
 * and reads that string from the application context. Any action missing from the table, null
 * included, falls back to the default label's resource.
 */
package app.operation.labels;

import com.belnonex.evmelix.R;
import app.fileops.FileAction;
import app.lifecycle2.Transformer;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.EnumMap;
import java.util.Map;

public class OperationLabelResolver implements Transformer<FileAction, String> {

    /**
     * EnumMap keyed by FileAction, filled once in the static block below and only read after that.
     */
    private static final Map<FileAction, Integer> labelIds =
            new EnumMap<>(FileAction.class);

    static {
        labelIds.put(FileAction.COPY, R.string.operation_label_copy);
        labelIds.put(FileAction.DELETE, R.string.operation_label_delete);
        labelIds.put(FileAction.MOVE, R.string.operation_label_move);
        labelIds.put(FileAction.RENAME, R.string.operation_label_rename);
        labelIds.put(FileAction.LOAD_SHARE_LINK, R.string.operation_label_load_share_link);
        labelIds.put(FileAction.CREATE_SHARE_LINK, R.string.operation_label_create_share_link);
        labelIds.put(FileAction.DELETE_SHARE_LINK, R.string.operation_label_delete_share_link);
        labelIds.put(FileAction.DELETE_SHARE_LINKS, R.string.operation_label_delete_share_links);
        labelIds.put(FileAction.UPLOAD, R.string.operation_label_upload);
        labelIds.put(FileAction.DEFAULT, R.string.operation_label_default);
    }

    private final Context context;

    public OperationLabelResolver(final Context context) {
        // Only the application context is kept, so the context passed in is not retained.
        this.context = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public String transform(final FileAction input) {
        return resolveLabel(input);
    }

    public String resolveLabel(final FileAction operation) {
        // EnumMap.containsKey(null) returns false, so null gets the default label instead of
        // failing when the Integer is unboxed; for example, UPLOAD gives operation_label_upload.
        final int resId =
                labelIds.containsKey(operation) ? labelIds.get(operation)
                        : R.string.operation_label_default;
        return context.getString(resId);
    }
}
