/*
 * PlaylistRouter whose release ignores the given player model and does nothing.
 */
package noop;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import contract.PlaylistRouter;

public class NoOpListener implements PlaylistRouter {

    @Override
    public void release(MultiplePlayer.Model notifier) {

    }
}
