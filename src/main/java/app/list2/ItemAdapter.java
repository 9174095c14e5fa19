/*
 * Feeds a RecyclerView with a mixed list of UiEvent rows: download entries, upload history entries
 * and two empty-state placeholders. getItemViewType maps each event subclass to a number,
 * onCreateViewHolder turns that number into a view and holder, and onBindViewHolder fills job and
 * history holders with data from the matching event. History rows get the inner ActionHandler,
 * which deletes the clicked FileItem through the repository. Job rows get whatever
 * JobClickListener was last set.
 */
package app.list2;


import com.belnonex.evmelix.R;
import app.fileinfo3.UploadHistoryRepository;
import app.log.Log2;
import app.jobs.JobClickListener;
import app.upload5.EmptyJobViewHolder;
import app.upload5.ItemClickListener;
import app.upload5.JobItemView;
import app.upload5.JobViewHolder;
import app.upload5.TitleView;
import app.upload5.UploadHistoryItemView;
import app.upload5.UploadHistoryViewHolder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import files.model.FileItem;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.schedulers.Schedulers;
public class ItemAdapter extends ListAdapter {
    /**
     * Repository used only by ActionHandler, to delete history entries.
     */
    private final UploadHistoryRepository dataSource;
    private final ItemClickListener actionListener = new ActionHandler();
    /**
     * Null until setListener is called. Each bind passes the value current at that moment.
     */
    private JobClickListener listener;

    public ItemAdapter(DiffUtil.ItemCallback differ, UploadHistoryRepository dataSource) {
        super(differ);
        this.dataSource = dataSource;
    }


    /**
     * Codes are Cleared 1, ItemUpdated 2, Dismissed 3 and ItemSelected 4. They must stay in step
     * with onCreateViewHolder, and any other UiEvent subclass throws RuntimeException.
     */
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof UiEvent.Cleared) {
            return 1;
        }
        if (getItem(position) instanceof UiEvent.ItemUpdated) {
            return 2;
        }
        if (getItem(position) instanceof UiEvent.Dismissed) {
            return 3;
        }
        if (getItem(position) instanceof UiEvent.ItemSelected) {
            return 4;
        }
        throw new RuntimeException("unreachable");
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 and an empty list return without binding. Placeholder holders take no data,
        // so only the two holder types below are filled.
        if (position == 0 || getItemCount() == 0) {
            return;
        }
        // The holder type decides which event cast is made. A holder created for code 2 must sit
        // at an ItemUpdated position, and one for code 4 at an ItemSelected position, or the cast
        // throws ClassCastException.
        if (holder instanceof JobViewHolder) {
            ((JobViewHolder) holder).bindJob(((UiEvent.ItemUpdated)getItem(position)).getTrack(), this.listener);
        } else if (holder instanceof UploadHistoryViewHolder) {
            ((UploadHistoryViewHolder) holder).bindUploadHistory(((UiEvent.ItemSelected)getItem(position)).getSelection(), this.actionListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int  viewType) {
        // Codes 1 and 3 both build a TitleView inside an EmptyJobViewHolder and differ only in the
        // string resource shown.
        if (1 == viewType) {
            TitleView view = new TitleView(parent.getContext());
            view.setTitleText(parent.getContext().getString(R.string.downloads_empty));
            return new EmptyJobViewHolder(view);
        }

        if (2 == viewType) {
            JobItemView view = new JobItemView(parent.getContext());
            return new JobViewHolder(view);
        }
        if (3 == viewType) {
            final TitleView view = new TitleView(parent.getContext());
            view.setTitleText(parent.getContext().getString(R.string.history_empty));
            return new EmptyJobViewHolder(view);
        }

        // Every code other than 1, 2 and 3 lands here, and getItemViewType produces only 4 for
        // ItemSelected.
        final UploadHistoryItemView view = new UploadHistoryItemView(parent.getContext());
        return new UploadHistoryViewHolder(view);
     }

    public void setListener(JobClickListener listener) {
        this.listener = listener;
    }

    /**
     * Removes a clicked history item and runs the request on the io scheduler.
     */
    private class ActionHandler implements ItemClickListener {
        /**
         * Receives the FileItem of the clicked history row. Each click starts its own delete
         * request.
         */
        @Override
        public void onItemClick(FileItem item) {
            // Completion needs no handling; failures are only logged.
            // The row's action icon removes the entry from the history, as in the older jobs screen.
            dataSource.delete(item).subscribeOn(Schedulers.io()).subscribe(() -> {
                    },
                    new Consumer() {
                        // Logs only the error message, through Log2.debug, with the tag taken from
                        // getClass().getSimpleName().
                        public void onError(Throwable throwable) {
                            Log2.debug(getClass().getSimpleName(), throwable.getMessage());
                        }

                        @Override
                        public void accept(Object value) {
                            // Consumer is used raw, so accept receives an Object and casts it back
                            // to the Throwable delivered to the error callback.
                            onError((Throwable) value);
                        }
                    });
        }
    }
}
