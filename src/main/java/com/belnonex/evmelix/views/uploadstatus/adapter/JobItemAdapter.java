/*
 * Feeds a RecyclerView with a mixed list of section titles, active upload jobs and upload history
 * entries, each held as an UploadRecyclerViewItemWrapper subclass. getItemViewType maps each
 * wrapper subclass to an int view type. onCreateViewHolder builds the matching view and holder,
 * and onBindViewHolder hands the wrapped data and a click listener to that holder. Clicks on
 * active jobs go to a listener set from outside. Clicks on a history action delete that entry
 * through the repository on an IO thread. List diffing is left to the DiffUtil.ItemCallback passed
 * to the constructor.
 */
package com.belnonex.evmelix.views.uploadstatus.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.bll.uploadhistory.IUploadHistoryRepository;
import com.belnonex.evmelix.db.dal.UploadHistoryFile;
import com.belnonex.evmelix.views.uploadstatus.HistoryActionClickListener;
import com.belnonex.evmelix.views.uploadstatus.HistoryItemView;
import com.belnonex.evmelix.views.uploadstatus.JobItemViewHolder;
import com.belnonex.evmelix.views.uploadstatus.JobListItemView;
import com.belnonex.evmelix.views.uploadstatus.TitleItemViewHolder;
import com.belnonex.evmelix.views.uploadstatus.UploadHistoryItemViewHolder;
import com.belnonex.evmelix.views.uploadstatus.UploadTitleItemView;
import com.belnonex.evmelix.views.uploadstatus.adapter.UploadRecyclerViewItemWrapper.ActiveJobItemWrapper;
import com.belnonex.evmelix.views.uploadstatus.adapter.UploadRecyclerViewItemWrapper.ActiveJobTitle;
import com.belnonex.evmelix.views.uploadstatus.adapter.UploadRecyclerViewItemWrapper.HistoryItemWrapper;
import com.belnonex.evmelix.views.uploadstatus.adapter.UploadRecyclerViewItemWrapper.HistoryTitleWrapper;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class JobItemAdapter extends ListAdapter<UploadRecyclerViewItemWrapper, RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
     * values only need to differ from each other.
     */
    private static final int HISTORY_ITEMS_TITLE = 3;
    private static final int ACTIVE_JOBS_ITEM = 2;
    private static final int ACTIVE_JOBS_TITLE = 1;
    private static final int HISTORY_JOBS_ITEM = 4;

    /**
     * Null until setJobListItemViewClickListener is called. Whatever value is current at bind time
     * is handed to each active job holder, so setting it later only reaches rows bound after that.
     */
    @Nullable
    private JobListItemViewClickListener activeItemsListener;
    @androidx.annotation.NonNull
    private final IUploadHistoryRepository uploadHistoryRepository;
    /**
     * One listener instance is shared by every history row; it is an inner class because it needs
     * the outer repository.
     */
    @androidx.annotation.NonNull
    private final HistoryActionClickListener onActionClickListener = new OnActionClickListener();

    /**
     * diffCallback goes to ListAdapter, which uses it to compare the lists given to submitList;
     * the repository is used only by history row actions.
     */
    public JobItemAdapter(@androidx.annotation.NonNull DiffUtil.ItemCallback<UploadRecyclerViewItemWrapper> diffCallback,
                          @androidx.annotation.NonNull IUploadHistoryRepository uploadHistoryRepository) {
        super(diffCallback);

        this.uploadHistoryRepository = uploadHistoryRepository;
    }

    public void setJobListItemViewClickListener(@Nullable JobListItemViewClickListener activeItemsListener) {
        this.activeItemsListener = activeItemsListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ACTIVE_JOBS_TITLE == viewType) {
            UploadTitleItemView uploadTitleItemView = new UploadTitleItemView(parent.getContext());
            uploadTitleItemView.setTitleText(parent.getContext().getString(R.string.upload_active_title));
            return new TitleItemViewHolder(uploadTitleItemView);
        } else if (ACTIVE_JOBS_ITEM == viewType) {
            JobListItemView joblistItemView = new JobListItemView(parent.getContext());
            return new JobItemViewHolder(joblistItemView);
        } else if (HISTORY_ITEMS_TITLE == viewType) {
            UploadTitleItemView uploadTitleItemView = new UploadTitleItemView(parent.getContext());
            uploadTitleItemView.setTitleText(parent.getContext().getString(R.string.upload_history_title));
            return new TitleItemViewHolder(uploadTitleItemView);
        } else {
            HistoryItemView historyItemView = new HistoryItemView(parent.getContext());
            return new UploadHistoryItemViewHolder(historyItemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding for position 0 and for an empty list. Title holders need nothing bound
        // anyway, since they match neither instanceof check below.
        if (position == 0 || getItemCount() == 0) {
            return;
        }

        // The casts hold because getItemViewType and onCreateViewHolder pair ActiveJobItemWrapper
        // with JobItemViewHolder and HistoryItemWrapper with UploadHistoryItemViewHolder.
        if (holder instanceof JobItemViewHolder) {
            ActiveJobItemWrapper item = (ActiveJobItemWrapper) getItem(position);
            ((JobItemViewHolder) holder).bind(item.getJobWrapper(), activeItemsListener);
        } else if (holder instanceof UploadHistoryItemViewHolder) {
            HistoryItemWrapper item = (HistoryItemWrapper) getItem(position);
            ((UploadHistoryItemViewHolder) holder).bind(item.getHistoryItem(), onActionClickListener);
        }
    }

    /**
     * getItem is called again for each branch. An instance of the base class, or of any subclass
     * not listed, ends in the RuntimeException.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof ActiveJobTitle) {
            return ACTIVE_JOBS_TITLE;
        } else if (getItem(position) instanceof ActiveJobItemWrapper) {
            return ACTIVE_JOBS_ITEM;
        } else if (getItem(position) instanceof HistoryTitleWrapper) {
            return HISTORY_ITEMS_TITLE;
        } else if (getItem(position) instanceof HistoryItemWrapper) {
            return HISTORY_JOBS_ITEM;
        } else {
            throw new RuntimeException("unreachable");
        }
    }

    /**
     * Runs when a history row's action is clicked: it deletes that history file and does not touch
     * the adapter's list itself.
     */
    private class OnActionClickListener implements HistoryActionClickListener {

        @Override
        public void onClick(final UploadHistoryFile uploadHistoryFile) {
            // subscribeOn moves the delete onto the RxJava IO scheduler. Completion is ignored. An
            // error only logs its message at debug level, and String.valueOf turns a null message
            // into the text "null".
            uploadHistoryRepository.deleteAsync(uploadHistoryFile)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            () -> {
                                // no-op
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Log.d(getClass().getSimpleName(), String.valueOf(throwable.getMessage()));
                                }
                            });
        }

    }

}
