/*
 * Base for preference screens that inject their dependencies in onCreate and load their preference
 * hierarchy from a subclass-supplied XML resource when the view is built. Subclasses supply only
 * the resource id and the injection call.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.preference.PreferenceFragmentCompat;

import com.belnonex.evmelix.dependency_injection.components.ApplicationComponent;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs right after super.onCreate. A subclass that calls super first can
        // therefore use its injected fields in the rest of its own onCreate, as
        // BaseSettingsFragment does.
        inject(ApplicationComponent.from(requireContext()));
    }

    /**
     * Left empty because the hierarchy is loaded in onCreateView instead.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen is set before the base class builds its view. A null root key loads the whole
        // resource, not a nested screen.
        setPreferencesFromResource(getPreferencesResId(), null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract int getPreferencesResId();

    protected abstract void inject(ApplicationComponent component);
}
