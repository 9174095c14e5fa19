/*
 * Binds a FileInfo row: the name, the encryption, favorite and share icons, and an optional
 * checkbox, leaving layout-specific binding to subclasses. Favorite lookups, share link refreshes
 * and thumbnail fetches are Rx queries composed to work on an IO thread and deliver results on the
 * main thread. Each query keeps one Disposable, which is disposed before it is replaced and again
 * on detach. While attached, the view listens to favorite status changes and finished background
 * jobs, and refreshes its favorite icon and thumbnail when an event concerns the shown file.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellalin.zuzik.itemsview.recyclerview.ItemWrapper;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.background.jobs.BaseBackgroundJob;
import com.belnonex.evmelix.core.dal.decor.ImageResource;
import com.belnonex.evmelix.core.image.loading.ImageLoader;
import com.belnonex.evmelix.core.image.loading.options.ImageLoaderOptions;
import com.belnonex.evmelix.core.upload.interfaces.JobResultListener;
import com.belnonex.evmelix.core.utils.rx.IoToMainCompletableTransformer;
import com.belnonex.evmelix.core.utils.rx.IoToMainSingleTransformer;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import com.belnonex.evmelix.core.views.view_wrappers.ViewWrapper;
import com.belnonex.evmelix.loading.upload.JobsBundle;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.manager.FavoritesController;
import com.belnonex.evmelix.manager.FileFavoriteStatusChangedListener;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.utils.thumbnails.FileInfoThumbnailsLoader;
import com.belnonex.evmelix.views.entity_view.entity_item_view.favorites.FavoriteDownloadJobPredicate;
import com.belnonex.evmelix.views.entity_view.entity_item_view.favorites.FavoritePathPredicate;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public abstract class AbstractEvmeLixFileInfoItemView extends AbstractEvmeLixEntityItemView<FileInfo> {

    /**
     * These start as already-disposed Disposables, so the dispose() before a first subscription
     * and the dispose() on detach are harmless even if no query ever ran.
     */
    private Disposable isInFavoritesDisposable = Disposables.disposed();
    private Disposable updateShareLinkDisposable = Disposables.disposed();
    private Disposable getThumbnailDisposable = Disposables.disposed();

    @Inject
    FavoritesController favoritesController;

    @Inject
    PreferenceSettingsManager preferenceSettingsManager;

    @Inject
    EncryptedAndCachedGetThumbnailGatewayFactory getThumbnailGatewayFactory;

    @Inject
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;


    private final TextView tvName;
    private final ImageView ivFavoriteIcon;
    private final ImageView ivShareIcon;
    private final ImageView ivEncryptedFileIcon;
    private final CheckBox checkBox;

    protected final EntityItemViewComponent<FileInfo> itemViewComponent;

    /**
     * The superclass constructor has already called inflateView, so the children can be looked up
     * here. checkBox is null-checked before use, so a layout without it simply shows no checkbox.
     */
    protected AbstractEvmeLixFileInfoItemView(Context context, EntityItemViewComponent<FileInfo> entityItemViewComponent,
                                              ImageLoader imageLoader, ImageLoaderOptions options) {
        super(context, imageLoader, options);
        this.itemViewComponent = entityItemViewComponent;
        tvName = (TextView) findViewById(R.id.tvName);
        ivFavoriteIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivFavoriteIcon);
        ivShareIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivShareIcon);
        ivEncryptedFileIcon = (ImageView) findViewById(com.belnonex.evmelix.R.id.ivEncryptedFileIcon);
        checkBox = (CheckBox) findViewById(com.belnonex.evmelix.R.id.checkbox);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        filesLoadingModel.execute(service -> service.addJobResultListener(jobResultListener));
        favoritesController.addFileFavoriteStatusChangedListener(fileFavoriteStatusChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The subclass cleanUp runs first. Then the listeners are removed and the three pending
        // queries are disposed, so none of their callbacks touches this view after detach.
        cleanUp();
        favoritesController.removeFileFavoriteStatusChangedListener(fileFavoriteStatusChangedListener);
        isInFavoritesDisposable.dispose();
        updateShareLinkDisposable.dispose();
        getThumbnailDisposable.dispose();
        filesLoadingModel.execute(service -> service.removeJobResultListener(jobResultListener));
        super.onDetachedFromWindow();
    }

    protected abstract void cleanUp();

    /**
     * True when the view has no drawable at all or its drawable is not visible.
     */
    protected boolean hasNoBitmap(ImageView imageView) {
        return imageView.getDrawable() == null || !imageView.getDrawable().isVisible();
    }

    @Override
    protected final ImageResource getImageResource(ItemWrapper<FileInfo> itemWrapper) {
        // Width and height come from the subclass's ThumbnailSize, so each subclass decides the
        // requested image dimensions.
        ThumbnailSize size = getThumbnailSize();
        return fileInfoDecorator.getImageResource(itemWrapper, size.getWidth(), size.getHeight());
    }

    @Override
    protected final void configureViews() {
        if (itemWrapper.isPresent()) {
            FileInfo fileInfo = itemWrapper.get().getItem();
            tvName.setText(fileInfoDecorator.getDisplayName(fileInfo));
            // With showIcons off, all three icons are hidden and no favorite or share-link query
            // is started.
            if (itemViewComponent.showIcons) {
                boolean shouldShowEncryptionIcon = shouldShowEncryptionIconPredicate.satisfied(fileInfo);
                new ViewWrapper<>(ivEncryptedFileIcon)
                        .setVisibility(shouldShowEncryptionIcon ? View.VISIBLE : View.GONE);
                updateFavoriteIcon();
                updateShareLinkIcon(fileInfo);
            } else {
                new ViewWrapper<>(ivEncryptedFileIcon).setVisibility(View.GONE);
                new ViewWrapper<>(ivShareIcon).setVisibility(View.GONE);
                new ViewWrapper<>(ivFavoriteIcon).setVisibility(View.GONE);
            }
            if (checkBox != null) {
                boolean canBeSelected = itemViewComponent.selectionAvailability.available(fileInfo);
                // INVISIBLE rather than GONE keeps the checkbox's layout space when the file can't
                // be selected.
                checkBox.setVisibility(canBeSelected ? View.VISIBLE : View.INVISIBLE);
                // Set without the listener, so rebinding does not report a selection change.
                setCheckBoxCheckedWithoutCallingListener(checkBox, itemWrapper.get().isSelected());
            }
            configureViews(itemWrapper.get());
        }
    }

    protected abstract void configureViews(ItemWrapper<FileInfo> fileInfoItemWrapper);

    private void updateFavoriteIcon() {
        if (itemWrapper.isPresent() && ivFavoriteIcon != null) {
            FileInfo fileInfo = itemWrapper.get().getItem();
            // Disposing the previous query first means a late result for a file bound earlier
            // can't overwrite the icon of the file shown now. fileInfo is captured, so the result
            // is applied for the file it was asked about.
            isInFavoritesDisposable.dispose();
            isInFavoritesDisposable = favoritesController.isInFavoritesSingle(fileInfo)
                    .compose(new IoToMainSingleTransformer<>())
                    .subscribe((isInFavorites) -> updateFavoriteIcon(fileInfo, isInFavorites));
        }
    }

    /**
     * A favorite file shows the icon. It blinks while the file is downloading; otherwise it is
     * fully opaque if isFileLoaded is true and at alpha 0.5 if not. A non-favorite, or any file
     * with showIcons off, hides the icon and stops any blink. Example: a favorite for which
     * isFileLoaded returns false is drawn at 0.5, then at 1.0 on a refresh after it loads.
     */
    private void updateFavoriteIcon(FileInfo fileInfo, boolean isInFavorites) {
        if (isInFavorites && itemViewComponent.showIcons) {
            ivFavoriteIcon.setVisibility(View.VISIBLE);
            favoritesController.isFileDownloading(fileInfo, (isDownloading) -> {
                if (isDownloading) {
                    // The blink starts only when no animation is attached, so repeated refreshes
                    // during one download don't restart it.
                    if (ivFavoriteIcon.getAnimation() == null) {
                        Animation animation = AnimationUtils.loadAnimation(getContext(), com.belnonex.evmelix.R.anim.blink);
                        ivFavoriteIcon.startAnimation(animation);
                    }
                } else {
                    if (ivFavoriteIcon.getAnimation() != null) {
                        ivFavoriteIcon.clearAnimation();
                    }
                    boolean isFileLoaded = favoritesController.isFileLoaded(fileInfo);
                    ivFavoriteIcon.setAlpha(isFileLoaded ? 1.0f : 0.5f);
                }
            });
        } else {
            if (ivFavoriteIcon.getAnimation() != null) {
                ivFavoriteIcon.clearAnimation();
            }
            ivFavoriteIcon.setVisibility(View.GONE);
        }
    }

    private void updateShareLinkIcon(FileInfo fileInfo) {
        // hasSharedLink is read only after updateShareLink completes. The share icon also stays
        // hidden whenever showIcons is off.
        updateShareLinkDisposable.dispose();
        updateShareLinkDisposable = shareLinksManager.updateShareLink(fileInfo)
                .compose(new IoToMainCompletableTransformer())
                .subscribe(() -> {
                    boolean isShared = fileInfo.hasSharedLink() && itemViewComponent.showIcons;
                    new ViewWrapper<>(ivShareIcon).setVisibility(
                            isShared ? View.VISIBLE : View.GONE
                    );
                });
    }

    private void getAndUpdateImageThumbnail(FileInfo fileInfo) {
        // The previous getThumbnailDisposable is disposed before being replaced, so no earlier
        // load outlives detach or sets a stale image.
        getThumbnailDisposable.dispose();
        // On success the bitmap goes through displayExternalResource, which shows it only if an
        // item is still bound. A failure is only printed, and the current image is left unchanged.
        getThumbnailDisposable = createFileInfoThumbnailLoader()
                .load(fileInfo)
                .compose(new IoToMainSingleTransformer<>())
                .subscribe(this::displayExternalResource, Throwable::printStackTrace);
    }

    private FileInfoThumbnailsLoader createFileInfoThumbnailLoader() {
        // A new loader is built on each call, using the thumbnail size the subclass returns at
        // that moment.
        return new FileInfoThumbnailsLoader(getThumbnailGatewayFactory, fileInfoDecorator, favoritesController,
                getThumbnailSize(), preferenceSettingsManager);
    }

    private final FileFavoriteStatusChangedListener fileFavoriteStatusChangedListener =
            new FileFavoriteStatusChangedListener() {
                @Override
                public void onFileFavoriteStatusChange(List<? extends FileInfo> fileInfos) {
                    // Refreshes only when FavoritePathPredicate matches this row's file against
                    // the changed list. A row with no bound item ignores the event.
                    itemWrapper.transform(ItemWrapper::getItem)
                            .ifPresent((fileInfo) -> {
                                FavoritePathPredicate predicate = new FavoritePathPredicate(fileInfo);
                                if (predicate.satisfied(fileInfos)) {
                                    updateFavoriteIcon();
                                }
                            });
                }

                @Override
                public void onError(Throwable t) {
                    // On error the favorite icon is queried again, whichever files were involved.
                    updateFavoriteIcon();
                }
            };

    private final JobResultListener<JobsBundle> jobResultListener = new JobResultListener<JobsBundle>() {
        @Override
        public void onJobLoaded(BaseBackgroundJob job, JobsBundle result) {
            // Reacts only to jobs that FavoriteDownloadJobPredicate ties to the shown file. The
            // favorite icon is refreshed so it can leave the downloading state, and then the
            // thumbnail is rebuilt.
            itemWrapper.transform(ItemWrapper::getItem)
                    .ifPresent(fileInfo -> {
                        FavoriteDownloadJobPredicate predicate = new FavoriteDownloadJobPredicate(fileInfo);
                        if (predicate.satisfied(job)) {
                            updateFavoriteIcon();
                            File file = getImageResource(itemWrapper.get()).getOriginalImageFile();
                            // File.length() returns 0 for a missing file, so a missing or empty
                            // original falls through to fetching a thumbnail through the gateway
                            // loader. A non-empty local file is reused through
                            // updateImageThumbnail.
                            if (file != null && file.length() > 0) {
                                updateImageThumbnail();
                            } else {
                                getAndUpdateImageThumbnail(fileInfo);
                            }
                        }
                    });
        }
    };

}
