/*
 * Builds a favourites FileManagerScreen for each createView call. The constructor only stores the
 * shared services. Each call makes a new FavoritesRepository sorted by name ascending and wraps it
 * in a PagedItemsPresenter that uses the components builder's view factory. Both are then handed
 * to the screen.
 */
package app.filemanager;

import android.content.Context;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.cache.files.FileResolver;
import app.crypto.FileProcessingManager;
import app.download5.UploadEditedFileModel;
import app.files.ui.FileStatusProvider;
import app.remote.api.RemoteFileService;
import app.remote.api.ServiceLocator;
import app.sort.SortType;
import app.storage3.FileStorage;
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager;
import com.belnonex.evmelix.views.filemanager.entity_view.EntityViewComponentsBuilder;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import dagger.Lazy;
import favorites.FavoritesRepository;
import navigation.ViewContainer;
import navigation.SearchScreenNavigationViewFactory;
import availability.NetworkAvailability;

public class NavigationViewFactory implements SearchScreenNavigationViewFactory {
    private final Context context;
    private final PreferenceSettingsManager preferenceSettingsManager;

    private final ServiceLocator connectivity;
    private final ApiClientWrapper sessionProvider;
    private final NetworkAvailability preferences;
    private final UploadEditedFileModel userProvider;
    private final FileResolver analytics;
    private final RemoteFileService dispatcher;
    private final FileStatusProvider navigator;
    private final FileProcessingManager resourceProvider;
    private final FileStorage sortOrderStore;

    /**
     * A dagger Lazy: the builder is obtained on the first createView, and the same instance is
     * returned on later calls.
     */
    private final Lazy<EntityViewComponentsBuilder> modelProvider;


    public NavigationViewFactory(Context context, ApiClientWrapper sessionProvider, ServiceLocator connectivity,
                                 NetworkAvailability preferences, UploadEditedFileModel userProvider,
                                 FileResolver analytics, RemoteFileService dispatcher, FileStatusProvider navigator,
                                 FileProcessingManager resourceProvider, FileStorage sortOrderStore,
                                 Lazy<EntityViewComponentsBuilder> modelProvider, PreferenceSettingsManager preferenceSettingsManager) {
        this.context = context;
        this.sessionProvider = sessionProvider;
        this.connectivity = connectivity;
        this.preferences = preferences;
        this.userProvider = userProvider;
        this.analytics = analytics;
        this.dispatcher = dispatcher;
        this.navigator = navigator;
        this.resourceProvider = resourceProvider;
        this.sortOrderStore = sortOrderStore;

        this.modelProvider = modelProvider;
        this.preferenceSettingsManager = preferenceSettingsManager;
    }

    private EntityViewComponentsBuilder getComponentsBuilder() {
        return modelProvider.get();
    }

    @Override
    public NavigationView createView(Object screen, ViewContainer container, NavigationView parent) {
        EntityViewComponentsBuilder builder = getComponentsBuilder();
        // Nine shared services plus the NAME_ASC sort go into a fresh repository for each view, so
        // no two views share a repository instance.
        FavoritesRepository repository = new FavoritesRepository(dispatcher, navigator, resourceProvider, userProvider, analytics, sessionProvider, connectivity, preferences, sortOrderStore, SortType.NAME_ASC);

        // The presenter gets the view factory of the same builder that is passed to the screen.
        PagedItemsPresenter model = new PagedItemsPresenter(context, repository, builder.getViewFactory());
        return new FileManagerScreen(context, screen, container, parent, builder, model, preferenceSettingsManager);
    }
}
