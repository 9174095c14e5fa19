/*
 * Runs a one-time data protection consent flow, then forwards to the screen chosen by whoever
 * built the launching intent. onCreate reads the required target from the extras and shows the
 * flow only while a token exists and first run is not completed; otherwise it moves on at once.
 * The overview and settings fragments report choices through the container callbacks, which store
 * the analyzing flag, mark first run completed and navigate. currentScreen tracks the showing
 * fragment so it survives recreation.
 */
package com.belnonex.evmelix.data_protection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.belnonex.evmelix.R
import com.belnonex.evmelix.api.connection.gateway.EvmeLixGatewaySettings
import com.belnonex.evmelix.base.ForceLogoutSupportActivity
import com.belnonex.evmelix.data_protection.overview.DataProtectionOverviewFragment
import com.belnonex.evmelix.data_protection.settings.DataProtectionSettingsFragment
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.loading.camera_upload_interstitial.ActivityScreenNavigator
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.tracking.data_protection.DataProtectionSettings
import com.belnonex.evmelix.utils.WebViewUtils
import com.belnonex.evmelix.welcome.WelcomeActivity
import java.io.Serializable
import javax.inject.Inject

class DataProtectionActivity : ForceLogoutSupportActivity(), DataProtectionContainer {

    @Inject
    lateinit var preferenceSettingsManager: PreferenceSettingsManager

    @Inject
    lateinit var dataProtectionSettings: DataProtectionSettings

    @Inject
    lateinit var activityScreenNavigator: ActivityScreenNavigator

    /**
     * Starts at Overview and is kept in step with the fragment on top, so onSaveInstanceState
     * stores the right screen.
     */
    private var currentScreen: Screen = Screen.Overview()
    /**
     * Set by validateAndParseExtras in onCreate, before any navigation reads it.
     */
    private lateinit var targetScreen: TargetScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentResolver.getApplicationComponent(this).inject(this)
        // Must run first: both branches below can reach navigateNext, which reads targetScreen.
        validateAndParseExtras()
        // False when there is no token or consent was already given, e.g. on a later launch after
        // saveSettings, so the activity just forwards and closes.
        val shouldTheScreenBeDisplayed =
            EvmeLixGatewaySettings.getInstance()
                .tokenRepository.hasToken() && !preferenceSettingsManager.isFirstRunCompleted()
        if (shouldTheScreenBeDisplayed) {
            ComponentResolver.getApplicationComponent(this).inject(this)
            setContentView(R.layout.activity_data_protection)
            window.statusBarColor = ContextCompat
                .getColor(this, R.color.system_bar_select_mode_color)

            val savedInstanceStateSnapshot = savedInstanceState
            if (savedInstanceStateSnapshot != null && savedInstanceStateSnapshot.containsKey(
                    CURRENT_SCREEN_KEY
                )
            ) {
                // On recreation the fragment manager restores the fragments itself, so only the
                // screen marker is read back and nothing is added again.
                currentScreen =
                    savedInstanceStateSnapshot.getSerializable(CURRENT_SCREEN_KEY) as Screen
            } else {
                handleScreen(currentScreen)
            }
        } else {
            navigateNextAndFinish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(CURRENT_SCREEN_KEY, currentScreen)
    }

    override fun onBackPressed() {
        // Back from Settings pops its back stack entry and returns to Overview, so the marker is
        // reset first; from Overview, super finishes the activity.
        if (currentScreen !is Screen.Overview) {
            currentScreen = Screen.Overview()
        }

        super.onBackPressed()
    }

    override fun canLogout() = false

    /**
     * Serializable so the current screen can be put into the saved-state Bundle.
     */
    private sealed class Screen : Serializable {
        class Overview : Screen()
        class Settings : Screen()
    }

    private sealed class TargetScreen : Serializable {
        class MainActivity : TargetScreen()
        class WelcomeActivity : TargetScreen()
        class ReceiverActivity : TargetScreen()
    }

    private fun handleScreen(screen: Screen) {
        if (screen is Screen.Overview) {
            val fragment = DataProtectionOverviewFragment()
            // Overview is the base fragment and is not put on the back stack.
            supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment)
                .commitAllowingStateLoss()
        } else if (screen is Screen.Settings) {
            val fragment = DataProtectionSettingsFragment.createInstance(
                createDataProtectionSettingsBundle()
            )
            // Settings goes on top with a back stack entry, so Back removes it and shows Overview
            // again.
            supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment)
                .addToBackStack(DataProtectionSettingsFragment::class.java.name)
                .commitAllowingStateLoss()
        }
    }

    private fun createDataProtectionSettingsBundle(): DataProtectionSettingsFragment.DataProtectionSettingsBundle {
        // The settings screen always opens with data analyzing turned off, whatever was saved
        // before.
        val dataAnalyzingEnabled = false
        return DataProtectionSettingsFragment.DataProtectionSettingsBundle(
            dataAnalyzingEnabled
        )
    }

    private fun saveSettings(dataAnalyzingEnabled: Boolean) {
        dataProtectionSettings.dataAnalyzingEnabled = dataAnalyzingEnabled
        // Marking first run completed makes later onCreate calls skip the flow and forward
        // straight away.
        preferenceSettingsManager.setFirstRunCompleted(true)
        navigateNextAndFinish()
    }

    private fun navigateNextAndFinish() {
        // finish runs after every target; for ReceiverActivity the target step has already set
        // RESULT_OK and finished.
        navigateNext(targetScreen)
        finish()
    }

    private fun dismissAll() = saveSettings(dataAnalyzingEnabled = false)
    private fun enableAll() = saveSettings(true)

    private fun validateAndParseExtras() {
        val target = intent.getSerializableExtra(TARGET_SCREEN_KEY)
        // A missing extra or one of another type, e.g. from an intent not built by createIntent,
        // ends in IllegalStateException.
        if (target is TargetScreen) {
            targetScreen = target
        } else {
            throw IllegalStateException("${DataProtectionActivity::class.java.name} should be created via 'createInstance' method")
        }
    }

    private fun navigateNext(targetScreen: TargetScreen) {
        when (targetScreen) {
            is TargetScreen.MainActivity -> navigateToMainActivity(intent)
            is TargetScreen.WelcomeActivity -> navigateToWelcomeActivity()
            is TargetScreen.ReceiverActivity -> navigateToReceiverActivity()
        }
    }

    /**
     * Hands on this activity's own intent, which holds the extras copied from the caller's intent
     * in createIntent.
     */
    private fun navigateToMainActivity(intent: Intent) =
        activityScreenNavigator.navigateToMainActivity(this, intent)

    private fun navigateToWelcomeActivity() =
        startActivity(Intent(this, WelcomeActivity::class.java))

    private fun navigateToReceiverActivity() {
        // RESULT_OK reaches the caller only if it started this activity for a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun displayDataProtectionNotice() =
        WebViewUtils.displayInCustomTabs(
            this,
            getString(R.string.data_protection_notice_title),
            getString(R.string.data_protection_notice_url)
        )

    override fun onOpenDetailsClicked() {
        displayDataProtectionNotice()
    }

    override fun onOpenSettingsClicked() {
        // Set before handleScreen so the saved state names Settings once its fragment is added.
        currentScreen = Screen.Settings()
        handleScreen(currentScreen)
    }

    override fun onRejectAllClicked() {
        dismissAll()
    }

    override fun onAcceptAllClicked() {
        enableAll()
    }

    override fun onSavePressed(bundle: DataProtectionSettingsFragment.DataProtectionSettingsBundle) {
        saveSettings(bundle.dataAnalyzingEnabled)
    }

    companion object {
        private const val TARGET_SCREEN_KEY = "TARGET_SCREEN_KEY"
        private const val CURRENT_SCREEN_KEY = "CURRENT_SCREEN_KEY"

        @JvmStatic
        @JvmOverloads
        fun createIntentToMainActivity(context: Context, intent: Intent? = null) =
            createIntent(context, TargetScreen.MainActivity(), intent)

        @JvmStatic
        fun createIntentToWelcomeActivity(context: Context) =
            createIntent(context, TargetScreen.WelcomeActivity(), null)

        @JvmStatic
        fun createIntentToReceiverActivity(context: Context) =
            createIntent(context, TargetScreen.ReceiverActivity(), null)

        private fun createIntent(context: Context, targetScreen: TargetScreen, intent: Intent?) =
            Intent(context, DataProtectionActivity::class.java).apply {
                putExtra(TARGET_SCREEN_KEY, targetScreen)
                // Copies every extra of the caller's intent after the target is set, so
                // MainActivity navigation later receives them through this activity's intent.
                intent?.let(::putExtras)
            }
    }
}
