/*
 * Fills and empties an inflated panel, coordinating a thumbnail load and a metadata request so
 * that results for an earlier file never show. Both entry points first bind the header: clear the
 * panel, make it visible, record the provider as current, and show the type icon, name and folder
 * title. Only the FileInfo path can then start a thumbnail load, held in a CompositeDisposable
 * that clear, cancel and detaching empty. Finally the provider is asked for metadata, and its
 * callback shows rows or an error only while that provider is still the current one.
 */
package com.belnonex.evmelix.views.exif_info;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.ThumbnailMode;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;
import com.belnonex.evmelix.core.api.dal.ExifMetaData;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.target.DrawableTarget;
import com.belnonex.evmelix.core.image.loading.target.SimpleDrawableTarget;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.thumbnails.RawThumbnailSize;
import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;
import com.belnonex.evmelix.tracking.TrackingEvent;
import com.belnonex.evmelix.tracking.TrackingPage;
import com.belnonex.evmelix.tracking.interfaces.EventTracker;
import com.belnonex.evmelix.views.picturegallery.ExifInfoCallback;
import com.belnonex.evmelix.views.picturegallery.ExifInfoProvider;
import com.belnonex.evmelix.views.picturegallery.ExifInfoTitleFactory;

import app.di2.AppComponent;
import exif.ExifRequest;
import app.model.FileInfo2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The file information panel: a header with the file's thumbnail or type icon, its name and its
 * folder, and one ExifInfoItemView row per metadata value the provider delivers. The close control
 * reports to the ExifInfoListener.
 */
public class ExifInfoView extends LinearLayout implements ExifRequest {

    /**
     * In edit mode init skips injection and view lookup, so the injected fields and the view
     * fields below stay null there.
     */
    @Inject
    IFileInfoDecorator fileInfoDecorator;
    @Inject
    ExifInfoTitleFactory exifInfoTitleFactory;
    @Inject
    @SnackBarMessage
    MessageBuilderFactory messageBuilderFactory;
    @Inject
    EventTracker<TrackingPage, TrackingEvent> eventTracker;
    @Inject
    ImageLoader imageLoader;
    @Inject
    EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory;

    private ImageView thumbnailImageView;
    private TextView fileNameTextView;
    private TextView folderTextView;
    private ProgressBar progressBar;
    private LinearLayout itemsContainer;
    private ExifInfoListener exifInfoListener;
    /**
     * clear() rather than dispose() is used on this, because a disposed CompositeDisposable would
     * dispose every later subscription added to it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The provider of the request in flight; a result from an older provider is dropped.
     */
    private ExifInfoProvider currentProvider;

    public ExifInfoView(Context context) {
        this(context, null);
    }

    public ExifInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (!isInEditMode()) {
            AppComponent.from(getContext()).inject(this);
            setOrientation(VERTICAL);
            // Inflating with attachToRoot set to true makes the layout's views children of this
            // panel, which findViews needs before it can look them up.
            LayoutInflater.from(getContext()).inflate(R.layout.view_exif_info, this, true);
            findViews();
        }
    }

    private void findViews() {
        thumbnailImageView = findViewById(R.id.exif_info_thumbnail);
        fileNameTextView = findViewById(R.id.exif_info_file_name);
        folderTextView = findViewById(R.id.exif_info_folder);
        progressBar = findViewById(R.id.exif_info_progress);
        itemsContainer = findViewById(R.id.exif_info_items);
        // A click before setExifInfoListener has been called is ignored.
        findViewById(R.id.exif_info_close).setOnClickListener(v -> {
            if (exifInfoListener != null) {
                exifInfoListener.onCloseClicked();
            }
        });
    }

    public void setExifInfoListener(ExifInfoListener exifInfoListener) {
        this.exifInfoListener = exifInfoListener;
    }

    /**
     * Shows the panel for a file of the current file list; the provider delivers its metadata.
     */
    public void loadMetaInfo(FileInfo fileInfo, ExifInfoProvider exifInfoProvider) {
        // The header is bound first because its clear() would cancel a thumbnail load started
        // before it. The square thumbnail size is in pixels.
        bindHeader(fileInfo.getPath(), exifInfoProvider);
        final int size = getResources().getDimensionPixelSize(R.dimen.exif_info_thumbnail_size);
        if (fileInfoDecorator.hasThumbnail(fileInfo, size, size)) {
            loadThumbnail(fileInfo, size);
        }
        // The request comes last, so currentProvider is already set, even if the provider calls
        // back synchronously.
        requestExifInfo(exifInfoProvider);
    }

    public void show(FileInfo2 fileInfo, ExifInfoProvider exifInfoProvider) {
        // This path, like showExifInfo, loads no thumbnail; the header keeps the type icon.
        showExifInfo(fileInfo, exifInfoProvider);
    }

    public void showExifInfo(FileInfo2 fileInfo, ExifInfoProvider exifInfoProvider) {
        bindHeader(fileInfo.getPath(), exifInfoProvider);
        requestExifInfo(exifInfoProvider);
    }

    /**
     * Empties the panel and drops any request in flight; the panel itself is hidden.
     */
    public void hideExifInfo() {
        // Because clear() sets currentProvider to null, a metadata result arriving after hiding is
        // dropped.
        clear();
        setVisibility(GONE);
    }

    /**
     * Drops the thumbnail load in flight; the panel keeps what it shows.
     */
    @Override
    public void cancel() {
        // currentProvider is left unchanged, so a pending metadata result still fills the rows.
        disposables.clear();
    }

    private void bindHeader(String path, ExifInfoProvider exifInfoProvider) {
        clear();
        setVisibility(VISIBLE);
        currentProvider = exifInfoProvider;
        // Tracked once per bound file, on every entry point.
        eventTracker.trackAction(new TrackingPage.DETAILS(), new TrackingEvent.INFORMATION());
        // The type icon shows first; a thumbnail that loads later replaces it in the same view.
        imageLoader.load(exifInfoProvider.getFileTypeIcon())
                .into(new SimpleDrawableTarget(thumbnailImageView, DrawableTarget.DrawableTargetSourcePolicy.LOCAL));
        fileNameTextView.setText(exifInfoProvider.getFileName());
        folderTextView.setText(exifInfoTitleFactory.create(getContext(), path));
    }

    private void loadThumbnail(FileInfo fileInfo, int size) {
        disposables.add(getThumbnailGatewayFactory
                .create(fileInfo, new RawThumbnailSize(size, size), ThumbnailMode.COVER, ScalingStrategy.DEFAULT)
                .execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onThumbnailLoaded, throwable -> {
                    // The type icon stays in place when no thumbnail can be had.
                }));
    }

    private void onThumbnailLoaded(DomainGatewayResult<Bitmap> result) {
        // A result that carries an error leaves the type icon in place.
        if (result.getError() == null) {
            imageLoader.load(result.getResult())
                    .into(new SimpleDrawableTarget(thumbnailImageView, DrawableTarget.DrawableTargetSourcePolicy.LOCAL));
        }
    }

    private void requestExifInfo(ExifInfoProvider exifInfoProvider) {
        // Hidden again by showItems, showError or clear.
        progressBar.setVisibility(VISIBLE);
        exifInfoProvider.getExifInfo(new ExifInfoCallback() {
            @Override
            public void onLoadSuccess(ExifMetaData exifInfo) {
                // Providers are compared by identity. Example: the user opens file A, then file B
                // before A's data returns; currentProvider is now B, so A's late result is
                // ignored.
                if (currentProvider == exifInfoProvider) {
                    showItems(exifInfo);
                }
            }

            @Override
            public void onLoadFail(String errMsg) {
                if (currentProvider == exifInfoProvider) {
                    showError(errMsg);
                }
            }
        });
    }

    private void showItems(ExifMetaData exifInfo) {
        progressBar.setVisibility(GONE);
        // Rows are rebuilt from scratch in a fixed order. Size is always shown; every other row
        // appears only when its value is positive or non-empty.
        itemsContainer.removeAllViews();
        final Context context = getContext();
        addItem(R.drawable.ic_info_white, context.getString(R.string.exif_info_size,
                Formatter.formatFileSize(context, exifInfo.getSize())));
        if (exifInfo.getMtime() > 0) {
            // A time of zero or less counts as unset and gets no row.
            addItem(R.drawable.ic_info_white, context.getString(R.string.exif_info_modified, formatDate(exifInfo.getMtime())));
        }
        if (exifInfo.getCtime() > 0) {
            addItem(R.drawable.ic_info_white, context.getString(R.string.exif_info_created, formatDate(exifInfo.getCtime())));
        }
        if (!TextUtils.isEmpty(exifInfo.getDateTimeOriginal())) {
            addItem(R.drawable.ic_photo_camera_white_24dp, context.getString(R.string.exif_info_taken, exifInfo.getDateTimeOriginal()));
        }
        // Both dimensions must be positive; one missing side drops the row.
        if (exifInfo.getImageWidth() > 0 && exifInfo.getImageHeight() > 0) {
            addItem(R.drawable.ic_image_24dp, context.getString(R.string.exif_info_dimensions,
                    exifInfo.getImageWidth(), exifInfo.getImageHeight()));
        }
        // Make and model are joined by a space and trimmed. For example, "Canon" with an empty
        // model gives "Canon", and both empty gives "", which adds no row.
        final String camera = (exifInfo.getMake() + " " + exifInfo.getModel()).trim();
        if (!camera.isEmpty()) {
            addItem(R.drawable.ic_photo_camera_white_24dp, context.getString(R.string.exif_info_camera, camera));
        }
        if (exifInfo.getAperture() > 0) {
            addItem(R.drawable.ic_photo_camera_white_24dp, context.getString(R.string.exif_info_aperture, formatNumber(exifInfo.getAperture())));
        }
        if (!TextUtils.isEmpty(exifInfo.getExposureTime())) {
            addItem(R.drawable.ic_photo_camera_white_24dp, context.getString(R.string.exif_info_exposure, exifInfo.getExposureTime()));
        }
        if (exifInfo.getIso() > 0) {
            addItem(R.drawable.ic_photo_camera_white_24dp, context.getString(R.string.exif_info_iso, exifInfo.getIso()));
        }
        if (exifInfo.getFocalLength() > 0) {
            addItem(R.drawable.ic_photo_camera_white_24dp, context.getString(R.string.exif_info_focal_length, formatNumber(exifInfo.getFocalLength())));
        }
        if (!TextUtils.isEmpty(exifInfo.getLocationText())) {
            addItem(R.drawable.marker, context.getString(R.string.exif_info_location, exifInfo.getLocationText()));
        }
    }

    private void showError(String errMsg) {
        // The rows were already emptied when the header was bound, so only the message is shown.
        progressBar.setVisibility(GONE);
        messageBuilderFactory.create()
                .setText(errMsg)
                .build(getContext())
                .show();
    }

    private void addItem(@DrawableRes int iconRes, String text) {
        itemsContainer.addView(new ExifInfoItemView(getContext(), iconRes, text));
    }

    private String formatDate(long millis) {
        // Date, time and year are always included, in the device's locale format.
        return DateUtils.formatDateTime(getContext(), millis,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR);
    }

    private static String formatNumber(double value) {
        // Whole values print without a fraction: 4.0 gives "4", while 2.8 stays "2.8".
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private void clear() {
        // The thumbnail load is dropped before currentProvider is reset, so neither a stale
        // thumbnail nor stale metadata reaches the emptied views.
        disposables.clear();
        currentProvider = null;
        progressBar.setVisibility(GONE);
        itemsContainer.removeAllViews();
        thumbnailImageView.setImageDrawable(null);
        fileNameTextView.setText(null);
        folderTextView.setText(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the thumbnail subscription is cancelled here; currentProvider is left as it is.
        disposables.clear();
        super.onDetachedFromWindow();
    }
}
