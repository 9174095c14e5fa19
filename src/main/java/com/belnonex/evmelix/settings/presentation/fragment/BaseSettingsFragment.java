/*
 * Shared base for settings screens. It obtains the SettingsViewModel through an injected provider
 * once injection has run, sets the list background, and lets subclasses report to an optional
 * navigation listener that they are open. Back-navigation clicks are not handled unless a subclass
 * overrides onNavigateBackClicked.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.views.filemanager.entity_view.new_entity_view.NavigateBackClickListener;
import com.belnonex.evmelix.settings.presentation.SettingsNavigationFragment;
import com.belnonex.evmelix.settings.presentation.view_model.SettingsViewModel;
import com.belnonex.evmelix.utils.view_model.TypedViewModelProvider;

import javax.inject.Inject;

public abstract class BaseSettingsFragment extends BasePreferenceFragment implements NavigateBackClickListener, SettingsNavigationFragment {
    @Inject
    TypedViewModelProvider<SettingsViewModel> viewModelProvider;

    private SettingsViewModel viewModel;
    /**
     * Protected so that subclasses can pass the same listener on to screens they open.
     */
    protected SettingsNavigationListener navigationListener;

    protected SettingsViewModel getViewModel() {
        return viewModel;
    }

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // viewModelProvider is only set by the injection in super.onCreate, so this line must come
        // after it. The view model is requested with the hosting activity, and requireActivity
        // throws if the fragment is not attached.
        viewModel = viewModelProvider.provide(requireActivity());
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getListView().setBackgroundResource(R.color.view_preferences_background);
    }

    protected void notifyAboutSettingsScreenOpen() {
        // The listener is optional. Without one, the screen opening is simply not reported.
        if (navigationListener != null) {
            navigationListener.onSettingsScreenOpen(this);
        }
    }

    public void setNavigationListener(SettingsNavigationListener navigationListener) {
        this.navigationListener = navigationListener;
    }

    @Override
    public boolean onNavigateBackClicked() {
        // Returns false unless a subclass overrides it.
        return false;
    }
}
