/*
 * Contract returning player work as a Completable and a controller as a Single, with a setter for
 * the loaded-file callback.
 */
package app.autoupload;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface PlayerStore {
    Completable getPlayer();
    Single getController();
    void setCallback(CameraUploadLoadedFile loadedFile);
}
