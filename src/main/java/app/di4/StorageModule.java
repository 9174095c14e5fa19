/*
 * Module that takes the CastPlayer from a CastPlayerFactory's state, rebinds StorageRepositoryImpl
 * as StorageRepository, and wraps a CastPlayer in a new ArtworkController.
 */
package app.di4;

import cast.player.ArtworkController;
import cast.player.ArtworkPresenter;
import cast.player.CastPlayer;
import cast.player.CastPlayerFactory;
import app.storage.StorageRepository;
import app.storage.StorageRepositoryImpl;

public class StorageModule {

    CastPlayer provideStorageSource(CastPlayerFactory castPlayerFactory) {
        // The player is whatever getState() returns at the moment of provision.
        return castPlayerFactory.getState();
    }

    StorageRepository provideStorageRepository(StorageRepositoryImpl userDataRepository) {
        return userDataRepository;
    }

    /**
     * Each call creates a new ArtworkController around the given player.
     */
    ArtworkPresenter createStorageAdapter(CastPlayer castPlayer) {
        return new ArtworkController(castPlayer);
    }
}
