/*
 * Handles the result of request code 5002 by letting RemoteChooserActivity decode the returned
 * intent, then passes the chosen item on as a ChooserItemType.
 */
package com.belnonex.evmelix.activity.activity_result_handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belnonex.evmelix.activity.clipboard.RemoteChooserActivity;
import com.belnonex.evmelix.core.activity.result_handler.ActivityResultHandler;
import com.belnonex.evmelix.core.interfaces.actions.ParamAction;
import com.belnonex.evmelix.views.entity_view.screen.chooser.ChooserItemType;

public class ChooseFolderForUploadResultHandler implements ActivityResultHandler {

    private final ParamAction<ChooserItemType> success;

    public ChooseFolderForUploadResultHandler(ParamAction<ChooserItemType> success) {
        this.success = success;
    }

    @Override
    public boolean handleResult(Context context, int requestCode, int resultCode, Intent data) {
        boolean result = false;
        if (canHandle(requestCode, resultCode, data)) {
            // RemoteChooserActivity reads the intent and calls back with the item. The item is
            // cast to ChooserItemType, so an item of another type would throw a ClassCastException
            // here.
            RemoteChooserActivity.handleResult(data, resultCode, item -> success.execute((ChooserItemType) item));
            result = true;
        }
        return result;
    }

    private boolean canHandle(int requestCode, int resultCode, Intent intent) {
        // Null data is refused here, so RemoteChooserActivity never receives a null intent from
        // this handler.
        return 5002 == requestCode && Activity.RESULT_OK == resultCode && intent != null;
    }

}
