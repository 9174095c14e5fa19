/*
 * Turns a progress bar type into display text by looking up a string resource id in an EnumMap and
 * resolving it through the application Context. Every enum constant is in the table, so the
 * fallback in transform only applies to null input or to constants without an entry.
 */
package com.belnonex.evmelix.views.progress_bar_type.transformation;

import android.content.Context;
import android.content.ContextWrapper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.views.progress_bar_type.ProgressBarType;

import java.util.EnumMap;
import java.util.Map;

/**
 * Maps a {@link ProgressBarType} to its localized progress message, falling back to the default
 * message for unmapped types.
 */
@Deprecated
public class ProgressBarTypeToMessageTransformation implements Transformation<ProgressBarType, String> {

    private static final Map<ProgressBarType, Integer> MESSAGES = new EnumMap<>(ProgressBarType.class);

    static {
        MESSAGES.put(ProgressBarType.COPY, R.string.progress_dialog_message_copy);
        MESSAGES.put(ProgressBarType.DELETE, R.string.progress_dialog_message_delete);
        MESSAGES.put(ProgressBarType.MOVE, R.string.progress_dialog_message_move);
        MESSAGES.put(ProgressBarType.RENAME, R.string.progress_dialog_message_rename);
        MESSAGES.put(ProgressBarType.LOAD_SHARE_LINK, R.string.progress_dialog_message_load_share_link);
        MESSAGES.put(ProgressBarType.CREATE_SHARE_LINK, R.string.progress_dialog_message_create_share_link);
        MESSAGES.put(ProgressBarType.DELETE_SHARE_LINK, R.string.progress_dialog_message_delete_share_link);
        MESSAGES.put(ProgressBarType.DELETE_SHARE_LINKS, R.string.progress_dialog_message_delete_share_links);
        MESSAGES.put(ProgressBarType.UPLOAD, R.string.progress_dialog_message_upload);
        MESSAGES.put(ProgressBarType.DEFAULT, R.string.progress_dialog_message_default);
    }

    private final Context context;

    public ProgressBarTypeToMessageTransformation(Context context) {
        // Wrapping the context and calling getApplicationContext keeps the application context
        // instead of the one passed in, so holding this object does not hold on to an Activity.
        this.context = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public String transform(ProgressBarType progressBarType) {
        // For a null type, EnumMap.containsKey returns false, so the result is
        // progress_dialog_message_default. For example, UPLOAD yields
        // progress_dialog_message_upload.
        int messageResId = MESSAGES.containsKey(progressBarType)
                ? MESSAGES.get(progressBarType)
                : R.string.progress_dialog_message_default;
        // The string is read from the application context's resources, so the text follows the
        // application's current configuration, such as its locale.
        return context.getString(messageResId);
    }
}
