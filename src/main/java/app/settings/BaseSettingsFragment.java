/*
 * Base for settings preference screens. During onCreate a subclass first binds its arguments from
 * the AppComponent, then the view model is built from the injected factory against the hosting
 * activity; once the view exists it gets the settings background colour. A listener can be
 * notified on demand that the fragment is available.
 */
package app.settings;

import com.belnonex.evmelix.R;
import android.os.Bundle;
import android.view.View;
import app.di2.AppComponent;
import app.once.SettingsViewModel;
import app.viewmodel2.ViewModelFactory;
import preferences.ThemedPreferenceFragment;
import flags.Flag;
import com.belnonex.evmelix.settings.presentation.TitledFragment;

public abstract class BaseSettingsFragment extends ThemedPreferenceFragment implements Flag, TitledFragment {
    protected FragmentCallback listener;
    /**
     * Package-private so SettingsFragmentInjector can set it; it must be set before onCreate
     * reaches the view model creation, or that line throws NullPointerException.
     */
    ViewModelFactory viewModelFactory;
    private SettingsViewModel viewModel;

    protected abstract void bindArguments(AppComponent appComponent);

    /**
     * Returns null until onCreate has run.
     */
    protected SettingsViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireView().setBackgroundResource(R.color.settings_fragment_background);
    }

    protected void notifyListener() {
        // Copying into a local reads the field once; with no listener set, nothing happens.
        FragmentCallback fragmentCallback = this.listener;
        if (fragmentCallback != null) {
            fragmentCallback.onFragmentAvailable(this);
        }
    }

    public void setListener(FragmentCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view model is built, so a subclass can finish its setup from the
        // component first.
        bindArguments(AppComponent.from(requireContext()));
        this.viewModel = (SettingsViewModel) this.viewModelFactory.create(requireActivity());
    }

    @Override
    public boolean isActive() {
        // Always false for every settings fragment built on this base.
        return false;
    }
}
