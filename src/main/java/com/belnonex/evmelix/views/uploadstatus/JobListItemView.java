/*
 * Shows one background job as a list row: thumbnail, title, size, progress bar, status icon and
 * text, and a cancel or pause icon. setJobWrapper stores the wrapper and passes it to
 * JobItemViewConfigurator, which calls the JobItemView setters of this view. While attached, the
 * view subscribes its session listener to the transfer service through filesLoadingModel. Each
 * reported task whose request carries the bound job becomes an updated copy of the wrapper,
 * applied on the main thread. A click on the action icon asks the listener to cancel, and a click
 * on the row asks it to pause or resume.
 */
package com.belnonex.evmelix.views.uploadstatus;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptionsBundle;
import com.belnonex.evmelix.core.image.loading.options.ScaleType;
import com.belnonex.evmelix.core.image.loading.options.Size;
import com.belnonex.evmelix.core.image.loading.target.SimpleDrawableTarget;
import com.belnonex.evmelix.core.upload.JobLoadingStatus;
import com.belnonex.evmelix.core.upload.interfaces.ProgressDisplayView;
import com.belnonex.evmelix.core.upload.job_wrapper.JobWrapper;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import app.di2.AppComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.ListItem;
import com.belnonex.evmelix.loading.upload.BaseJobRequest;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.views.uploadstatus.adapter.JobItemView;
import com.belnonex.evmelix.views.uploadstatus.adapter.JobListItemViewClickListener;

import app.download6.DownloadTask;
import app.listeners2.SessionListener;
import app.listeners2.TrackList;
import errorhandling.TransferCounters;
import java.io.File;

import javax.inject.Inject;

public class JobListItemView extends LinearLayout implements
        JobItemView {
    /**
     * Scale of the progress bar, so progress is shown as a whole percentage from 0 to 100.
     */
    private static final int MAX_PROGRESS = 100;

    /**
     * Job shown by this row, replaced by setJobWrapper and by progress updates for the same job;
     * the click handlers and the session listener read it.
     */
    private JobWrapper wrapper;

    private RelativeLayout llRoot;
    private ImageView ivImage;
    private ImageView ivImageRefresh;
    private TextView tvTitle;
    private TextView tvSize;
    private ProgressBar pbProgress;
    private ImageView ivStatusIcon;
    private ImageView ivActionIcon;
    private TextView tvStatusText;
    private ImageView ivPauseIcon;

    /**
     * Target width and height for every thumbnail load.
     */
    @Inject
    @ListItem
    ThumbnailSize thumbnailSize;

    /**
     * Gives access to the transfer service for subscribing and unsubscribing the session listener.
     */
    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;

    /**
     * May be null; until it is set, both click handlers do nothing.
     */
    private JobListItemViewClickListener listener;
    @Inject
    ImageLoader imageLoader;

    /**
     * Receives updated wrappers and posts the work to the main looper, so callers on any thread
     * can report progress while views change only on the UI thread.
     */
    private final ProgressDisplayView progressDisplayView = new ProgressDisplayView() {
        @Override
        public void onProgressChanged(JobWrapper wrapper) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // Checked inside the posted task, so a row rebound to another job before the task
                // runs ignores the stale update.
                if (wrapper.getJob().equals(JobListItemView.this.wrapper.getJob())) {
                    JobListItemView.this.wrapper = wrapper;
                    // Reapplies every displayed value from the new wrapper.
                    JobItemViewConfigurator.configure(getContext(), wrapper, JobListItemView.this);
                }
            });
        }
    };

    /**
     * The service reports its whole queue; the bound job's task is turned into an updated copy of
     * the bound wrapper and handed to progressDisplayView.
     */
    private final SessionListener progressSessionListener = new SessionListener() {
        @Override
        public void onBind(TrackList trackList, TransferCounters counters) {
            // Every item is cast to DownloadTask; tasks whose request is not a BaseJobRequest, or
            // whose job differs from the bound one, are skipped.
            for (Object item : trackList.getItems()) {
                DownloadTask task = (DownloadTask) item;
                // The wrapper can still be null if the view is attached before a wrapper is bound.
                if (wrapper != null && task.getRequest() instanceof BaseJobRequest
                        && ((BaseJobRequest) task.getRequest()).getJob().equals(wrapper.getJob())) {
                    // Works on a copy, so the bound wrapper stays unchanged until the posted task
                    // replaces it.
                    JobWrapper updated = wrapper.copy();
                    updated.setCurrentProgress(task.getBytesDownloaded());
                    updated.setTotalProgress(task.getTotalBytes());
                    // Maps by constant name; Enum.valueOf throws IllegalArgumentException if
                    // JobLoadingStatus has no constant with the task state's name.
                    updated.setStatus(JobLoadingStatus.valueOf(task.getState().name()));
                    progressDisplayView.onProgressChanged(updated);
                }
            }
        }
    };

    public JobListItemView(Context context) {
        this(context, null);
    }

    public JobListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs first, so filesLoadingModel, imageLoader and thumbnailSize are set before
        // any setter or attach callback uses them.
        AppComponent.from(context).inject(this);
        init();
        initListeners();
    }

    private void init() {
        // Inflates into this LinearLayout as parent, so the child views below are found with
        // findViewById on this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_job_list_item, this);

        llRoot = findViewById(R.id.llRoot);
        ivImage = findViewById(R.id.ivImage);
        ivImageRefresh = findViewById(R.id.ivImageRefresh);
        tvTitle = findViewById(com.belnonex.evmelix.R.id.tvTitle);
        tvSize = findViewById(R.id.tvSize);
        pbProgress = findViewById(R.id.pbProgress);
        ivStatusIcon = findViewById(R.id.ivStatusIcon);
        tvStatusText = findViewById(R.id.tvStatusText);
        ivActionIcon = findViewById(R.id.ivActionIcon);
        ivPauseIcon = findViewById(R.id.ivPauseIcon);
    }

    /**
     * Needs init to have run first, because it uses ivActionIcon and llRoot.
     */
    private void initListeners() {
        ivActionIcon.setOnClickListener(view -> {
            if (listener != null) {
                listener.onCancelClick(wrapper);
            }
        });

        llRoot.setOnClickListener(view -> {
            handleViewClick();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The subscription lasts from attach to detach; a row rebound while attached keeps it and
        // filters updates by its current wrapper.
        filesLoadingModel.execute(service -> service.subscribeView(progressSessionListener));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the same listener instance registered on attach, so a detached row gets no more
        // updates.
        filesLoadingModel.execute(service -> service.unsubscribeView(progressSessionListener));
        super.onDetachedFromWindow();
    }

    public void setJobWrapper(JobWrapper wrapper) {
        this.wrapper = wrapper;
        JobItemViewConfigurator.configure(getContext(), wrapper, this);
    }

    public void setJobListItemViewClickListener(JobListItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setSizeText(String text) {
        tvSize.setText(text);
    }

    /**
     * The alpha is set on the ImageView directly; the file is loaded at thumbnail size with
     * centre-inside scaling, and the placeholder resource is passed to the loader.
     */
    @Override
    public void setImage(String path, @DrawableRes final int placeholderResId, int alpha) {
        changeImageViewTransparency(ivImage, alpha);

        ImageLoaderOptionsBundle bundle = new ImageLoaderOptionsBundle(ScaleType.CENTER_INSIDE,
                new Size(thumbnailSize.getWidth(), thumbnailSize.getHeight()));
        imageLoader.load(new File(path))
                .placeholder(placeholderResId)
                .options(bundle)
                .into(new SimpleDrawableTarget(ivImage));
    }

    /**
     * Same as the path variant, but loads a drawable resource and sets no placeholder.
     */
    @Override
    public void setImage(@DrawableRes int resId, int alpha) {
        changeImageViewTransparency(ivImage, alpha);

        ImageLoaderOptionsBundle bundle = new ImageLoaderOptionsBundle(ScaleType.CENTER_INSIDE,
                new Size(thumbnailSize.getWidth(), thumbnailSize.getHeight()));
        imageLoader.load(resId)
                .options(bundle)
                .into(new SimpleDrawableTarget(ivImage));
    }

    private void changeImageViewTransparency(ImageView imageView, int alpha) {
        imageView.setImageAlpha(alpha);
    }

    /**
     * The action and pause icons are opposite: when one is shown, the other is gone.
     */
    @Override
    public void setActionIconVisibility(boolean visible) {
        setViewVisibleOrGone(ivActionIcon, visible);
        setViewVisibleOrGone(ivPauseIcon, !visible);
    }

    @Override
    public void setStatusText(String text) {
        // Wraps the text in parentheses, so "Paused" is shown as "(Paused)".
        tvStatusText.setText(String.format("(%s)", text));
    }

    @Override
    public void setStatusTextVisibility(boolean visible) {
        setViewVisibleOrGone(tvStatusText, visible);
    }

    @Override
    public void setStatusIconVisibility(boolean visible) {
        // INVISIBLE keeps the icon's space in the layout, unlike the other setters, which use
        // GONE.
        setViewVisibleOrInvisible(ivStatusIcon, visible);
    }

    @Override
    public void setProgressBarVisibility(boolean visible) {
        setViewVisibleOrGone(pbProgress, visible);
    }

    @Override
    public void setProgressValues(long completedItemsCount, long totalItemsCount, boolean isIndeterminate) {
        // Turns counts into a percentage: 3 of 8 gives 3*100/8 = 37, as integer division
        // truncates. A total of zero gives 0 rather than dividing by zero. The product is computed
        // in long before the int cast.
        pbProgress.setIndeterminate(isIndeterminate);
        int progress = (int) (totalItemsCount != 0 ?
                completedItemsCount * MAX_PROGRESS / totalItemsCount : 0);
        pbProgress.setMax(MAX_PROGRESS);
        pbProgress.setProgress(progress);
    }

    @Override
    public void setStatusIconImage(@DrawableRes int resId) {
        ivStatusIcon.setImageResource(resId);
    }

    @Override
    public void setRefreshIconVisibility(boolean visible) {
        setViewVisibleOrGone(ivImageRefresh, visible);
    }

    private void setViewVisibleOrGone(View view, boolean isVisible) {
        view.setVisibility(isVisible ? VISIBLE : GONE);
    }

    private void setViewVisibleOrInvisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? VISIBLE : INVISIBLE);
    }

    /**
     * The wrapper decides: shouldResume true sends a resume click, otherwise a pause click. With
     * no listener set, nothing happens.
     */
    private void handleViewClick() {
        if (listener != null) {
            if (wrapper.shouldResume()) {
                listener.onResumeClick(wrapper);
            } else {
                listener.onPauseClick(wrapper);
            }
        }
    }
}
