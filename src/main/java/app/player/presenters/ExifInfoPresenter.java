/*
 * Keeps an ExifInfoView in step with the file the player is currently showing. updateExifInfo
 * reads the player state, hides the view when there is no current playback, and otherwise shows
 * EXIF info for the current source unless it is the file last shown or the view is detached. bind
 * runs one update at once; start and stop add and remove the listener that repeats it on every
 * playback update.
 */
package app.player.presenters;

import android.content.Context;

import app.model.FileInfo2;

import com.belnonex.evmelix.views.exif_info.ExifInfoView;
import com.belnonex.evmelix.views.player.view.PlayerView;

import app.result.Result;

import exif.ExifInfoLoader;

import java.util.List;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;
import com.sellalin.zuzik.player.interfaces.PlaybackState;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

import android.util.Pair;

public class ExifInfoPresenter {

    private final Context context;
    private final ExifInfoView exifView;
    private final MultiplePlayer.Model playerController;
    /**
     * Last pair shown; empty means nothing is shown, so the next update shows whatever file is
     * current.
     */
    private Result<Pair<?, FileInfo2>> lastShown = Result.empty();

    private final MultiplePlayer.Model.Listener stateListener = new MultiplePlayer.Model.Listener() {
        @Override
        public void onUpdate(MultiplePlaybackState playbackState) {
            updateExifInfo();
        }

        @Override
        public void onSourceInfosChanged(List list1, List list2) {

        }

        @Override
        public void onError(Throwable throwable) {

        }
    };

    public ExifInfoPresenter(Context context, ExifInfoView exifView, MultiplePlayer.Model playerController) {
        this.context = context;
        this.exifView = exifView;
        this.playerController = playerController;
    }

    public void bind() {
        updateExifInfo();
    }

    public void start() {
        playerController.addListener(stateListener);
    }

    public void stop() {
        playerController.removeListener(stateListener);
    }

    private void updateExifInfo() {
        final MultiplePlaybackState playbackState;
        final Pair<?, FileInfo2> playableAndFileInfo;

        // Missing player state or missing current playback both hide the view and clear lastShown,
        // so the same file is reloaded if it comes back later.
        if (!playerController.getState().isPresent() ||
            !(playbackState = (MultiplePlaybackState) playerController.getState().get()).getCurrentPlaybackState().isPresent()) {
            exifView.hideExifInfo();
            lastShown = Result.empty();
            return;
        } else {
            PlaybackState current = (PlaybackState) playbackState.getCurrentPlaybackState().get();
            playableAndFileInfo = new Pair<>(current, PlayerView.asFileInfo2(current.sourceInfo));
            // Compared by FileInfo2 equals rather than by the playback object, so repeated updates
            // for one file do not build a new loader.
            final boolean sameFile =
                lastShown.isPresent() && lastShown.get().second.equals(playableAndFileInfo.second);
            final boolean attached = exifView.isAttachedToWindow();
            // When detached, lastShown is left unchanged, so the file is shown on a later update
            // once the view is attached.
            if (sameFile || !attached) {
                return;
            } else {
                lastShown = Result.of(playableAndFileInfo);
                exifView.showExifInfo(playableAndFileInfo.second,
                    new ExifInfoLoader(context, playableAndFileInfo.second));
            }
        }
    }
}
