/*
 * Decides whether a file may get a preview and, if so, loads a cropped cover bitmap for it as a
 * Maybe. load() goes through buildCheckedStream, which runs checkEligibility at once, so settings
 * and the file type are read when load() is called, not on subscription. The eligibility Single
 * then chooses loadCover or an empty Maybe. loadCover builds a BitmapLoadTask with COVER fit and
 * CROPPED scaling, takes only its first Result, and turns that into a bitmap or an error.
 */
package app.imagesource;

import app.encrypt.filter.HiddenPathPredicate;

import ui.callbacks.ExtendedListener;

import app.filetype2.FileTypeResolver;

import app.model.FileInfo2;

import app.remote.api.RemoteFileService;

import com.belnonex.evmelix.core.utils.thumbnails.ThumbnailSize;

import com.belnonex.evmelix.core.utils.thumbnails.ScalingStrategy;

import app.enums.FitMode;

import app.evrimex.move.BitmapLoadTaskFactory;

import app.evrimex.move.BitmapLoadTask;

import session.Result;

import io.reactivex.rxjava3.core.Maybe;

import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.core.Single;

import android.graphics.Bitmap;

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;

public class ImageLoader {
    /**
     * Created in the constructor rather than injected, so each loader has its own
     * HiddenPathPredicate.
     */
    private final ExtendedListener cacheAdapter;
    private final BitmapLoadTaskFactory imageClient;
    private final FileTypeResolver mediaChecker;
    private final PreferenceSettingsManager settings;
    private final ThumbnailSize transformer;
    private final RemoteFileService thumbnailCache;

    public ImageLoader(BitmapLoadTaskFactory bitmapLoadTaskFactory, RemoteFileService remoteFileService, ThumbnailSize thumbnailSize,
                       PreferenceSettingsManager preferenceSettingsManager, FileTypeResolver fileTypeResolver) {
        this.imageClient = bitmapLoadTaskFactory;
        this.thumbnailCache = remoteFileService;
        this.transformer = thumbnailSize;
        this.settings = preferenceSettingsManager;
        this.mediaChecker = fileTypeResolver;
        this.cacheAdapter = new HiddenPathPredicate();
    }

    private BitmapLoadTask buildCoverRequest(FileInfo2 fileInfo) {
        return this.imageClient.create(fileInfo, this.transformer, FitMode.COVER, ScalingStrategy.CROPPED);
    }

    private Maybe buildCheckedStream(FileInfo2 fileInfo) {
        return checkEligibility(fileInfo)
            .flatMapMaybe(enabled -> loadIfEnabled(fileInfo, (Boolean) enabled));
    }

    private Single checkEligibility(FileInfo2 fileInfo) {
        // Both the preview setting and isEditable must hold; otherwise the stream ends empty
        // without touching the task factory.
        if (this.settings.isShowPreviewEnabled() && this.mediaChecker.isEditable(fileInfo)) {
            // Files matching the predicate take their eligibility from refreshItem's Single; all
            // other eligible files go straight to TRUE.
            if (this.cacheAdapter.test(fileInfo)) {
                return this.thumbnailCache.refreshItem(fileInfo);
            }
            return Single.just(Boolean.TRUE);
        }
        return Single.just(Boolean.FALSE);
    }

    private MaybeSource loadIfEnabled(FileInfo2 fileInfo, Boolean enabled) {
        // FALSE maps to an empty Maybe, so callers see completion with no bitmap and no error.
        return enabled.booleanValue() ? loadCover(fileInfo) : Maybe.empty();
    }

    private static MaybeSource toBitmapResult(Result result) {
        // A null value counts as failure, and the Result's error is passed on as the stream error.
        return result.getValue() != null
            ? Maybe.just((Bitmap) result.getValue())
            : Maybe.error(result.getError());
    }

    private Maybe loadCover(FileInfo2 fileInfo) {
        // firstElement keeps only the task's first Result; if the task emits none, the Maybe
        // completes empty.
        return buildCoverRequest(fileInfo)
            .produce()
            .firstElement()
            .flatMap(result -> toBitmapResult((Result) result));
    }

    public Maybe load(FileInfo2 fileInfo) {
        return buildCheckedStream(fileInfo);
    }
}
