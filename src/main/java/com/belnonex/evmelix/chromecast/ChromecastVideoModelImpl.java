/*
 * Tracks the cover for the video being cast. onVideoSourceChanged marks a new FileInfo as loading,
 * and the bitmap arrives later, when the ChromecastModel publishes a MediaProvider carrying one.
 * displayCover replays the current status to listeners: progress while loading, otherwise the last
 * bitmap, and the device name as title in both cases. Provider updates are received only between
 * onStart and onStop, but the last bitmap is kept for the next displayCover.
 */
package com.belnonex.evmelix.chromecast;

import android.graphics.Bitmap;

import com.belnonex.evmelix.chromecast.provider.MediaProvider;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.optional.Optional;

public class ChromecastVideoModelImpl implements ChromecastVideoModel {
    private final ChromecastModel chromecastModel;
    private final ChromecastVideoModel.CompositeListener listener = new CompositeListener();
    private Optional<Bitmap> currentBitmap = Optional.absent();
    private FileInfo fileInfo;
    private boolean loading = false;
    private final OnMediaProviderUpdateListener onMediaProviderUpdateListener = new OnMediaProviderUpdateListener() {
        @Override
        public void onUpdate(MediaProvider mediaProvider) {
            // Providers without a bitmap are ignored, and loading stays true.
            if (mediaProvider.getBitmap() != null) {
                loading = false;
                currentBitmap = Optional.of(mediaProvider.getBitmap());
                displayCover();
            }
        }
    };

    public ChromecastVideoModelImpl(ChromecastModel chromecastModel) {
        this.chromecastModel = chromecastModel;
    }

    @Override
    public void addListener(Listener listener) {
        this.listener.addListener(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        this.listener.removeListener(listener);
    }

    @Override
    public void displayCover() {
        // When neither loading nor holding a bitmap, as before the first source, no cover callback
        // is sent; only the title goes out.
        if (loading) {
            listener.onPreparingStarted();
        } else if (currentBitmap.isPresent()) {
            listener.onPreparingFinished(fileInfo, currentBitmap.get());
        }
        listener.onTitlePrepared(chromecastModel.getCastDeviceName());
    }

    @Override
    public void onStart() {
        chromecastModel.addOnMediaProviderUpdateListener(onMediaProviderUpdateListener);
        displayCover();
    }

    @Override
    public void onStop() {
        chromecastModel.removeOnMediaProviderUpdateListener(onMediaProviderUpdateListener);
    }

    @Override
    public void onVideoSourceChanged(FileInfo fileInfo) {
        // A FileInfo equal to the current one does not restart loading or re-send progress.
        if (this.fileInfo == null || !this.fileInfo.equals(fileInfo)) {
            this.fileInfo = fileInfo;
            loading = true;
            listener.onPreparingStarted();
        }
    }
}
