/*
 * Shows the onboarding privacy settings screen with two switches and passes the user's choices to
 * the hosting context. The starting value arrives as a serializable bundle in the arguments or the
 * saved state and is kept in norreNorBundle. It is applied to the first switch on each start and
 * read back from that switch on stop. Switch changes go to the host at once as analytics events,
 * while the save button sends a fresh bundle built from the first switch.
 */
package norrenor

import com.belnonex.evmelix.R
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import app.analytics4.UseCase
import app.databinding.PrivacyPolicyBinding
import app.onboarding.OnboardingComponent
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException
import java.io.Serializable

class NorreNorFragment : Fragment() {

    private var host: OnboardingComponent? = null

    /**
     * Must be set in onCreate, because bindDataAnalyzingItem reads it in onStart.
     */
    private lateinit var norreNorBundle: NorreNorBundle

    /**
     * Each change of the first switch sends an enable or disable meta event to the host straight
     * away, apart from the bundle sent on save.
     */
    private val dataAnalyzingListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            host?.onEvent(UseCase.EnableMetaEvents())
        } else {
            host?.onEvent(UseCase.DisableMetaEvents())
        }
    }

    /**
     * Maps the third-party switch's state to enable or disable third-party advertising events.
     */
    private val thirdPartyListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            host?.onEvent(UseCase.EnableThirdPartyAdv())
        } else {
            host?.onEvent(UseCase.DisableThirdPartyAdv())
        }
    }

    /**
     * Inflated once per fragment instance without a parent, so onCreateView returns the same root
     * each time; the first access needs an attached context.
     */
    private val binding: PrivacyPolicyBinding by lazy {
        PrivacyPolicyBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored state wins over the arguments, so a recreated fragment shows the switch value
        // saved in onSaveInstanceState rather than the value it was created with.
        if (savedInstanceState != null && savedInstanceState.containsKey(SETTINGS_BUNDLE_KEY)) {
            norreNorBundle = savedInstanceState.getSerializable(
                SETTINGS_BUNDLE_KEY,
                NorreNorBundle::class.java
            ) as NorreNorBundle
            norreNorBundle =
                savedInstanceState.getSerializable(SETTINGS_BUNDLE_KEY) as NorreNorBundle
        } else {
            // When the arguments lack a bundle, creation fails here with an exception.
            readSettingsBundle(arguments)?.let { norreNorBundle = it }
                ?: throw IllegalStateException(NorreNorFragment::class.java.name + " should be created via 'createInstance' method.")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an OnboardingComponent fails attachment at once; host is null only
        // before attach and after detach, which the safe calls below allow for.
        host = when (context) {
            is OnboardingComponent -> context
            else -> throw InterfaceNotImplementedException(
                context, OnboardingComponent::class.java
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; the switches are set from the stored bundle, which onStop fills
        // from their last on-screen state.
        bindThirdPartyItem()
        bindDataAnalyzingItem()
        binding.actionButton.setOnClickListener(::onSaveClicked)
    }

    override fun onStop() {
        super.onStop()
        norreNorBundle = currentSettingsBundle
    }

    override fun onDetach() {
        super.onDetach()
        host = null
    }

    /**
     * Saves what the switch shows now, not norreNorBundle, so a change made after the last onStop
     * is kept.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SETTINGS_BUNDLE_KEY, currentSettingsBundle)
    }

    /**
     * The stored value is applied to the switch before the listener is attached within this call.
     */
    private fun bindDataAnalyzingItem() {
        binding.firstSetting.apply {
            setSwitchEnabled(true)
            setSwitchChecked(norreNorBundle.dataAnalyzingEnabled)
            setExtendingOptionEnabled(false)
            setIcon(R.drawable.setting_improve_pcloud)
            setTitle(R.string.cloud_settings_communication_consent_checkbox)
            setDescription(R.string.cloud_settings_communication_consent_text)
            setOnCheckedChangeListener(dataAnalyzingListener)
        }
    }

    /**
     * The third-party switch is always shown disabled and checked, whatever was stored.
     */
    private fun bindThirdPartyItem() {
        binding.secondSetting.apply {
            setSwitchEnabled(false)
            setSwitchChecked(true)
            setExtendingOptionEnabled(false)
            setIcon(R.drawable.third_party_advertisements)
            setTitle(R.string.third_party_advertisements_disabled)
            setDescription(R.string.third_party_advertisements_disabled_description)
            setOnCheckedChangeListener(thirdPartyListener)
        }
    }

    private fun onSaveClicked(v: View) {
        host?.onSaveSettings(currentSettingsBundle)
    }

    /**
     * Built only from the first switch; the third-party switch, which bindThirdPartyItem locks as
     * checked, is not part of it.
     */
    private val currentSettingsBundle: NorreNorBundle
        get() = NorreNorBundle(binding.firstSetting.isSwitchChecked())

    /**
     * Returns null when the source is null, the key is missing, or the value has another type, and
     * onCreate then fails with its own message.
     */
    private fun readSettingsBundle(source: Bundle?): NorreNorBundle? {
        val serializable = source?.getSerializable(SETTINGS_BUNDLE_KEY)
        return if (serializable is NorreNorBundle) {
            serializable
        } else {
            null
        }
    }

    data class NorreNorBundle(
        val dataAnalyzingEnabled: Boolean
    ) : Serializable

    interface NorreNorListener {
        fun onSaveSettings(settingsBundle: NorreNorBundle)
        fun onEvent(useCase: UseCase?)
    }

    companion object {
        private const val SETTINGS_BUNDLE_KEY = "SETTINGS_BUNDLE_KEY"

        /**
         * In the shown code this is the only place that puts the bundle into the arguments. A
         * fragment built with the plain constructor has no bundle and fails in onCreate.
         */
        fun createInstance(bundle: NorreNorBundle): NorreNorFragment {
            return NorreNorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(SETTINGS_BUNDLE_KEY, bundle)
                }
            }
        }
    }
}
