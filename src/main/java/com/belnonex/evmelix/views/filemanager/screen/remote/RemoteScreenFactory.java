/*
 * Contract for building a RemoteUploadStarter from upload data and a Context.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import android.content.Context;

public interface RemoteScreenFactory {
    RemoteUploadStarter createScreen(UploadData uploadData, Context context);
}
