/*
 * Supplies an unscoped presenter for loadable picture previews, typed to the file-based image
 * preview loader. Because the binding has no scope annotation, each injection builds a new
 * presenter.
 */
package com.belnonex.evmelix.dependency_injection.modules;

import android.content.Context;

import com.belnonex.evmelix.core.activity.pictureviewer.loadablepreview.LoadablePicturePreviewPresenter;
import com.belnonex.evmelix.core.manager.interfaces.FileCacheManager;
import com.belnonex.evmelix.core.receiver.NetworkStateChangeObserver;
import com.belnonex.evmelix.core.utils.availability.NetworkAvailability;
import com.belnonex.evmelix.picture_viewer.image_loader.FilesImagePreviewLoader;
import com.belnonex.evmelix.picture_viewer.loadablepreview.FileLoadablePicturePreviewPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PictureViewerModule {
    @Provides
    LoadablePicturePreviewPresenter<FilesImagePreviewLoader> provideLoadablePicturePreviewPresenter(Context context,
                                                                                                    FileCacheManager fileCacheManager){
        // The network availability check and network-state observer are created here from the same
        // context, so each presenter gets its own pair; only the file cache manager comes from the
        // graph.
        return new FileLoadablePicturePreviewPresenter(context, new NetworkAvailability(context),
                new NetworkStateChangeObserver(context), fileCacheManager);
    }
}
