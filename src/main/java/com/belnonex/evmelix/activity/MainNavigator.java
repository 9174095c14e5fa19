/*
 * Switches the main screen among menu sections and keeps the navigation stacks for the Files and
 * Team Folder sections. The constructor has dagger fill the package-private fields, then builds
 * screen factories from them. setupScreens registers one factory per menu item with the base class
 * and opens a first item. openMenuItem and goToPreviousView run every registered Callback before
 * the base class changes the view. The Files and Team Folder stacks are created on first request.
 */
package com.belnonex.evmelix.activity;

import androidx.fragment.app.FragmentActivity;

import app.di3.ContextBinder;
import app.di3.ScreenShareBinder;

import app.callback.Callback;

import com.belnonex.evmelix.backup.view.BackupNavigationViewWrapper;
import com.belnonex.evmelix.backup.view.BackupViewFactory;
import com.belnonex.evmelix.settings.presentation.SettingsNavigationViewFactory;
import com.belnonex.evmelix.views.filemanager.screen.public_files.PublicFilesNavigationFactory;
import com.belnonex.evmelix.views.filemanager.screen.remote.RemoteNavigationFactory;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.screen.ScreenFactoryRegistry;
import com.dorrero.develop.navigationview.screen.ScreensNavigationViewWrapper;

import app.di2.AppComponent;

import app.lifecycle2.Transformer;

import app.help.HelpViewFactory;

import io.UploadScreenFactory;

import com.belnonex.evmelix.core.views.navigationpanel.interfaces.MainMenuItems;

import app.ui.navigation.FragmentNavigator;

import navigation.NavigationFactory;
import app.navigation5.ViewStackNavigator;

import app.path2.BasePathResolver;

import navigation.SearchScreenNavigationViewFactory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class MainNavigator extends ScreensNavigationViewWrapper {

    /**
     * Filled by MainNavigatorInjector during injectMainNavigator; package-private so that the
     * setter class can write it, as with the other injected fields.
     */
    ContextBinder contextBinder;

    SearchScreenNavigationViewFactory filesScreenFactory;

    SearchScreenNavigationViewFactory teamFolderScreenFactory;

    Transformer transformer;

    BasePathResolver pathResolver;

    FragmentNavigator fragmentNavigator;

    /**
     * Created on the first call to the matching getter; openMenuItem tests these for null to
     * detect a first visit.
     */
    private ViewStackNavigator filesPanel;
    private ViewStackNavigator teamFolderPanel;
    private BackupNavigationViewWrapper backupNavigationViewWrapper;

    ScreenShareBinder screenShareBinder;

    private final FragmentActivity fragmentActivity;
    private final NavigationFactory remoteNavigationFactory;
    private final NavigationFactory publicNavigationFactory;
    private final SearchScreenNavigationViewFactory shareScreenFactory;
    private final SearchScreenNavigationViewFactory favoritesScreenFactory;
    private final SearchScreenNavigationViewFactory uploadScreenFactory;
    private final SearchScreenNavigationViewFactory backupScreenFactory;
    private final SearchScreenNavigationViewFactory settingsScreenFactory;
    private final SearchScreenNavigationViewFactory helpScreenFactory;
    /**
     * A CopyOnWriteArraySet ignores duplicate callbacks and lets a callback add or remove
     * listeners while the loops below iterate, without ConcurrentModificationException.
     */
    private final Set<Callback> listeners;

    public MainNavigator(FragmentActivity fragmentActivity, NavigationView view) {
        super(view);
        AppComponent appComponent = AppComponent.from(fragmentActivity);
        // Must run before the lines below, which read transformer, pathResolver, screenShareBinder
        // and contextBinder; before injection those fields are null.
        appComponent.injectMainNavigator(this);
        this.fragmentActivity = fragmentActivity;
        remoteNavigationFactory = new RemoteNavigationFactory(fragmentActivity, transformer);
        publicNavigationFactory = new PublicFilesNavigationFactory(fragmentActivity, pathResolver);
        shareScreenFactory = screenShareBinder.create(fragmentActivity);
        favoritesScreenFactory = contextBinder.create(fragmentActivity);
        uploadScreenFactory = new UploadScreenFactory(fragmentActivity);
        backupScreenFactory = new BackupViewFactory(fragmentActivity);
        settingsScreenFactory = new SettingsNavigationViewFactory(fragmentActivity);
        helpScreenFactory = new HelpViewFactory(fragmentActivity);
        listeners = new CopyOnWriteArraySet<>();
    }

    /**
     * Adding the same callback twice keeps one entry, because the set ignores duplicates.
     */
    void addCallback(Callback callback) {
        listeners.add(callback);
    }

    public BackupNavigationViewWrapper getBackupNavigationViewWrapper() {
        // Built once from the view tagged BACKUP, then reused.
        if (backupNavigationViewWrapper == null) {
            backupNavigationViewWrapper = new BackupNavigationViewWrapper(getView().findViewWithToken(MainMenuItems.BACKUP));
        }

        return backupNavigationViewWrapper;
    }

    public ViewStackNavigator getTeamFolderPanel() {
        // The Team Folder stack uses publicNavigationFactory; the Files stack in getFilesPanel
        // uses remoteNavigationFactory.
        if (teamFolderPanel == null) {
            teamFolderPanel = new ViewStackNavigator(getView().findViewWithToken(MainMenuItems.TEAM_FOLDER), publicNavigationFactory);
        }
        return teamFolderPanel;
    }

    @Override
    public void goToPreviousView(navigation.Callback transition) {
        // Listeners run before the base class steps back.
        for (Callback listener : listeners) {
            listener.run();
        }
        super.goToPreviousView(transition);
    }

    public ViewStackNavigator getFilesPanel() {
        if (filesPanel == null) {
            filesPanel = new ViewStackNavigator(getView().findViewWithToken(MainMenuItems.FILES), remoteNavigationFactory);
        }

        return filesPanel;
    }

    @Override
    public void goToView(Enum menuItem) {
        // An enum other than MainMenuItems throws ClassCastException here.
        openMenuItem((MainMenuItems) menuItem);
    }

    public void openMenuItem(MainMenuItems menuItem) {
        // Order: the pre-opened page is removed, listeners run, the base class switches the view,
        // then a stack is created on a first visit.
        fragmentNavigator.removePreOpenPage(fragmentActivity);
        for (Callback listener : listeners) {
            listener.run();
        }
        super.goToView(menuItem);

        // The null test runs before getFilesPanel creates the stack, so navigateHome runs only on
        // the first visit. For example, opening FILES twice navigates home once; the second time
        // the existing stack is left as it was.
        if (menuItem == MainMenuItems.FILES && filesPanel == null) {
            getFilesPanel().navigateHome();
        } else if (menuItem == MainMenuItems.TEAM_FOLDER && teamFolderPanel == null) {
            getTeamFolderPanel().navigateHome();
        }
    }


    public void setupScreens(MainMenuItems menuItem) {
        // Eight items map to factories: filesScreenFactory and teamFolderScreenFactory come from
        // injection, and the rest come from the constructor.
        ScreenFactoryRegistry factories = new ScreenFactoryRegistry()
                .registerFactory(MainMenuItems.FILES, filesScreenFactory)
                .registerFactory(MainMenuItems.TEAM_FOLDER, teamFolderScreenFactory)
                .registerFactory(MainMenuItems.SHARE, shareScreenFactory)
                .registerFactory(MainMenuItems.FAVORITES, favoritesScreenFactory)
                .registerFactory(MainMenuItems.UPLOAD, uploadScreenFactory)
                .registerFactory(MainMenuItems.BACKUP, backupScreenFactory)
                .registerFactory(MainMenuItems.SETTINGS, settingsScreenFactory)
                .registerFactory(MainMenuItems.HELP_AND_FEEDBACK, helpScreenFactory);
        prepareScreens(factories);

        // Registration comes first, so the item opened here already has its factory.
        openMenuItem(menuItem);
    }

    void removeCallback(Callback callback) {
        listeners.remove(callback);
    }
}
