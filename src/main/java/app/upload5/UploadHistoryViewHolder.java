/*
 * Binds a FileItem and a click listener into its item view, which must be an UploadHistoryItemView
 * or the casts throw ClassCastException.
 */
package app.upload5;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import files.model.FileItem;

public class UploadHistoryViewHolder extends RecyclerView.ViewHolder {
    public UploadHistoryViewHolder(View itemView) {
        super(itemView);
    }

    public void bindUploadHistory(FileItem fileItem, ItemClickListener fileItemClickListener) {
        ((UploadHistoryItemView) itemView).setUploadHistoryFile(fileItem);
        ((UploadHistoryItemView) itemView).setJobListItemViewClickListener(fileItemClickListener);
    }
}
