/*
 * Static setters that assign four injected fields of ViewerPresenterBase: castManager, itemFilter,
 * controls and thumbnails. Each writes its field directly from this package, and a second call
 * overwrites the earlier value.
 */
package app.viewer;

import app.media.player.FileSourcePresenter;
import app.media4.NeighborsUseCaseSelector;
import app.remote.api.RemoteFileService;
import cast.player.CastPlayer;

public abstract class ViewerInjector2 {
    public static void injectCastManager(ViewerPresenterBase presenterBase, CastPlayer castManager) {
        presenterBase.castManager = castManager;
    }

    public static void injectItemFilter(ViewerPresenterBase presenterBase, RemoteFileService itemFilter) {
        presenterBase.itemFilter = itemFilter;
    }

    public static void injectControls(ViewerPresenterBase presenterBase, FileSourcePresenter controls) {
        presenterBase.controls = controls;
    }

    public static void injectThumbnails(ViewerPresenterBase presenterBase, NeighborsUseCaseSelector thumbnails) {
        presenterBase.thumbnails = thumbnails;
    }
}
