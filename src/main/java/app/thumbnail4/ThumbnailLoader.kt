/*
 * Fills image targets with thumbnails for a list of files. loadQuickTour first binds each target,
 * on the main thread, to the IndexedFile computed for its file. Then, one file at a time on the io
 * scheduler, it loads a bitmap only when that file is missing or empty and the format filter
 * accepts the file. After a successful load it binds the target again. Each load builds a fresh
 * image loader from the constructor dependencies, and every subscription joins one
 * CompositeDisposable that dispose ends.
 */
package app.thumbnail4

import android.graphics.Bitmap
import app.filetype2.FileTypeResolver
import app.filter3.RemoteFormatFilter
import app.evrimex.move.BitmapLoadTaskFactory
import app.imagesource.ImageLoader
import app.model.FileInfo2
import app.image3.ImageLoader as ImageResourceTarget
import app.remote.api.RemoteFileService
import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import files.FileItemFormatter
import files.IndexedFile
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ThumbnailLoader(private val fileInfoDecorator: FileItemFormatter, private val thumbnailGatewayFactory: BitmapLoadTaskFactory, private val favoritesRepository: RemoteFileService, private val preferenceSettingsManager: PreferenceSettingsManager, private val thumbnailCanBeLoadedPredicate: RemoteFormatFilter, private val formatRemoteConfigRepository: FileTypeResolver, private val thumbnailSize: ThumbnailSize) {
    
    private val disposables = CompositeDisposable()
    
    /**
     * A new gateway is built for every thumbnail, so nothing is shared between loads.
     */
    private fun createGateway(): ImageLoader {
        return ImageLoader(thumbnailGatewayFactory, favoritesRepository, thumbnailSize, preferenceSettingsManager, formatRemoteConfigRepository)
    }
    
    
    private fun loadThumbnail(file: FileInfo2): Maybe<Bitmap> {
        return createGateway().load(file) as Maybe<Bitmap>
    }
    
    /**
     * Once disposed, the CompositeDisposable disposes anything added later right away, so
     * loadQuickTour stops having any effect.
     */
    fun dispose() {
        disposables.dispose()
    }
    
    // Loads only when the local image file is missing or empty and the format supports thumbnails
    private fun loadWithRetry(file: FileInfo2, target: ImageResourceTarget): Observable<Pair<ImageResourceTarget, IndexedFile>> {
        // getImageResource2 runs once, when Maybe.just is built, so retries reuse that IndexedFile
        // but check its length again. retry(2) resubscribes up to twice on error. The loaded
        // bitmap is thrown away, and the target gets a newly computed IndexedFile. Example: if the
        // file is already 2048 bytes long, the chain completes empty and no gateway is created.
        return Maybe.just(getImageResource2(file)).subscribeOn(Schedulers.io()).flatMap { imageResource: IndexedFile -> if (isEmptyImage(this, imageResource)) Maybe.just(imageResource) else Maybe.empty<IndexedFile>() }.flatMap { imageResource: IndexedFile -> if (getThumbnailPredicate(this).test(file)) Maybe.just(imageResource) else Maybe.empty<IndexedFile>() }.flatMap { imageResource: IndexedFile -> thumbnailSingle(this, file) }.map { bitmap: Bitmap -> Pair(target, imageResourceFor(this, file)) }.toObservable().retry(2L)
    }
    
    private fun getImageResource2(file: FileInfo2): IndexedFile {
        // The IndexedFile depends on the configured thumbnail width and height.
        return fileInfoDecorator.createThumbnail(file, thumbnailSize.width, thumbnailSize.height)
    }
    
    private fun isFileEmpty(indexedFile: IndexedFile): Boolean {
        val fileInfo = indexedFile.file
        // A null file counts as empty, so it still qualifies for loading.
        return fileInfo == null || fileInfo.length() == 0L
    }
    
    fun loadQuickTour(quickTourToLoad: List<Pair<FileInfo2, ImageResourceTarget>>) {
        // concatMap loads files one after another in input order. onErrorResumeWith drops a
        // failing file, so the rest keep loading. Only errors outside the per-file flows reach
        // LogErrorConsumer and end the stream.
        val disposable = Observable.fromIterable(quickTourToLoad).subscribeOn(Schedulers.io()).map { data: Pair<FileInfo2, ImageResourceTarget> -> Pair(imageResourceFor(this, data.first), data) }.observeOn(AndroidSchedulers.mainThread()).doOnNext(StoreThumbnailConsumer).observeOn(Schedulers.io()).map(SelectSecondFunction).concatMap { data: Pair<FileInfo2, ImageResourceTarget> -> thumbnailFlow(this, data.first, data.second).onErrorResumeWith(Observable.empty()) }.observeOn(AndroidSchedulers.mainThread()).subscribe(StoreFileThumbnailConsumer, LogErrorConsumer)
        disposables.add(disposable)
    }
    
    /**
     * These helpers only forward to private members of the given loader.
     */
    companion object {
        private fun thumbnailSingle(loader: ThumbnailLoader, file: FileInfo2): Maybe<Bitmap> {
            return loader.loadThumbnail(file)
        }
        
        private fun thumbnailFlow(loader: ThumbnailLoader, file: FileInfo2, target: ImageResourceTarget): Observable<Pair<ImageResourceTarget, IndexedFile>> {
            return loader.loadWithRetry(file, target)
        }
        
        private fun imageResourceFor(loader: ThumbnailLoader, file: FileInfo2): IndexedFile {
            return loader.getImageResource2(file)
        }
        
        private fun getThumbnailPredicate(loader: ThumbnailLoader): RemoteFormatFilter {
            return loader.thumbnailCanBeLoadedPredicate
        }
        
        private fun isEmptyImage(loader: ThumbnailLoader, file: IndexedFile): Boolean {
            return loader.isFileEmpty(file)
        }
    }
}
