/*
 * Builds the main screen's navigation container by mapping each main menu entry to a screen
 * factory, then wrapping the team-folder, files and backup screens so callers can drive them
 * directly. The constructor pulls injected dependencies from the application component and uses
 * them to create the factories. prepareScreens must run before the three getters return anything
 * but null, because it creates those wrappers from the views it has just registered. Registered
 * listeners are told about every forward or back navigation before the base container switches
 * views.
 */
package com.belnonex.evmelix.activity;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.Action;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.file.TelteRioViewFactory;
import com.sellalin.zuzik.navigationview.file.TelteRioViewWrapper;
import com.sellalin.zuzik.navigationview.screen.NavigationViewList;
import com.sellalin.zuzik.navigationview.screen.ScreensNavigationViewWrapper;
import com.belnonex.evmelix.api.bll.file.transformation.annotation.LocalToRemoteFilePath;
import com.belnonex.evmelix.api.bll.file.transformation.public_file.LocalToTeamfolderFilePathTransformation;
import com.belnonex.evmelix.core.activity.main.interfaces.MainNavigationViewContainerListener;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.interfaces.actions.Transformation;
import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.dependency_injection.factories.FavoriteFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.factories.SharedFilesViewAssistedFactory;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.PublicFilesTab;
import com.belnonex.evmelix.dependency_injection.qualifiers.screens.RemoteFilesTab;
import com.belnonex.evmelix.settings.presentation.SettingsViewFactory;
import com.belnonex.evmelix.views.backup.BackupNavigationViewWrapper;
import com.belnonex.evmelix.views.backup.BackupViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.public_files.PublicFilesViewFactory;
import com.belnonex.evmelix.views.entity_view.screen.remote.RemoteFilesViewFactory;
import com.belnonex.evmelix.views.help_and_feedback.HelpAndFeedBackViewFactory;
import com.belnonex.evmelix.views.upload.UploadViewFactory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

/**
 * Navigation is keyed by MainMenuItems tokens, so each screen is found and shown by its menu entry
 * rather than by position.
 */
public class MainActivityScreensNavigationViewWrapper extends ScreensNavigationViewWrapper<MainMenuItems> {
    private final NavigationViewFactory shareFilesScreenViewFactory;
    private final NavigationViewFactory favoriteFilesScreenViewFactory;
    private final NavigationViewFactory backupFilesNavigationViewFactory;
    private final NavigationViewFactory settingsScreenViewFactory;
    private final NavigationViewFactory helpAndFeedBackScreenViewFactory;
    private final TelteRioViewFactory<FileInfo> remoteFilesNavigationViewFactory;
    private final TelteRioViewFactory<FileInfo> publicFilesNavigationViewFactory;
    /**
     * Null until prepareScreens runs; it is replaced on every later call to prepareScreens.
     */
    private TelteRioViewWrapper<FileInfo> remoteFilesNavigationViewWrapper;
    private TelteRioViewWrapper<FileInfo> publicFilesNavigationViewWrapper;

    @Inject
    SharedFilesViewAssistedFactory sharedFilesViewAssistedFactory;

    private final NavigationViewFactory uploadScreenViewFactory;

    /**
     * A copy-on-write set lets a listener add or remove listeners while being notified without
     * breaking the loop, and it ignores a listener added twice.
     */
    private final Set<MainNavigationViewContainerListener> mainNavigationViewContainerListeners;

    @Inject
    @RemoteFilesTab
    NavigationViewFactory remoteFilesTabViewFactory;
    @Inject
    @PublicFilesTab
    NavigationViewFactory publicFilesTabViewFactory;
    @Inject
    @LocalToRemoteFilePath
    Transformation<String, String> localToRemoteFilePathTransformation;
    @Inject
    LocalToTeamfolderFilePathTransformation localToTeamfolderFilePathTransformation;
    @Inject
    FavoriteFilesViewAssistedFactory favoriteFilesViewAssistedFactory;
    private BackupNavigationViewWrapper backupNavigationViewWrapper;

    public MainActivityScreensNavigationViewWrapper(Context context, NavigationView navigationView) {
        super(navigationView);
        // Must run before the factory setup below, since the shared-files and favorites factories
        // and both path transformations are read from injected fields.
        ApplicationComponent.from(context).inject(this);

        // The FILES and TEAM_FOLDER tabs are registered with the injected tab factories, while
        // these two factories feed the wrappers that navigate inside those tabs.
        remoteFilesNavigationViewFactory = new RemoteFilesViewFactory(context, localToRemoteFilePathTransformation);
        publicFilesNavigationViewFactory = new PublicFilesViewFactory(context, localToTeamfolderFilePathTransformation);
        shareFilesScreenViewFactory = sharedFilesViewAssistedFactory.create(context);
        favoriteFilesScreenViewFactory = favoriteFilesViewAssistedFactory.create(context);
        uploadScreenViewFactory = new UploadViewFactory(context);
        backupFilesNavigationViewFactory = new BackupViewFactory(context);
        settingsScreenViewFactory = new SettingsViewFactory(context);
        helpAndFeedBackScreenViewFactory = new HelpAndFeedBackViewFactory(context);
        mainNavigationViewContainerListeners = new CopyOnWriteArraySet<>();
    }

    public TelteRioViewWrapper<FileInfo> getRemoteFilesNavigationViewWrapper() {
        return remoteFilesNavigationViewWrapper;
    }

    public TelteRioViewWrapper<FileInfo> getPublicFilesNavigationViewWrapper() {
        return publicFilesNavigationViewWrapper;
    }

    public BackupNavigationViewWrapper getBackupNavigationViewWrapper() {
        return backupNavigationViewWrapper;
    }

    /**
     * Registers eight menu entries with their factories and passes initNavigateTo as the screen to
     * open first.
     */
    public void prepareScreens(MainMenuItems initNavigateTo) {
        prepareScreens(new NavigationViewList()
                        .setView(MainMenuItems.FILES, remoteFilesTabViewFactory)
                        .setView(MainMenuItems.TEAM_FOLDER, publicFilesTabViewFactory)
                        .setView(MainMenuItems.SHARE, shareFilesScreenViewFactory)
                        .setView(MainMenuItems.FAVORITES, favoriteFilesScreenViewFactory)
                        .setView(MainMenuItems.UPLOAD, uploadScreenViewFactory)
                        .setView(MainMenuItems.BACKUP, backupFilesNavigationViewFactory)
                        .setView(MainMenuItems.SETTINGS, settingsScreenViewFactory)
                        .setView(MainMenuItems.HELP_AND_FEEDBACK, helpAndFeedBackScreenViewFactory),
                initNavigateTo);
        // The lookup only works after the base prepareScreens call above has registered the views,
        // so this order must be kept.
        publicFilesNavigationViewWrapper = new TelteRioViewWrapper<>(getView()
                .findViewWithToken(MainMenuItems.TEAM_FOLDER), publicFilesNavigationViewFactory);
        // Each wrapper starts at its root file, so both file tabs show content without a further
        // navigate call.
        publicFilesNavigationViewWrapper.navigateToRootFile();
        remoteFilesNavigationViewWrapper = new TelteRioViewWrapper<>(getView()
                .findViewWithToken(MainMenuItems.FILES), remoteFilesNavigationViewFactory);
        remoteFilesNavigationViewWrapper.navigateToRootFile();

        backupNavigationViewWrapper = new BackupNavigationViewWrapper(getView().findViewWithToken(MainMenuItems.BACKUP));
    }

    /**
     * Package-private, so only code in this package can subscribe.
     */
    void addMainNavigationViewContainerListener(MainNavigationViewContainerListener listener) {
        mainNavigationViewContainerListeners.add(listener);
    }

    void removeMainNavigationViewContainerListener(MainNavigationViewContainerListener listener) {
        mainNavigationViewContainerListeners.remove(listener);
    }

    /**
     * Listeners hear about the switch before the base class changes the view, so they see the
     * state from before navigation.
     */
    @Override
    public void goToView(MainMenuItems token) {
        for (MainNavigationViewContainerListener listener : mainNavigationViewContainerListeners) {
            listener.onGoToView();
        }
        super.goToView(token);
    }

    /**
     * Going back also reports onGoToView, so listeners cannot tell back navigation apart from
     * forward navigation.
     */
    @Override
    public void goToPreviousView(Action defaultPreviousActionListener) {
        for (MainNavigationViewContainerListener listener : mainNavigationViewContainerListeners) {
            listener.onGoToView();
        }
        super.goToPreviousView(defaultPreviousActionListener);
    }

}
