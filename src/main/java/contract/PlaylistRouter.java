package contract;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * Decides what happens to the player model when its list screen goes away.
 */
public interface PlaylistRouter {
    void release(MultiplePlayer.Model model);
}
