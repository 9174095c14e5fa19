/*
 * Onboarding fragment whose button requests the notification permission and reports the outcome to
 * its host as a notifications-enabled flag. The host must implement OnboardingComponent, otherwise
 * onAttach throws. The calls run in lifecycle order: onAttach stores the host, onCreate injects
 * the dependencies, onCreateView returns the binding, and onViewCreated wires the button. onDetach
 * clears the host, so a permission result that arrives later is dropped.
 */
package app.settings.inject

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ScrollTextBinding
import app.di2.AppComponent
import app.onboarding.OnboardingComponent
import com.belnonex.evmelix.domain.exception.InterfaceNotImplementedException
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import factory.Permission
import factory.PermissionsCheckResult
import factory.PermissionsController
import javax.inject.Inject

class NotificationSettingsFragment : Fragment() {

    private var listener : OnboardingComponent? = null

    @Inject
    internal lateinit var permissionsController: PermissionsController
    @Inject
    internal lateinit var preferenceSettingsManager: PreferenceSettingsManager

    /**
     * Inflated on first access, which is in onCreateView, after the fragment is attached, so
     * requireContext succeeds.
     */
    private val binding: ScrollTextBinding by lazy {
        ScrollTextBinding.inflate(LayoutInflater.from(requireContext()))
    }

    private fun requestNotificationPermission() {
        permissionsController.requestPermission(Permission.SHOW_NOTIFICATIONS) {
                isGranted -> onPermissionResult(isGranted)
        }
    }

    private fun onPermissionResult(permissionResult: PermissionsCheckResult) {
        // The host receives the value of isNotGrantedEmpty() as the enabled flag; with no host
        // attached, the call is skipped.
        listener?.onNotificationsEnabledChanged(permissionResult.isNotGrantedEmpty())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener { view -> onToggleClicked(view) }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingComponent) {
            listener = context
        }
        else {
            // The host does not implement OnboardingComponent, so the fragment refuses to attach.
            throw InterfaceNotImplementedException(context, OnboardingComponent::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated wires the button, so
        // permissionsController is set by the time a click can reach it.
        AppComponent.from(requireActivity()).injectNotificationSettingsFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    private fun onToggleClicked(view: View) {
        requestNotificationPermission()
    }

    interface Listener {
        fun onNotificationsEnabledChanged(isEnabled: Boolean)
    }
}
