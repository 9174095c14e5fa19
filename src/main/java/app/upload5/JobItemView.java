/*
 * Shows one download task as a list row with thumbnail, title, size, progress bar, status and
 * action icons, and implements the JobView setters that JobStatusBinder calls. setJobWrapper
 * stores the task and binds it. While the view is attached, a listener registered through the
 * injected service takes each update for the same request, replaces the stored task and rebinds it
 * on the main thread. A tap on the action icon reports onJobClick, and a tap on the content area
 * reports onResume or onRestart. The three package-private fields are package-private so that
 * JobItemViewInjector can set them.
 */
package app.upload5;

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

import com.belnonex.evmelix.R;

import app.di2.AppComponent;
import app.download6.DownloadTask;
import app.image.ImageRequest;
import app.image2.ImageViewTarget;
import app.jobs.JobClickListener;
import app.jobs.JobView;
import app.listeners2.SessionListener;
import app.service2.ServiceRequester;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import ui.image.ImageSize;
import ui.image.ImageSpecImpl;
import ui.image.ScaleType;

import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;

import java.io.File;

public class JobItemView extends LinearLayout implements JobView {

    /**
     * Its width and height size every thumbnail request.
     */
    ThumbnailSize imageView;
    ServiceRequester imageLoader;
    ImageRequest imageRequestBuilder;
    private ImageView thumbnailView;
    private ImageView refreshIcon;
    private TextView titleView;
    private TextView sizeView;
    private ProgressBar progressBar;
    private ImageView statusIcon;
    private TextView statusView;
    private ImageView actionIcon;
    private ImageView secondActionIcon;

    private DownloadTask jobWrapper;
    private JobClickListener clickListener;
    private RelativeLayout contentLayout;

    /**
     * Requests are compared with equals, so jobWrapper must be set before updates arrive. The new
     * task is stored before the post, so later clicks act on it.
     */
    private final SessionListener progressListener = new SessionListener() {
        @Override
        public void onItemAdded(DownloadTask item) {
            if (item.getRequest().equals(jobWrapper.getRequest())) {
                jobWrapper = item;
                // Binding touches views, so it is posted to the main looper instead of running on
                // the thread that delivered the update.
                new Handler(Looper.getMainLooper()).post(() -> bindStatus(item));
            }
        }

        private void bindStatus(DownloadTask item) {
            JobStatusBinder.bindJobStatus(getContext(), item, JobItemView.this);
        }
    };

    public JobItemView(Context context) {
        this(context, null);
    }

    public JobItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((app.di2.AppComponentTargets) AppComponent.from(context)).injectJoView(this);

        initViews();
        setupClickListeners();
    }

    private void setImageAlphaValue(ImageView view, int value) {
        view.setImageAlpha(value);
    }

    private void notifyClickListener() {
        if (clickListener != null) {
            // canResume chooses resume over restart, and with no click listener the tap does
            // nothing. jobWrapper must already be set, because it is read unchecked.
            if (jobWrapper.canResume()) {
                clickListener.onResume(jobWrapper);
            } else {
                clickListener.onRestart(jobWrapper);
            }
        }
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_jo_item, this);

        contentLayout = findViewById(R.id.job_content_layout);
        thumbnailView = findViewById(R.id.job_thumbnail);
        refreshIcon = findViewById(R.id.job_refresh_icon);
        titleView = findViewById(R.id.job_title);
        sizeView = findViewById(R.id.job_size);
        progressBar = findViewById(R.id.job_progressbar);
        statusIcon = findViewById(R.id.job_download_status);
        statusView = findViewById(R.id.job_download_status_text);
        actionIcon = findViewById(R.id.job_action_icon);
        secondActionIcon = findViewById(R.id.job_second_action_icon);
    }

    private void setupClickListeners() {
        // The action icon reports onJobClick, while the whole content area resumes or restarts the
        // task through notifyClickListener.
        actionIcon.setOnClickListener(this::onCancelClicked);
        contentLayout.setOnClickListener(this::onRefreshClicked);
    }

    private void onCancelClicked(View v) {
        if (clickListener != null) {
            clickListener.onJobClick(jobWrapper);
        }
    }

    private void onRefreshClicked(View v) {
        notifyClickListener();
    }

    private void registerProgressListener(ProgressDisplayViewService service) {
        service.addListener(progressListener);
    }

    private void unregisterProgressListener(ProgressDisplayViewService service) {
        service.removeListener(progressListener);
    }

    private void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setImageResource(int resId, int alpha) {
        // Alpha is applied to the view before loading: 75 for paused tasks and 255 otherwise, as
        // JobStatusBinder passes it.
        setImageAlphaValue(thumbnailView, alpha);

        ImageSpecImpl imageSpec = new ImageSpecImpl(ScaleType.CENTER_INSIDE, new ImageSize(imageView.getWidth(), imageView.getHeight()));

        imageRequestBuilder.loadResource(resId)
                .withSpec(imageSpec)
                .intoTarget(new ImageViewTarget(thumbnailView));
    }

    @Override
    public void setImageFile(String url, int resId, int alpha) {
        setImageAlphaValue(thumbnailView, alpha);

        ImageSpecImpl imageSpec = new ImageSpecImpl(ScaleType.CENTER_INSIDE, new ImageSize(imageView.getWidth(), imageView.getHeight()));

        // The file path is loaded with resId as its placeholder and fitted inside the injected
        // thumbnail size.
        imageRequestBuilder.loadFile(new File(url))
                .withPlaceholder(resId)
                .withSpec(imageSpec)
                .intoTarget(new ImageViewTarget(thumbnailView));
    }

    @Override
    public void setProgress(long current, long total, boolean indeterminate) {
        progressBar.setIndeterminate(indeterminate);

        // Computed in long before the cast: 512 of 2048 bytes gives 51200 / 2048 = 25, and a total
        // of 0 shows 0 instead of dividing by zero. The bar's max is fixed at 100, so the value is
        // a percentage.
        int percent = (int) (total != 0 ? current * 100 / total : 0);
        progressBar.setMax(100);
        progressBar.setProgress(percent);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registers only while attached and unregisters on detach, so a removed or recycled row
        // stops receiving updates. The service is cast to ProgressDisplayViewService.
        imageLoader.withService(service -> registerProgressListener((ProgressDisplayViewService) service));
    }

    @Override
    protected void onDetachedFromWindow() {
        imageLoader.withService(service -> unregisterProgressListener((ProgressDisplayViewService) service));

        super.onDetachedFromWindow();
    }

    @Override
    public void setActionIconVisibility(boolean visible) {
        // Exactly one of the two action icons is visible; the hidden one is GONE and frees its
        // space.
        setVisibleOrGone(actionIcon, visible);
        setVisibleOrGone(secondActionIcon, !visible);
    }

    public void setJobListItemViewClickListener(JobClickListener listener) {
        this.clickListener = listener;
    }

    public void setJobWrapper(DownloadTask jobWrapper) {
        // The field is set before binding, so the progress listener compares incoming updates with
        // this task's request.
        this.jobWrapper = jobWrapper;
        JobStatusBinder.bindJobStatus(getContext(), jobWrapper, this);
    }

    @Override
    public void setProgressBarVisibility(boolean visible) {
        setVisibleOrGone(progressBar, visible);
    }

    @Override
    public void setRefreshIconVisibility(boolean visible) {
        setVisibleOrGone(refreshIcon, visible);
    }

    @Override
    public void setSizeText(String text) {
        sizeView.setText(text);
    }

    @Override
    public void setStatusIconImage(int resId) {
        statusIcon.setImageResource(resId);
    }

    @Override
    public void setStatusIconVisibility(boolean visible) {
        // INVISIBLE rather than GONE keeps the icon's space, so surrounding views keep their
        // positions.
        setVisibleOrInvisible(statusIcon, visible);
    }

    @Override
    public void setStatusText(String text) {
        // Wraps the text in parentheses, so a status of Paused shows as (Paused).
        statusView.setText(String.format("(%s)", text));
    }

    @Override
    public void setStatusTextVisibility(boolean visible) {
        setVisibleOrGone(statusView, visible);
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }
}
