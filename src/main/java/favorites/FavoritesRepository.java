package favorites;

import app.cache.files.FileResolver;
import app.crypto.FileProcessingManager;
import app.download5.UploadEditedFileModel;
import app.files.ui.FileStatusProvider;
import app.remote.api.RemoteFileService;
import app.remote.api.ServiceLocator;
import app.sort.SortType;
import app.storage3.FileStorage;

import availability.NetworkAvailability;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;

import data.DataRepository;
import data.DataSource;

/**
 * The account's favorites as a feed's data repository: the whole list or one page of it, in the
 * sort order given at construction, read through the file service.
 */
public class FavoritesRepository implements DataRepository {
    private final RemoteFileService fileService;
    private final SortType sortType;

    /**
     * Only the file service and the sort order are used to list the favorites; the screen factory
     * hands over its other dependencies too.
     */
    public FavoritesRepository(RemoteFileService fileService, FileStatusProvider fileStatusProvider,
                               FileProcessingManager fileProcessingManager, UploadEditedFileModel uploadEditedFileModel,
                               FileResolver fileResolver, ApiClientWrapper apiClientWrapper, ServiceLocator serviceLocator,
                               NetworkAvailability networkAvailability, FileStorage fileStorage, SortType sortType) {
        this.fileService = fileService;
        this.sortType = sortType;
    }

    @Override
    public DataSource load() {
        return () -> fileService.listPage(0, Integer.MAX_VALUE, sortType);
    }

    @Override
    public DataSource loadPage(int offset, int limit) {
        return () -> fileService.listPage(offset, limit, sortType);
    }
}
