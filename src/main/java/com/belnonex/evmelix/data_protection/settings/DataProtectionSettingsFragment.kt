/*
 * Shows the data-protection settings screen with two rows: a mandatory data-gathering row locked
 * on, and an analytics row the user can switch. The analytics choice lives in
 * dataProtectionSettingsBundle. It comes from the arguments set by createInstance, or from saved
 * state after recreation, and onStart applies it to the switch. onStop and onSaveInstanceState
 * read it back from the switch. The Save button sends a fresh bundle built from the switch to the
 * attached DataProtectionContainer.
 */
package com.belnonex.evmelix.data_protection.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.belnonex.evmelix.R
import com.belnonex.evmelix.core.utils.InterfaceNotImplementedException
import com.belnonex.evmelix.data_protection.DataProtectionContainer
import java.io.Serializable

class DataProtectionSettingsFragment : Fragment() {

    companion object {
        private const val SETTINGS_BUNDLE_KEY = "SETTINGS_BUNDLE_KEY"

        /**
         * The only supported way to create this fragment; onCreate throws when the arguments lack
         * this bundle.
         */
        fun createInstance(bundle: DataProtectionSettingsBundle): DataProtectionSettingsFragment =
            DataProtectionSettingsFragment().apply { arguments = Bundle().apply { putSerializable(SETTINGS_BUNDLE_KEY, bundle) } }
    }

    /**
     * Serializable so it can be stored in arguments and saved state with putSerializable.
     */
    data class DataProtectionSettingsBundle(val dataAnalyzingEnabled: Boolean) : Serializable

    interface DataProtectionSettingsListener {
        fun onSavePressed(bundle: DataProtectionSettingsBundle)
    }

    /**
     * Set in onCreate, so it is ready before onStart reads it.
     */
    private lateinit var dataProtectionSettingsBundle: DataProtectionSettingsBundle
    private var container: DataProtectionContainer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the arguments, so after recreation the user's last
        // switch value is used, not the initial one.
        if (savedInstanceState?.containsKey(SETTINGS_BUNDLE_KEY) == true) {
            dataProtectionSettingsBundle = savedInstanceState?.getSerializable(SETTINGS_BUNDLE_KEY) as DataProtectionSettingsBundle
        } else {
            // Arguments without a DataProtectionSettingsBundle under the key fail here.
            dataProtectionSettingsBundle = parseArguments(arguments)
                ?: throw IllegalStateException("${this::class.java.name} should be created via 'createInstance' method.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_data_protection_settings, container, false)

    /**
     * Runs on every start and sets the analytics switch to dataProtectionSettingsBundle, which
     * onStop fills from the switch, so a choice made before the app went to the background stays.
     */
    override fun onStart() {
        super.onStart()
        configureDataGatheringItem()
        configureAnalyticsItem()
        // The bundle is built from the switch at tap time, not from dataProtectionSettingsBundle.
        requireView().findViewById<Button>(R.id.btSaveSettings).setOnClickListener { container?.onSavePressed(createDataProtectionSettingsBundle()) }
    }

    override fun onStop() {
        super.onStop()
        // The view still exists in onStop, so the switch can be read here.
        dataProtectionSettingsBundle = createDataProtectionSettingsBundle()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        container = context as? DataProtectionContainer ?: throw InterfaceNotImplementedException(
            context,
            DataProtectionContainer::class.java
        )
    }

    override fun onDetach() {
        super.onDetach()
        container = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the arguments, so onCreate finds the saved value first.
        outState.apply { putSerializable(SETTINGS_BUNDLE_KEY, createDataProtectionSettingsBundle()) }
    }

    // Data gathering is mandatory: always checked and not switchable.
    private fun configureDataGatheringItem() {
        requireView().findViewById<DataProtectionSettingItemView>(R.id.siDataGathering).apply {
            setSwitchEnabled(false)
            setSwitchChecked(true)
            setExtendingOptionEnabled(false)
            setIcon(R.drawable.ic_data_protection_general)
            setTitle(R.string.data_protection_settings_data_gathering_title)
            setDescription(R.string.data_protection_settings_data_gathering_description)
        }
    }

    private fun configureAnalyticsItem() {
        requireView().findViewById<DataProtectionSettingItemView>(R.id.siAnalytics).apply {
            setSwitchEnabled(true)
            setSwitchChecked(dataProtectionSettingsBundle.dataAnalyzingEnabled)
            // Disabling the option shows the full description with no toggle.
            setExtendingOptionEnabled(false)
            setIcon(R.drawable.ic_data_protection_analytics)
            setTitle(R.string.data_protection_settings_analytics_title)
            setDescription(R.string.data_protection_settings_analytics_description)
        }
    }

    private fun parseArguments(bundle: Bundle?): DataProtectionSettingsBundle? {
        val settings = bundle?.getSerializable(SETTINGS_BUNDLE_KEY)
        // Returns null when there are no arguments, no value under the key, or a value of another
        // type.
        return if (bundle == null || settings !is DataProtectionSettingsBundle) {
            null
        } else {
            settings
        }
    }

    private fun createDataProtectionSettingsBundle(): DataProtectionSettingsBundle = DataProtectionSettingsBundle(
        dataAnalyzingEnabled = requireView().findViewById<DataProtectionSettingItemView>(R.id.siAnalytics).isSwitchChecked()
    )
}
