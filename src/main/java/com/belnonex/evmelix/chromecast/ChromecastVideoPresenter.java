/*
 * Connects a ChromecastVideoModel to a ChromecastVideoView by registering the presenter as the
 * model's listener and mapping progress, cover and title callbacks onto view calls. onCreate must
 * come before the view expects updates, and onDestroy unregisters the presenter.
 */
package com.belnonex.evmelix.chromecast;

import android.graphics.Bitmap;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.views.player.view.ChromecastVideoView;

public class ChromecastVideoPresenter implements ChromecastVideoModel.Listener {
    private final ChromecastVideoView chromecastVideoView;
    private final ChromecastVideoModel chromecastVideoModel;

    public ChromecastVideoPresenter(ChromecastVideoModel chromecastVideoModel, ChromecastVideoView chromecastVideoView){
        this.chromecastVideoModel = chromecastVideoModel;
        this.chromecastVideoView = chromecastVideoView;
    }

    public void onCreate(){
        chromecastVideoModel.addListener(this);
        // Replays the model's current state right away, so the view does not wait for the next
        // change.
        displayCover();
    }

    public void  onDestroy(){
        chromecastVideoModel.removeListener(this);
    }

    public void onVideoSourceChanged(FileInfo fileInfo) {
        chromecastVideoModel.onVideoSourceChanged(fileInfo);
    }

    public void displayCover(){
        chromecastVideoModel.displayCover();
    }

    @Override
    public void onPreparingStarted() {
        chromecastVideoView.showProgress();
    }

    @Override
    public void onPreparingFinished(FileInfo fileInfo, Bitmap bitmap) {
        // The progress indicator is stopped before the cover is handed over.
        chromecastVideoView.stopProgress();
        chromecastVideoView.onVideoCoverLoaded(fileInfo, bitmap);
    }

    @Override
    public void onTitlePrepared(String title) {
        chromecastVideoView.showTitle(title);
    }
}
