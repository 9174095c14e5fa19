/*
 * Callback interface through which an available Fragment is handed to a listener.
 */
package app.settings;

import androidx.fragment.app.Fragment;

public interface FragmentCallback {
    void onFragmentAvailable(Fragment fragment);
}
