/*
 * Builds the picture source provider for each file source mode, using services injected from the
 * application component. Favorites and shares are read and filtered right away, then wrapped in an
 * in-memory provider that sorts them. Search gets its own provider. A folder is served from the
 * cache when it is encrypted or the network is down, and otherwise from a remote directory gateway
 * with the cache as fallback. One ValidImagePredicate, built from the injected decorator, filters
 * every list.
 */
package com.belnonex.evmelix.picture_viewer.source_provider;

import android.content.Context;

import com.belnonex.evmelix.api.bll.directory.get.SortingOrder;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.bll.FileSourceMode;
import com.belnonex.evmelix.core.api.bll.directory.get.GetDirectoryGatewayFactoryImpl;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator;
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr;
import com.belnonex.evmelix.core.manager.interfaces.IFavoritesController;
import com.belnonex.evmelix.core.manager.interfaces.sharelink.IShareLinksManager;
import com.belnonex.evmelix.core.manager.sharelink.EmptyShareLinkFilter;
import com.belnonex.evmelix.core.repository.PidRepository;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortType;
import com.belnonex.evmelix.core.utils.file_view_display_params.SortTypeToSortOrderTransformation;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.database.FavoritesDatabase;
import com.belnonex.evmelix.picture_viewer.predicate.ValidImagePredicate;
import com.belnonex.evmelix.utils.PathUtils;

import io.reactivex.Scheduler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PictureViewerSourceFactory implements IPictureViewerSourceFactory {
    /**
     * These fields are filled by ApplicationComponent during the constructor and are null before
     * that call.
     */
    @Inject
    @Default
    ApiClientWrapper apiClientWrapper;

    @Inject
    IFileInfoDecorator fileInfoDecorator;

    @Inject
    IShareLinksManager shareLinksManager;

    @Inject
    @Network
    Availability networkAvailability;

    @Inject
    ICachedRemoteFileMgr cachedRemoteFileManager;

    @Inject
    PidRepository pidRepository;

    @Inject
    @FavoritesDatabase
    Scheduler favoritesScheduler;

    @Inject
    IFavoritesController favoritesController;

    @Inject
    PathUtils pathUtils;

    private final Context context;
    private final SortType sortType;
    private final SortTypeToSortOrderTransformation sortTypeToSortOrderTransformation;
    private final ValidImagePredicate validImagePredicate;

    public PictureViewerSourceFactory(Context context, SortType sortType) {
        // Injection must come before the predicate is built below. Otherwise fileInfoDecorator
        // would still be null when it is passed in.
        ApplicationComponent.from(context).inject(this);
        this.context = context;
        this.sortType = sortType;
        this.sortTypeToSortOrderTransformation = new SortTypeToSortOrderTransformation();
        this.validImagePredicate = new ValidImagePredicate(fileInfoDecorator);
    }

    @Override
    public IPictureViewerSourceProvider createProvider(FileSourceMode fileSourceMode,
                                                       FileInfo startImage) {
        List<FileInfo> source;
        // FAVORITES and SHARES fall through to one in-memory provider after the switch. FOLDER and
        // SEARCH return their own providers directly.
        switch (fileSourceMode) {
            case FAVORITES:
                source = getValidImages(getFilesForFavorites());
                break;
            case FOLDER:
                // Folder mode makes a blocking cache read and a network check on the calling
                // thread, as the helper below shows.
                return createFolderPictureViewerSourceProvider(startImage);
            case SHARES:
                source = getValidImages(
                        shareLinksManager.getFilesForValidShareLinks(
                                new EmptyShareLinkFilter()));
                break;
            // Search passes the context and sort type, and does not apply this factory's image
            // filter.
            case SEARCH:
                return new SearchPictureViewerSourceProvider(
                        context,
                        startImage,
                        sortType);
            default:
                // Any mode not listed above fails immediately with an AssertionError.
                throw new AssertionError("Is not supported file source mode");
        }

        return new DefaultPictureViewerSourceProvider(source, startImage, sortType);
    }

    private IPictureViewerSourceProvider createFolderPictureViewerSourceProvider(FileInfo startImage) {
        // A blocking cache read, so creating a folder provider waits for the cache lookup. A null
        // result means the folder is not cached.
        FileInfo folder =
                cachedRemoteFileManager.blockingGetDirFromCache(
                        pathUtils.extractPath(startImage.getFullPath()));
        // Network availability is checked once, when the provider is created. It is not checked
        // again while the pictures load.
        if (networkAvailability.available()) {
            // Encrypted folders are always served from the cached content
            if (folder != null && fileInfoDecorator.isEncryptedFolder(folder)) {
                return new DefaultPictureViewerSourceProvider(
                        getValidImages(folder.getChilds()),
                        startImage,
                        sortType);
            } else {
                // The remote path passes the sort order to the directory request. The in-memory
                // paths sort locally through DefaultPictureViewerSourceProvider instead.
                SortingOrder sortingOrder = sortTypeToSortOrderTransformation.transform(sortType);
                return new PagedRemoteFilesPictureViewerSourceProvider(
                        validImagePredicate,
                        startImage,
                        new GetDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository).create(
                                pathUtils.extractPath(startImage.getFullPath()),
                                true,
                                sortingOrder),
                        cachedRemoteFileManager,
                        pathUtils);
            }
        } else {
            // Offline without a cached folder gives an empty list, so the viewer gets no pictures
            // rather than an error.
            List<FileInfo> files = folder != null ? getValidImages(folder.getChilds()) : new ArrayList<>();
            return new DefaultPictureViewerSourceProvider(files, startImage, sortType);
        }
    }

    /**
     * Applies the same filter as the paged provider's own helper. It returns a new list in the
     * source order.
     */
    private List<FileInfo> getValidImages(List<FileInfo> source) {
        List<FileInfo> files = new ArrayList<>();
        for (FileInfo fileInfo : source) {
            if (validImagePredicate.satisfied(fileInfo)) {
                files.add(fileInfo);
            }
        }
        return files;
    }

    private List<FileInfo> getFilesForFavorites() {
        // blockingGet makes the caller wait while the favorites query runs on favoritesScheduler.
        // The raw List cast turns the result into the FileInfo list without a type check.
        return (List) favoritesController.getAllAsFiles(sortType).subscribeOn(favoritesScheduler)
                .blockingGet();
    }
}
