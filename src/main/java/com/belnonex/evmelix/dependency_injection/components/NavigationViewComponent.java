/*
 * Navigation view slice of the graph, covering two screen navigation wrappers, an asynchronous
 * title loader, two placeholder factories and five screen view factories. Every method here is
 * members injection, so each of these objects receives its collaborators through the @Inject
 * fields or methods that these calls fill.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.activity.MainActivityScreensNavigationViewWrapper;
import com.belnonex.evmelix.search.presentation.SearchActivityScreensNavigationViewWrapper;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixPublicFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.placeholder_view_factory.EvmeLixRemoteFilesViewPlaceholderFactory;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote_picker.RemotePickerPublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.search.SearchFileViewFactory;
import com.belnonex.evmelix.views.navigation_view.title_loader.FilesNavigationViewAsyncTitleLoader;

public interface NavigationViewComponent {

    /**
     * The search and main screen wrappers are separate types, so each is injected through its own
     * method.
     */
    void inject(SearchActivityScreensNavigationViewWrapper searchActivityScreensNavigationViewWrapper);

    void inject(FilesNavigationViewAsyncTitleLoader filesNavigationViewAsyncTitleLoader);

    void inject(MainActivityScreensNavigationViewWrapper mainActivityScreensNavigationViewWrapper);

    void inject(EvmeLixPublicFilesViewPlaceholderFactory evmeLixPublicFilesViewPlaceholderFactory);

    void inject(EvmeLixRemoteFilesViewPlaceholderFactory evmeLixRemoteFilesViewPlaceholderFactory);

    /**
     * The public, remote, remote picker, public picker and search factories each need a separate
     * method, because Dagger generates one injector per declared parameter type and does not
     * dispatch on the runtime type.
     */
    void inject(PublicFilesViewFactory publicFilesViewFactory);

    void inject(RemoteFilesViewFactory remoteFilesViewFactory);

    void inject(RemotePickerFilesViewFactory remotePickerFilesViewFactory);

    void inject(RemotePickerPublicFilesViewFactory remotePickerPublicFilesViewFactory);

    void inject(SearchFileViewFactory searchFileViewFactory);
}
