package app.autoupload;

import qq.b_2;
import qq.z_2;

/**
 * Holds a player, its controller and a loaded-file callback.
 */
public interface PlayerStore {
    b_2 getPlayer();
    z_2 getController();
    void setCallback(CameraUploadLoadedFile loadedFile);
}
