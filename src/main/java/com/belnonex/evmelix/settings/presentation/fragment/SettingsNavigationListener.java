/*
 * Single-method callback interface that receives the Fragment of an opened settings screen.
 */
package com.belnonex.evmelix.settings.presentation.fragment;

import androidx.fragment.app.Fragment;

public interface SettingsNavigationListener {
    void onSettingsScreenOpen(Fragment fragment);
}
