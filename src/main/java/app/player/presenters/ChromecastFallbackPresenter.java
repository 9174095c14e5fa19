/*
 * Watches a MultiplePlayer.Model for errors and, when one is a ChromecastUnsupportedFileException,
 * asks the Router to handle the unsupported file; updates and source-info changes are ignored. The
 * listener exists from construction but receives events only between start and stop.
 */
package app.player.presenters;

import app.fileinfo2.Router;

import com.belnonex.evmelix.player.error.ChromecastUnsupportedFileException;

import java.util.List;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

public class ChromecastFallbackPresenter {
    private final Router router;
    private final MultiplePlayer.Model playerController;

    private final MultiplePlayer.Model.Listener listener;

    {
        listener = new MultiplePlayer.Model.Listener() {
            @Override
            public void onUpdate(MultiplePlaybackState state) {

            }

            @Override
            public void onSourceInfosChanged(List list1, List list2) {

            }

            @Override
            public void onError(Throwable throwable) {
                // instanceof also matches subclasses; every other error is ignored here.
                if (throwable instanceof ChromecastUnsupportedFileException) {
                    router.handleUnsupportedFile();
                }
            }
        };
    }

    public ChromecastFallbackPresenter(
        Router router,
        MultiplePlayer.Model playerController
    ) {
        this.router = router;
        this.playerController = playerController;
    }

    public void start() {
        playerController.addListener(listener);
    }

    /**
     * Removes the same listener object that start added, so the pairing matches.
     */
    public void stop() {
        playerController.removeListener(listener);
    }
}
