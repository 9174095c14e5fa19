/*
 * Holds one upload history row. bind casts itemView to HistoryItemView, so the holder must be
 * built with such a view; it then sets the file record and the action listener.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.db.dal.UploadHistoryFile;

public class UploadHistoryItemViewHolder extends RecyclerView.ViewHolder {
    public UploadHistoryItemViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(UploadHistoryFile item, HistoryActionClickListener listener) {
        ((HistoryItemView) itemView).setUploadHistoryFile(item);
        ((HistoryItemView) itemView).setJobListItemViewClickListener(listener);
    }

}
