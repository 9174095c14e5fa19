/*
 * Base for file list rows: it finds the name, icon, thumbnail and check-box views, fills them from
 * the bound FileInfo2 and keeps them current while attached to a window. updateViews sets the
 * title and publishes the file to selectionState. When the config is enabled it also starts the
 * share-status lookup that drives the icon and its highlight animation. onAttachedToWindow
 * subscribes to progress jobs, file-change events, favorites updates and selection changes, each
 * of which refreshes the icon, the thumbnail or its visibility. onDetachedFromWindow disposes or
 * removes every one of these. The collaborator fields are assigned from outside through
 * EntityItemViewInjector.
 */
package com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view;

import io.reactivex.rxjava3.core.Observable;

import app.access.BackgroundJob;
import app.di.providers2.FavoriteChecker;
import app.download5.DownloadQueue;
import app.filetype2.FileTypeResolver;
import app.evrimex.move.BitmapLoadTaskFactory;
import app.image.ImageRequest;
import app.imagesource.ImageLoader;
import app.listeners2.ValueListener;
import app.log.Log2;
import app.model.FileEvent;
import app.model.FileInfo2;
import app.model.ShareLink;
import app.remote.api.RemoteFileService;
import app.rx.transformers.MaybeIoMainTransformer;
import app.rx.transformers.SingleIoMainTransformer;
import app.service2.ServiceRequester;
import app.sharelinks.ShareLinkPresenter;
import app.sharelinks.RenmeBexPresenter;
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;
import files.IndexedFile;
import ui.image.ImageSpec;

import io.reactivex.rxjava3.disposables.Disposable;
import matchers.CheckedFilesMatcher;
import matchers.JobMatcher;

import visibility.VisibilityController;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

import java.io.File;
import java.util.List;

public abstract class EntityItemView extends BaseEntityItemView2 {

    /**
     * Package-private so EntityItemViewInjector in the same package can assign them; this class
     * never sets them itself.
     */
    RemoteFileService fileRepository;
    ServiceRequester progressService;
    BitmapLoadTaskFactory thumbnailCache;
    FileTypeResolver fileStatusService;
    PreferenceSettingsManager settingsManager;
    FavoriteChecker shareService;
    protected ShareLinkPresenter itemStateManager;
    RenmeBexPresenter selectionState;

    protected final CheckBox checkBox;
    protected final TextView titleView;
    protected final ImageView iconView;
    protected final ImageView thumbnailView;
    protected final EntityItemViewConfig viewConfig;

    /**
     * Each async lookup keeps its own handle, starting as an empty Disposable so dispose() can be
     * called before the first subscription without a null check.
     */
    private Disposable iconSubscription = Disposable.empty();
    private Disposable thumbnailSubscription = Disposable.empty();
    private Disposable statusSubscription = Disposable.empty();
    private Disposable fileChangeSubscription = Disposable.empty();
    private Disposable selectionSubscription = Disposable.empty();

    /**
     * Forwards the job argument and the queue to onEventSubscribed through subscribeQueue; this
     * one instance is what gets added to and removed from the progress service.
     */
    private final ValueListener progressListener = (path, queue) -> subscribeQueue(EntityItemView.this, path, (DownloadQueue) queue);
    private boolean progressListenerAdded;

    /**
     * checkBox and iconView are null-checked in updateCheckBox and refreshIcon, so a subclass
     * layout may omit those two.
     */
    protected EntityItemView(Context context, EntityItemViewConfig config, ImageRequest request, ImageSpec spec) {
        super(context, request, spec);
        viewConfig = config;
        titleView = findViewById(R.id.entity_item_name_text_view);
        iconView = findViewById(R.id.entity_item_icon_image_view);
        thumbnailView = findViewById(R.id.entity_item_thumbnail_view);
        checkBox = findViewById(R.id.entity_item_check_box);
    }

    protected boolean isImageHidden(ImageView image) {
        return image.getDrawable() == null || !image.getDrawable().isVisible();
    }

    protected abstract void updateExtras(EntityItemModel item);

    /**
     * INVISIBLE rather than GONE keeps the box's space in the row when the provider rejects the
     * file. The checked state is set silently so rebinding doesn't fire click callbacks.
     */
    protected void updateCheckBox(EntityItemModel item) {
        if (checkBox != null) {
            boolean visible = viewConfig.thumbnailProvider.accepts((FileInfo2) item.getEntity());
            checkBox.setVisibility(visible ? VISIBLE : INVISIBLE);
            setCheckedSilently(checkBox, item.isChecked());
        }
    }

    /**
     * Disposes any earlier lookup first, so only the latest result for this row reaches
     * updateShareIndicator, where its Boolean becomes the show-or-hide flag.
     */
    protected void refreshIcon() {
        if (entityHolder.isPresent() && iconView != null) {
            FileInfo2 fileInfo = (FileInfo2) entityHolder.get().getEntity();
            iconSubscription.dispose();
            iconSubscription = fileRepository.refreshItem(fileInfo)
                    .compose(new SingleIoMainTransformer())
                    .subscribe(isShared -> onShareStatus(fileInfo, (Boolean) isShared),
                            throwable -> logShareError((Throwable) throwable));
        }
    }

    private void onShareStatus(FileInfo2 fileInfo, Boolean isShared) {
        updateShareIndicator(fileInfo, isShared);
    }

    /**
     * With the config disabled the icon and thumbnail are hidden and no share lookup starts. The
     * check box and subclass extras are updated in both cases.
     */
    @Override
    protected final void updateViews() {
        if (entityHolder.isPresent()) {
            FileInfo2 fileInfo = (FileInfo2) entityHolder.get().getEntity();
            titleView.setText(itemModel.formatName(fileInfo));
            selectionState.publishFileInfo(fileInfo);
            if (viewConfig.enabled) {
                refreshIcon();
                itemStateManager.setFileInfo(fileInfo);
            } else {
                new VisibilityController(thumbnailView).setVisibility(GONE);
                new VisibilityController(iconView).setVisibility(GONE);
            }
            updateCheckBox(entityHolder.get());
            updateExtras(entityHolder.get());
        }
    }

    @Override
    protected final IndexedFile createThumbnailItem(EntityItemModel item) {
        ThumbnailSize thumbnalSize = getThumbnailSize();
        return getIconImageResourceProvider().getIconForEntity(item, thumbnalSize.getWidth(), thumbnalSize.getHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        subscribeProgress();
        subscribeFileChanges();
        // Favorites updates from itemStateManager set the thumbnail view's visibility, not the
        // check box's.
        itemStateManager.setOnUpdate(favorites -> updateCheckBoxVisibility((List<ShareLink>) favorites));
        subscribeSelection();
    }

    private void subscribeProgress() {
        if (shouldShowProgress()) {
            progressListenerAdded = true;
            progressService.withService(serviceConfiguration -> addProgressListener((ProgressDisplayViewService) serviceConfiguration));
        }
    }

    private void subscribeFileChanges() {
        // Unlike the icon and status lookups, no IO-to-main transformer is composed on this
        // stream.
        fileChangeSubscription.dispose();
        fileChangeSubscription = fileRepository.getAllItems()
                .subscribe(event -> onFileChanged((FileEvent) event), error -> logFileChangeError((Throwable) error));
    }

    private void subscribeSelection() {
        selectionSubscription.dispose();
        selectionSubscription = selectionState.observeSyncedFolders()
                .subscribe(
                        selection -> refreshOnSelect(selection),
                        error -> logSelectionError(error)
                );
    }

    @Override
    protected void onDetachedFromWindow() {
        // releaseResources runs before any subscription is disposed, and
        // super.onDetachedFromWindow runs last.
        releaseResources();
        itemStateManager.stopUpdates();
        selectionSubscription.dispose();
        fileChangeSubscription.dispose();
        iconSubscription.dispose();
        thumbnailSubscription.dispose();
        statusSubscription.dispose();
        unsubscribeProgress();
        super.onDetachedFromWindow();
    }

    protected abstract void releaseResources();

    private void unsubscribeProgress() {
        // Removes the listener only if subscribeProgress added it, whatever the bound entity is now.
        if (progressListenerAdded) {
            progressListenerAdded = false;
            progressService.withService(serviceConfiguration -> removeProgressListener((ProgressDisplayViewService) serviceConfiguration));
        }
    }

    /**
     * The second parameter is the share flag from refreshIcon. When it is false or the config is
     * disabled, the icon is hidden and its animation cleared. Otherwise the icon is shown and a
     * favorite check decides whether it pulses.
     */
    private void updateShareIndicator(FileInfo2 fileInfo, boolean fileInfo2) {
        if (fileInfo2 && viewConfig.enabled) {
            iconView.setVisibility(VISIBLE);
            statusSubscription.dispose();
            statusSubscription = shareService.checkFavorite(fileInfo)
                    .compose(new SingleIoMainTransformer())
                    .subscribe(
                            isFavorite -> animateShareIndicator((Boolean) isFavorite),
                            throwable -> logShareError((Throwable) throwable)
                    );
        } else {
            if (iconView.getAnimation() != null) {
                iconView.clearAnimation();
            }
            iconView.setVisibility(GONE);
        }
    }

    private void updateCheckBoxVisibility(List<ShareLink> favorites) {
        // Only the first link decides: an empty list gives false, [usable, unusable] gives true
        // and [unusable, usable] gives false. fromIterable emits on the subscribing thread, so
        // blockingGet returns without waiting on another thread.
        boolean visible = viewConfig.enabled && Observable.fromIterable(favorites)
                .map(sharedLink -> sharedLink.isUsable())
                .first(false)
                .blockingGet();
        VisibilityController controller = new VisibilityController(thumbnailView);
        controller.setVisibility(visible? VISIBLE: GONE);
    }

    private void animateShareIndicator(Boolean isFavorite) {
        // The highlight starts only when no animation is attached, so repeated true results don't
        // restart it.
        if (isFavorite) {
            if (iconView.getAnimation() == null) {
                Animation animation =
                        AnimationUtils.loadAnimation(getContext(), com.belnonex.evmelix.R.anim.icon_highlighter);
                iconView.startAnimation(animation);
            }
        } else {
            if (iconView.getAnimation() != null) {
                iconView.clearAnimation();
            }
        }
    }

    /**
     * A new loader of the imagesource ImageLoader type, not the presenter's type, is built for
     * every load from the injected cache, repository, settings and resolver.
     */
    private ImageLoader createThumbnailLoader() {
        return new ImageLoader(thumbnailCache, fileRepository, getThumbnailSize(), settingsManager, fileStatusService);
    }

    private void loadThumbnail(FileInfo2 event) {
        // The previous thumbnail subscription is disposed so an older result cannot replace a newer one.
        thumbnailSubscription.dispose();
        // An empty Maybe calls neither callback, so the current thumbnail stays in place.
        thumbnailSubscription = createThumbnailLoader().load(event)
                .compose(new MaybeIoMainTransformer())
                .subscribe(
                        bitmap -> setThumbnail((Bitmap) bitmap),
                        throwable -> logThumbnailError((Throwable) throwable)
                );
    }

    private void onFileChanged(FileEvent event) {
        // A change event refreshes the icon only when CheckedFilesMatcher matches the bound file
        // against the changed list; an error event refreshes it unconditionally.
        if (event instanceof FileEvent.ChangedFilesEvent) {
            List<FileInfo2> filesInfo = (List<FileInfo2>) ((FileEvent.ChangedFilesEvent) event).getChangedFileInfo();
            entityHolder.map(entityItemModel -> (FileInfo2) entityItemModel.getEntity())
                    .ifPresent(fileInfo -> onFilesChecked(filesInfo, fileInfo));
        }
        if (event instanceof FileEvent.ErrorEvent) {
            refreshIcon();
        }
    }

    private boolean shouldShowProgress() {
        return entityHolder.isPresent() && !((FileInfo2) entityHolder.get().getEntity()).isFolder();
    }

    private void addProgressListener(ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.addProgressListener(progressListener);
    }

    /**
     * Any emission, true or false, re-submits the current thumbnail to the presenter.
     */
    private void refreshOnSelect(Boolean selection) {
        refreshThumbnail();
    }

    private void logThumbnailError(Throwable throwable) {
        // The log tag is the runtime subclass's simple name, not EntityItemView.
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }

    private void onFilesChecked(List<FileInfo2> filesInfo, FileInfo2 fileInfo) {
        if (new CheckedFilesMatcher(fileInfo).matches(filesInfo)) {
            refreshIcon();
        }
    }

    private static void subscribeQueue(EntityItemView entityItemView, BackgroundJob job, DownloadQueue queue) {
        entityItemView.onEventSubscribed(job, queue);
    }

    /**
     * On a matching job the icon is refreshed, then the thumbnail. A file with length above zero
     * is re-submitted to the presenter. A missing file, for which File.length returns 0, or an
     * empty one triggers a fresh load instead.
     */
    private void onFileEvent(BackgroundJob job, FileInfo2 fileInfo) {
        if (new JobMatcher(fileInfo).matches(job)) {
            refreshIcon();
            File file = createThumbnailItem(entityHolder.get()).getFile();
            if (file != null && file.length() > 0) {
                refreshThumbnail();
            } else {
                loadThumbnail(fileInfo);
            }
        }
    }

    private void logShareError(Throwable e) {
        Log2.errorWithException(getClass().getSimpleName(), e);
    }

    private void logFileChangeError(Throwable e) {
        Log2.errorWithException(getClass().getSimpleName(), e);
    }

    /**
     * Does nothing when no entity is bound, which keeps the entityHolder.get() call in onFileEvent
     * from running on an empty holder.
     */
    private void onEventSubscribed(BackgroundJob job, DownloadQueue queue) {
        entityHolder.map(entityItemModel -> (FileInfo2) (entityItemModel.getEntity()))
                .ifPresent(fileInfo -> onFileEvent(job, fileInfo));
    }

    private void removeProgressListener(ProgressDisplayViewService progressDisplayViewService) {
        progressDisplayViewService.removeProgressListener(progressListener);
    }

    private void logSelectionError(Throwable throwable) {
        Log2.errorWithException(getClass().getSimpleName(), throwable);
    }
}
