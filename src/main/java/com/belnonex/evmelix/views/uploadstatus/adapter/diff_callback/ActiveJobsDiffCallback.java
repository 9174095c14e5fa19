/*
 * Tells DiffUtil how to match and compare the items of the upload status list. Items of different
 * kinds never match, and each title kind always matches its own kind. Active jobs match by
 * JobWrapper hashCode and compare by equals. History entries match by id and compare by id, name,
 * date and path.
 */
package com.belnonex.evmelix.views.uploadstatus.adapter.diff_callback;

import androidx.annotation.NonNull;

import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.db.dal.UploadHistoryFile;
import com.belnonex.evmelix.views.uploadstatus.adapter.UploadRecyclerViewItemWrapper;
import com.belnonex.evmelix.views.uploadstatus.adapter.UploadRecyclerViewItemWrapper.ActiveJobItemWrapper;
import com.belnonex.evmelix.views.uploadstatus.adapter.UploadRecyclerViewItemWrapper.HistoryItemWrapper;

public class ActiveJobsDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback<UploadRecyclerViewItemWrapper> {

    @Override
    public boolean areItemsTheSame(@NonNull UploadRecyclerViewItemWrapper oldItem, @NonNull UploadRecyclerViewItemWrapper newItem) {
        if (isActiveJobTitle(oldItem) && isActiveJobTitle(newItem)) {
            return true;
        } else if (isActiveJobItem(oldItem) && isActiveJobItem(newItem)) {
            JobWrapper oldJobWrapper = ((ActiveJobItemWrapper) oldItem).getJobWrapper();
            JobWrapper newJobWrapper = ((ActiveJobItemWrapper) newItem).getJobWrapper();
            // Identity here is the hashCode of the held JobWrapper. If both sides hash to the same
            // value, say 42, DiffUtil treats them as one row and goes on to areContentsTheSame.
            return oldJobWrapper.hashCode() == newJobWrapper.hashCode();
        } else if (isHistoryItemTitle(oldItem) && isHistoryItemTitle(newItem)) {
            return true;
        } else if (isHistoryItemWrapper(oldItem) && isHistoryItemWrapper(newItem)) {
            final HistoryItemWrapper oldJobWrapper = (HistoryItemWrapper) oldItem;
            final HistoryItemWrapper newJobWrapper = (HistoryItemWrapper) newItem;
            UploadHistoryFile oldFile = oldJobWrapper.getHistoryItem();
            UploadHistoryFile newFile = newJobWrapper.getHistoryItem();

            // History rows keep their identity by file id, so an entry whose other fields changed
            // is still seen as the same row.
            return oldFile.getId() == newFile.getId();
        } else {
            // Mixed kinds, such as a title against a job, never match, so DiffUtil treats the pair
            // as one removal plus one insertion.
            return false;
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. False makes ListAdapter
     * rebind that row; true leaves the row as it is.
     */
    @Override
    public boolean areContentsTheSame(@NonNull UploadRecyclerViewItemWrapper oldItem, @NonNull UploadRecyclerViewItemWrapper newItem) {
        if (isActiveJobTitle(oldItem) && isActiveJobTitle(newItem)) {
            return true;
        } else if (isActiveJobItem(oldItem) && isActiveJobItem(newItem)) {
            JobWrapper oldJobWrapper = ((ActiveJobItemWrapper) oldItem).getJobWrapper();
            JobWrapper newJobWrapper = ((ActiveJobItemWrapper) newItem).getJobWrapper();
            return oldJobWrapper.equals(newJobWrapper);
        } else if (isHistoryItemTitle(oldItem) && isHistoryItemTitle(newItem)) {
            return true;
        } else if (isHistoryItemWrapper(oldItem) && isHistoryItemWrapper(newItem)) {
            final HistoryItemWrapper oldJobWrapper = (HistoryItemWrapper) oldItem;
            final HistoryItemWrapper newJobWrapper = (HistoryItemWrapper) newItem;
            UploadHistoryFile oldFile = oldJobWrapper.getHistoryItem();
            UploadHistoryFile newFile = newJobWrapper.getHistoryItem();

            // Name, date and path are compared by calling equals on the old file's values, so
            // those values are expected to be non-null. One differing field is enough to rebind
            // the row, for example a renamed file with the same id.
            return oldFile.getId() == newFile.getId()
                    && oldFile.getName().equals(newFile.getName())
                    && oldFile.getDate().equals(newFile.getDate())
                    && oldFile.getPath().equals(newFile.getPath());
        } else {
            return false;
        }
    }

    /**
     * Kind checks by instanceof; a subclass of one of these wrappers would also pass its check.
     */
    private boolean isHistoryItemTitle(@NonNull UploadRecyclerViewItemWrapper item) {
        return item instanceof UploadRecyclerViewItemWrapper.HistoryTitleWrapper;
    }

    private boolean isActiveJobItem(@NonNull UploadRecyclerViewItemWrapper item) {
        return item instanceof UploadRecyclerViewItemWrapper.ActiveJobItemWrapper;
    }

    private boolean isActiveJobTitle(@NonNull UploadRecyclerViewItemWrapper item) {
        return item instanceof UploadRecyclerViewItemWrapper.ActiveJobTitle;
    }

    private boolean isHistoryItemWrapper(@NonNull UploadRecyclerViewItemWrapper item) {
        return item instanceof UploadRecyclerViewItemWrapper.HistoryItemWrapper;
    }
}
