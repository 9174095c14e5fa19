/*
 * A fragment whose view is the settings host layout, inflated without attaching to the container,
 * because the fragment manager adds the returned view itself.
 */
package com.belnonex.evmelix.settings.presentation

import com.belnonex.evmelix.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SettingsFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val settings = inflater.inflate(R.layout.fragment_settings_host, container, false)
        return settings
    }
}
