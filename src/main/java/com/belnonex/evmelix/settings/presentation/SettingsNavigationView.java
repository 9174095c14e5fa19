/*
 * A navigation view for the settings tab that hosts settings fragments in a child FragmentManager
 * and keeps the title and menu of its SettingsView in step with the fragment shown. When content
 * is created it restores a camera-upload or folder-selection fragment found there, or else shows a
 * SecuritySettingsFragment as the base page, and then starts listening to upload progress. When
 * content is destroyed it stops that listening. Back presses pop the child back stack and may
 * return to the settings home. An ADD toolbar action is consumed only while the folder-selection
 * fragment is present.
 */
package com.belnonex.evmelix.settings.presentation;

import app.settings.BaseSettingsFragment;
import app.settings.CameraUploadSettingsFragment;
import app.settings.SecuritySettingsFragment;
import app.settings.FragmentCallback;
import app.di2.AppComponent;
import app.folders.FolderSelectionFragment;
import app.screen.deps.ScreenDependencies;
import app.service2.ServiceRequester;
import app.toolbar2.ToolbarItemFilter;
import app.upload5.UploadMessageManager;
import app.util3.TypeCasts;
import back.BackHandler;
import flags.Flag;
import flags.InactiveFlag;
import menu.MenuModel;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import navigation.ViewContainer;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.common_ui.view.navigation_view.BaseNavigationView;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

public class SettingsNavigationView extends BaseNavigationView implements Flag, ToolbarItemFilter, BackHandler {

    /**
     * Tags used to find fragments again in the child manager, both by showInitialFragment and by
     * accepts.
     */
    private static final String BASE_SETTINGS_FRAGMENT_TAG = "baseSettingsFragment";
    private static final String CAMERA_UPLOAD_FRAGMENT_TAG = "CameraUploadFragment";
    private static final String FOLDERS_FOR_UPLOAD_FRAGMENT_TAG = "FoldersForUploadFragment";

    private final SettingsView settingsView;

    /**
     * Package-private so SettingsNavigationViewInjector can assign them; bindProgressTracking and
     * stopProgressTracking use both, so they must be set before content is created.
     */
    ServiceRequester progressEvents;
    UploadMessageManager progressManager;

    private final FragmentCallback fragmentListener = new FragmentCallback() {

        @Override
        public void onFragmentAvailable(Fragment fragment) {
            // Ignored until the view is started, so a fragment that becomes available earlier
            // changes no title.
            if (isStarted()) {
                ScreenDependencies deps = MenuModel.createEmpty();
                // Only the folder-selection page gets the add menu; every other page gets an empty
                // menu and, unless it implements TitledFragment, an empty title.
                if (fragment instanceof FolderSelectionFragment) {
                    deps = MenuModel.createAddMenu();
                }
                String title = "";
                if (fragment instanceof TitledFragment) {
                    title = ((TitledFragment) fragment).getTitle();
                }
                settingsView.setPageTitle(title, deps);
            }
        }
    };

    SettingsNavigationView(Context context, Object container, ViewContainer config, NavigationView parent) {
        super(context, container, config, parent);
        AppComponent.from(context).injectSettingsNavigationView(this);
        // Runs after injection; every title and home call goes to this container, so it must be a
        // SettingsView.
        this.settingsView = (SettingsView) TypeCasts.castOrThrow(getContainer(), SettingsView.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.settings_navigation_view;
    }

    @Override
    protected int getContainerViewId() {
        return R.id.settings_navigation_container;
    }

    @Override
    protected void onContentCreated() {
        super.onContentCreated();
        showInitialFragment();
        bindProgressTracking();
    }

    @Override
    protected void onContentDestroyed() {
        // Tracking stops before the superclass tears down content, the reverse of the order in
        // onContentCreated.
        stopProgressTracking();
        super.onContentDestroyed();
    }

    private void removeChildFragment() {
        FragmentManager supportFragmentManager = getChildFragmentManager();
        Fragment baseFragment = supportFragmentManager.findFragmentById(R.id.content_frame);
        if (baseFragment != null) {
            // The removal is committed only when the host lifecycle is at least RESUMED; otherwise
            // the old fragment stays until the replace that follows takes over content_frame.
            if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                supportFragmentManager.beginTransaction().remove(baseFragment).commit();
            }
        }
    }

    private void showInitialFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        BaseSettingsFragment base = (BaseSettingsFragment) fragmentManager.findFragmentByTag(BASE_SETTINGS_FRAGMENT_TAG);
        CameraUploadSettingsFragment cameraUpload = (CameraUploadSettingsFragment) fragmentManager.findFragmentByTag(CAMERA_UPLOAD_FRAGMENT_TAG);
        FolderSelectionFragment selectFolders = (FolderSelectionFragment) fragmentManager.findFragmentByTag(FOLDERS_FOR_UPLOAD_FRAGMENT_TAG);
        // When both fragments are found, the folder-selection page is restored rather than the
        // camera-upload page.
        if (cameraUpload != null || selectFolders != null) {
            removeChildFragment();
            if (selectFolders != null) {
                replaceChildFragment(selectFolders, FOLDERS_FOR_UPLOAD_FRAGMENT_TAG);
            } else if (cameraUpload != null) {
                replaceChildFragment(cameraUpload, CAMERA_UPLOAD_FRAGMENT_TAG);
            }
        } else {
            // A new SecuritySettingsFragment is created whenever the old base is missing or not
            // visible; a visible base is kept and only its title is refreshed through the
            // listener.
            if (base == null || !base.isVisible()) {
                base = new SecuritySettingsFragment();
                // Set before the transaction so the new fragment can report itself through
                // fragmentListener.
                base.setListener(fragmentListener);
                replaceChildFragment(base, BASE_SETTINGS_FRAGMENT_TAG);
            } else {
                fragmentListener.onFragmentAvailable(base);
            }
        }
    }

    private void refreshSettings() {
        settingsView.onComplete();
    }

    private void bindProgressService(ProgressDisplayViewService service) {
        service.addListener(progressManager);
    }

    private void unbindProgressService(ProgressDisplayViewService service) {
        service.removeListener(progressManager);
    }

    @Override
    protected Fragment createContentFragment() {
        return new SettingsFragment();
    }

    private void replaceChildFragment(Fragment fragment, String tag) {
        // commitAllowingStateLoss lets this run even after the host state was saved, at the cost
        // that the change can be lost if that saved state is restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment, tag)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean accepts(BackupEvent event) {
        // Returns true and consumes the event only for ADD while the folder-selection fragment is
        // in the child manager, which then starts picking a folder.
        if (event.getActionType() == ActionType.ADD) {
            Fragment child = getChildFragmentManager().findFragmentByTag(FOLDERS_FOR_UPLOAD_FRAGMENT_TAG);
            if (child instanceof FolderSelectionFragment) {
                ((FolderSelectionFragment) child).pickFolder();
                return true;
            }
        }
        return false;
    }

    /**
     * The back key reaches the tab through BackHandler; it is answered by isActive.
     */
    @Override
    public boolean handleBack() {
        return isActive();
    }

    @Override
    public boolean isActive() {
        // The base fragment is looked up before the pop is queued.
        Fragment child = getChildFragmentManager().findFragmentByTag(BASE_SETTINGS_FRAGMENT_TAG);
        getChildFragmentManager().popBackStack();
        int pageCount = getChildFragmentManager().getBackStackEntryCount();
        // An open page is popped (the pop is queued, so the count is the one before it). Home is
        // shown only with an empty back stack and a base fragment that is not itself active. The
        // method always returns true.
        if (pageCount == 0 && child != null) {
            // InactiveFlag.INSTANCE is the fallback when the base is not a Flag; home is shown
            // only when the resulting flag is inactive.
            boolean isCameraUploadChild = ((Flag) TypeCasts.castOrDefault(child, Flag.class, InactiveFlag.INSTANCE)).isActive();
            if (!isCameraUploadChild) {
                settingsView.showHome();
            }
        }
        return true;
    }

    private FragmentManager getChildFragmentManager() {
        // hostFragment comes from BaseNavigationView; all fragment work here uses its child
        // manager, not the activity's.
        return this.hostFragment.getChildFragmentManager();
    }

    private void bindProgressTracking() {
        // The manager is bound to the host activity's lifecycle, and refreshSettings then tells
        // the SettingsView each time a sync completes.
        progressManager.bindLifecycle(this.hostActivity);
        progressManager.setOnSyncCompleted(this::refreshSettings);
        // If the requester supplies a service of another type, the cast throws ClassCastException.
        progressEvents.withService(service -> bindProgressService((ProgressDisplayViewService) service));
    }

    private void stopProgressTracking() {
        // The manager is paused and released before the service drops it as a listener.
        progressManager.pause();
        progressManager.release();
        progressEvents.withService(service -> unbindProgressService((ProgressDisplayViewService) service));
    }
}
