/*
 * Loads thumbnails for quick tour items in two passes. First it shows whatever image resource the
 * decorator resolves for each file right away. Then it downloads a thumbnail for each file whose
 * cached original image is missing or empty and whose extension is image, video or PDF, and shows
 * the refreshed resource. Resolving and downloading run on the io scheduler, and display runs on
 * the main thread. Every subscription goes into one composite disposable, which clearJobs cancels.
 */
package com.belnonex.evmelix.views.entity_view.entity_item_view.quick_tour.thumbnails_loader

import com.belnonex.evmelix.api.bll.encrypting.EncryptedAndCachedGetThumbnailGatewayFactory
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator
import com.belnonex.evmelix.core.dal.decor.ImageResource
import com.belnonex.evmelix.core.manager.FileProcessingManager
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize
import com.belnonex.evmelix.dependency_injection.qualifiers.thumbnails.QuickTourItem
import com.belnonex.evmelix.manager.FavoritesController
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.utils.thumbnails.FileInfoThumbnailsLoader
import com.belnonex.evmelix.views.entity_view.entity_item_view.thumbnail_loader.EntityItemViewThumbnailLoader

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Passed to retry, so a failing thumbnail chain is resubscribed up to two more times, three
 * attempts in all, before its error is dropped.
 */
const val RELOAD_SINGLE_THUMBNAIL_TIMES = 2L

class QuickTourThumbnailLoader @Inject constructor(
    private val fileInfoDecorator: IFileInfoDecorator,
    private val getThumbnailGatewayFactory: EncryptedAndCachedGetThumbnailGatewayFactory,
    private val favoritesController: FavoritesController,
    private val preferenceSettingsManager: PreferenceSettingsManager,
    @QuickTourItem private val thumbnailSize: ThumbnailSize,
) :
    ThumbnailsLoader {

    /**
     * clear rather than dispose keeps this container usable for later loadThumbnails calls.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun clearJobs() {
        compositeDisposable.clear()
    }

    override fun loadThumbnails(quickTourToLoad: List<Pair<FileInfo, EntityItemViewThumbnailLoader>>) {
        val disposable = Observable.fromIterable(quickTourToLoad)
            .subscribeOn(Schedulers.io())
            .map {
                // The original pair is kept next to the resolved resource so later steps still
                // have both the file and its view loader.
                getImageResource(it.first) to it
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val entityItemViewThumbnailLoader = it.second.second
                // First pass: every item is displayed with its current resource before any
                // download starts.
                entityItemViewThumbnailLoader.display(it.first)
            }
            .observeOn(Schedulers.io())
            .map { it.second }
            .concatMap {
                // concatMap downloads items one at a time in list order. Turning an error into an
                // empty result means one failing file does not end the stream for the rest.
                getAndUpdateImageThumbnail(it.first, it.second)
                    .onErrorResumeNext(Observable.empty())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Second display, with the resource resolved again after the download finished.
                it.first.display(it.second)
            }, { error -> error.printStackTrace() })
        compositeDisposable.add(disposable)
    }

    /**
     * Maybe.just evaluates getImageResource once when the chain is built, so each retry checks
     * that same resource again. The chain emits nothing when a cached image exists or the type is
     * unsupported.
     */
    private fun getAndUpdateImageThumbnail(
        fileInfo: FileInfo,
        thumbnailLoader: EntityItemViewThumbnailLoader
    ) =
        Maybe.just(getImageResource(fileInfo))
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (isCachedThumbnailAbsent(it)) {
                    Maybe.just(it)
                } else {
                    Maybe.empty()
                }
            }
            .flatMap {
                if (thumbnailCanBeLoaded(FileProcessingManager.getExtension(fileInfo))) {
                    Maybe.just(it)
                } else {
                    Maybe.empty()
                }
            }
            .flatMap { downloadThumbnail(fileInfo) }
            .map { thumbnailLoader to getImageResource(fileInfo) }
            .toObservable()
            .retry(RELOAD_SINGLE_THUMBNAIL_TIMES)

    private fun getImageResource(entity: FileInfo) =
        fileInfoDecorator.getImageResource(entity, thumbnailSize.width, thumbnailSize.height)

    private fun isCachedThumbnailAbsent(imageResource: ImageResource): Boolean {
        val file = imageResource.originalImageFile
        // A null file and a zero-length file both count as absent, so an empty cache entry is
        // fetched again.
        return file == null || file.length() == 0L
    }

    private fun thumbnailCanBeLoaded(it: String): Boolean {
        return FileProcessingManager.isImageContent(it) || FileProcessingManager.isVideoContent(it)
                || FileProcessingManager.isPdfContent(it)
    }

    /**
     * A new loader is built for each file, and the value emitted by load is not used; only its
     * completion triggers the refresh.
     */
    private fun downloadThumbnail(fileInfo: FileInfo) =
        createFileInfoThumbnailLoader()
            .load(fileInfo)
            .toMaybe()

    private fun createFileInfoThumbnailLoader() =
        FileInfoThumbnailsLoader(
            getThumbnailGatewayFactory,
            fileInfoDecorator,
            favoritesController,
            thumbnailSize,
            preferenceSettingsManager
        )
}
