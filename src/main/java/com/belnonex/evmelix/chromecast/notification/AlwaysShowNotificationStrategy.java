/*
 * Answers true for every player mode, including null, since the argument is never read. It
 * implements Serializable, so it can be kept inside serialized objects.
 */
package com.belnonex.evmelix.chromecast.notification;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlayerNotificationStrategy;
import com.belnonex.evmelix.player.player_mode.PlayerMode;

import java.io.Serializable;

public class AlwaysShowNotificationStrategy implements MultiplePlayerNotificationStrategy<PlayerMode.Mode>, Serializable {

    @Override
    public boolean showNotification(PlayerMode.Mode forMode) {
        return true;
    }
}
