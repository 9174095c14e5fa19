/*
 * Callback that receives one file event as a session Result.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

import session.Result;

public interface FileEventListener {
    void onFileEvent(Result result);
}
