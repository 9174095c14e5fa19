package com.belnonex.evmelix.settings.presentation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.utils.Cast;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;
import com.belnonex.evmelix.loading.upload.ProgressDisplayViewService;
import com.belnonex.evmelix.loading.upload.loading_model.FilesLoadingModel;
import com.belnonex.evmelix.settings.presentation.fragment.SettingsFragment;
import com.belnonex.evmelix.views.contextbar.strategy.configuration.CABConfigurationStrategy;
import com.belnonex.evmelix.views.uploadstatus.UploadMessageManager;

/**
 * The SETTINGS screen of the main menu, the concrete view SettingsViewFactory creates and the graph
 * injects (SettingsView_MembersInjector). In this package the name SettingsView belongs to the
 * interface the rewritten screens' host implements (SettingsNavigationView's container), so this
 * view carries its own name. It shows the settings fragment in its container and tells its
 * SettingsContainer the page title; its container must also be a FragmentActivity.
 */
public class SettingsPreferenceView extends BasePreferenceView implements NavigateBackClickListener {

    UploadMessageManager uploadMessageManager;
    FilesLoadingModel<ProgressDisplayViewService> filesLoadingModel;

    private SettingsContainer settingsContainer;

    private final Action onUploadNotificationClickAction = () -> settingsContainer.showUploadScreen();

    public SettingsPreferenceView(Context context, Object viewArgument, NavigationViewContainer container, NavigationView parent) {
        super(context, viewArgument, container, parent);
        ApplicationComponent.from(context).inject(this);
        settingsContainer = Cast.castOrError(getContainer(), SettingsContainer.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.view_settings_screen;
    }

    @Override
    protected int getContainerViewId() {
        return R.id.settings_screen_container;
    }

    private FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    private Fragment getCurrentFragment() {
        return getFragmentManager().findFragmentById(getContainerViewId());
    }

    @Override
    protected void doOnStart() {
        super.doOnStart();
        // A fragment kept by the fragment manager (after a configuration change) is shown again.
        if (getCurrentFragment() == null) {
            getFragmentManager().beginTransaction()
                    .replace(getContainerViewId(), new SettingsFragment())
                    .commitNowAllowingStateLoss();
        }
        notifyContentChanged();
        subscribeOnMessageManager();
    }

    @Override
    protected void doOnStop() {
        unsubscribeFromMessageManager();
        super.doOnStop();
    }

    /**
     * The title comes from the shown settings page; a page without one gives an empty title.
     */
    private void notifyContentChanged() {
        Fragment fragment = getCurrentFragment();
        String title = fragment instanceof SettingsNavigationFragment
                ? ((SettingsNavigationFragment) fragment).getTitle() : "";
        settingsContainer.onSettingsContentChanged(title != null ? title : "",
                CABConfigurationStrategy.emptyNavigationBarStrategy());
    }

    private void subscribeOnMessageManager() {
        uploadMessageManager.setActivity(activity);
        uploadMessageManager.setOnUploadClickAction(onUploadNotificationClickAction);
        filesLoadingModel.execute(service -> service.addListener(uploadMessageManager));
    }

    private void unsubscribeFromMessageManager() {
        uploadMessageManager.releaseActivity();
        uploadMessageManager.releaseOnUploadClickAction();
        filesLoadingModel.execute(service -> service.removeListener(uploadMessageManager));
    }

    /**
     * The shown page handles back first, then a pushed page is popped; from the first page the
     * container navigates back.
     */
    @Override
    public boolean onNavigateBackClicked() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof NavigateBackClickListener
                && ((NavigateBackClickListener) fragment).onNavigateBackClicked()) {
            return true;
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
            notifyContentChanged();
        } else {
            settingsContainer.onSettingsViewNavigateBack();
        }
        return true;
    }
}
