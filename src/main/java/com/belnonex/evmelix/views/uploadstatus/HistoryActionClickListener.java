/*
 * Callback that receives the upload history entry whose action icon was clicked.
 */
package com.belnonex.evmelix.views.uploadstatus;

import com.belnonex.evmelix.db.dal.UploadHistoryFile;

public interface HistoryActionClickListener {
    void onClick(UploadHistoryFile uploadHistoryFile);
}
