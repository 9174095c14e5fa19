/*
 * Adapts the generic overwrite-dialog builder to Uri entries, resolving the shown file name
 * through an entity created for each Uri.
 */
package com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.upload;

import android.app.Activity;
import android.net.Uri;

import com.belnonex.evmelix.bll.EntityProviderFactory;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.DialogWrapperCreator;
import com.belnonex.evmelix.dialogs.stylized.overwrite_file_dialog.DialogsCounter;

import java.util.List;
import java.util.Queue;

public class UriDialogWrapper extends DialogWrapperCreator<Uri> {

    /**
     * One factory per wrapper, reused for every name lookup.
     */
    private final EntityProviderFactory factory = new EntityProviderFactory();

    public UriDialogWrapper(Activity activity, DialogsCounter dialogsCounter, List<Uri> entitiesForOverride, Queue<Uri> entitiesForDialogsQueue, ParamAction<Uri> onEachSingleDialogClosed) {
        super(activity, dialogsCounter, entitiesForOverride, entitiesForDialogsQueue, onEachSingleDialogClosed);
    }

    /**
     * Builds a new entity for the Uri from the activity's base context on every call and returns
     * its name, so each dialog title costs one entity creation.
     */
    @Override
    protected String getFileName(Uri data) {
        return factory.create(activity.getBaseContext(), data).getName();
    }
}
