/*
 * Hosts audio or video playback, chosen by a PLAYER_TYPE extra and optionally tied to a
 * BrowseSection passed as FILE_SOURCE_MODE. onCreate builds the matching view and a controller
 * from playerFactory. onStart and onStop pair the appear and disappear calls on the view and
 * controller, with hasAppeared as the guard. The view reports the file being played through
 * fileListener into currentFile. That value survives recreation through saved state and is
 * returned to the caller by finish under RESULT_LAST_FILE_INFO.
 */
package com.belnonex.evmelix.activity;

import com.belnonex.evmelix.R;
import app.model.BrowseSection;
import app.model.FileInfo2;

import app.fileinfo2.CloseListener;
import app.fileinfo2.SubscriptionOwner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import app.builder.RequestBuilderProvider;
import app.di2.AppComponent;
import app.result.Result;
import media.player.presenter.ErrorPresenter;
import contract.PlayerListener;
import app.player.presenters.PlayerSessionFactory;
import app.ui.WindowController;
import app.ui.blink.ViewBlinker;
import app.util3.TypeCasts;
import localization.LocalizedActivity;

import com.belnonex.evmelix.views.player.view.FilePlayerView;
import com.belnonex.evmelix.views.player.view.PlayerScreenView;
import com.belnonex.evmelix.views.player.view.PlayerView;

public class PlayerActivity
extends LocalizedActivity
implements CloseListener,
SubscriptionOwner {
    private ErrorPresenter playerController;
    private PlayerView playerView;
    RequestBuilderProvider fileOpener;
    PlayerSessionFactory playerFactory;
    private FileInfo2 currentFile;
    /**
     * Returned by getSubscriptions. Its surfaces are cleared in onDestroy.
     */
    private final ViewBlinker subscriptions = new ViewBlinker();
    /**
     * Stops onStart from repeating the appear calls once onActivityResult has already made them.
     */
    private boolean hasAppeared = false;
    private final PlayerListener playerListener = new PlayerListener(){

        @Override
        public void showError(String text) {
            PlayerActivity.this.fileOpener.create().message(text).build(PlayerActivity.this).show();
        }
    };
    private final PlayerView.CurrentFileListener fileListener = fileInfo -> this.setCurrentFile(fileInfo);

    private boolean isAudioPlayer() {
        // Compared by identity, which holds for enum constants read back from an extra. A missing
        // extra gives null, which leads to the video path.
        return this.getIntent().getSerializableExtra("PLAYER_TYPE") == PlayerType.AUDIO;
    }

    @Override
    public ViewBlinker getSubscriptions() {
        return this.subscriptions;
    }

    public static Intent createAudioIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, PlayerActivity.class);
        intent.putExtra("PLAYER_TYPE", PlayerType.AUDIO);
        return intent;
    }

    private void setCurrentFile(FileInfo2 fileInfo) {
        this.currentFile = fileInfo;
    }

    @Override
    protected void onActivityResult(int i, int i2, Intent intent) {
        // Calls appear on the view and the controller and sets hasAppeared, but does not attach
        // fileListener.
        this.playerView.onAppear();
        this.playerController.onAppear();
        this.hasAppeared = true;
        super.onActivityResult(i, i2, intent);
    }

    public static Intent createVideoIntent(Context packageContext) {
        Intent intent = new Intent(packageContext, PlayerActivity.class);
        intent.putExtra("PLAYER_TYPE", PlayerType.VIDEO);
        return intent;
    }

    private Result getFileSourceMode() {
        Result result = Result.empty();
        if (this.getIntent().hasExtra("FILE_SOURCE_MODE")) {
            // The extra goes through TypeCasts.castOrDefault with null as the default and is then
            // wrapped. Without the extra, the result stays empty.
            result = Result.of((BrowseSection) TypeCasts.castOrDefault(this.getIntent().getSerializableExtra("FILE_SOURCE_MODE"), BrowseSection.class, null));
        }
        return result;
    }

    @Override
    public void onCloseRequested() {
        this.finish();
    }

    public static Intent createVideoIntentWithSource(Context packageContext, BrowseSection section) {
        Intent intent = PlayerActivity.createVideoIntent(packageContext);
        intent.putExtra("FILE_SOURCE_MODE", section);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves the last reported file so onRestoreInstanceState can put it back.
        bundle.putSerializable("RESULT_LAST_FILE_INFO", this.currentFile);
    }

    public static Intent createAudioIntentWithSource(Context packageContext, BrowseSection section) {
        Intent intent = PlayerActivity.createAudioIntent(packageContext);
        intent.putExtra("FILE_SOURCE_MODE", section);
        return intent;
    }

    public static FileInfo2 getResultFileInfo(Intent intent) {
        // A null intent, for example when no result data came back, yields null.
        if (intent == null) {
            return null;
        }
        return (FileInfo2)intent.getSerializableExtra("RESULT_LAST_FILE_INFO");
    }

    @Override
    protected void onDestroy() {
        this.subscriptions.clearSurfaces();
        // The error view is detached before the controller is destroyed.
        this.playerController.setErrorView(null);
        this.playerController.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        this.currentFile = (FileInfo2)bundle.getSerializable("RESULT_LAST_FILE_INFO");
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // The result is always RESULT_OK, even while currentFile is still null, so
        // getResultFileInfo can return null.
        intent.putExtra("RESULT_LAST_FILE_INFO", this.currentFile);
        this.setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!this.hasAppeared) {
            this.playerView.onAppear();
            this.playerView.setCurrentFileListener(this.fileListener);
            this.playerController.onAppear();
            this.hasAppeared = true;
        }
    }

    @Override
    protected void onStop() {
        // The listener is removed first so no file updates arrive while stopped; onStart attaches
        // it again.
        this.playerView.setCurrentFileListener(null);
        this.playerView.onDisappear();
        this.playerController.onDisappear();
        this.hasAppeared = false;
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent.from(this).injectPlayerActivity(this);
        WindowController windowController = new WindowController(this.getWindow());
        // Anything other than AUDIO, including a missing type, gets the full-screen video view.
        if (this.isAudioPlayer()) {
            this.playerView = new FilePlayerView(this, this.getFileSourceMode());
        } else {
            this.playerView = new PlayerScreenView(this, this.getFileSourceMode());
            windowController.enterFullscreen();
            windowController.setStatusBarColor(ContextCompat.getColor(this, R.color.player_status_bar));
            // keep the screen on during video playback
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        this.setContentView(this.playerView);
        windowController.filterTouches();
        // The controller is created after the content view is set, and it gets the error listener
        // before its own onCreate.
        this.playerController = this.playerFactory.create();
        this.playerController.setErrorView(this.playerListener);
        this.playerController.onCreate();
    }

    /**
     * The factory methods store this value in PLAYER_TYPE; AUDIO selects FilePlayerView.
     */
    private static enum PlayerType {
        AUDIO,
        VIDEO;

    }

}
