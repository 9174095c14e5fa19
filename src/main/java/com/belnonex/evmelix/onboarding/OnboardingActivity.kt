/*
 * Runs an onboarding flow and then routes to the target chosen by the companion intent factory.
 * The flow has an intro consent screen, an optional tracking-settings screen stacked on top of it,
 * and a notifications screen. The screen field records which step is shown, is saved in the
 * instance state, and drives both the back-stack listener and advanceScreen(). Button callbacks
 * record analytics through tracker. finishOnboarding() and onNotificationsEnabledChanged() then
 * lead into advanceScreen(), which either shows the notifications screen or hands over to
 * handleTargetScreen(). The activity must be launched through the companion factories, because
 * onCreate() throws without a TargetScreen extra.
 */
package com.belnonex.evmelix.onboarding

import app.analytics4.ScreenState
import app.analytics4.UseCase
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.contract.AppComponent
import com.belnonex.evmelix.R
import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import com.belnonex.evmelix.welcome.WelcomeActivity
import consent.ui.ConsentFragment
import app.documents.DocumentNotifier
import query.attributes.AndroidEnvironment
import features.FeatureFlags
import java.io.Serializable
import javax.inject.Inject
import app.files.ui.ForceLogoutReceiver
import draterel.Navigator
import app.settings.inject.NotificationSettingsFragment
import app.onboarding.OnboardingComponent
import app.callback3.BooleanCallback
import norrenor.NorreNorFragment
import app.factory.NotificationsPermissionAccessRestriction
import app.factory.PrivacyPolicyAccessRestriction
import ui.callback.SelectionCallback
import app.display2.ActionNotifier
import widget.WidgetIntentChainManager
import app.workmanager.getWorkManager

internal class OnboardingActivity : AppCompatActivity(), OnboardingComponent {

    @Inject
    lateinit var norreNor: BooleanCallback
    @Inject
    lateinit var preferenceSettingsManager: PreferenceSettingsManager
    @Inject
    lateinit var privacyPolicyAccessRestriction: PrivacyPolicyAccessRestriction
    @Inject
    lateinit var notificationsPermissionAccessRestriction: NotificationsPermissionAccessRestriction
    @Inject
    lateinit var activityScreenNavigator: Navigator
    @Inject
    lateinit var filePickerNotifier: DocumentNotifier
    @Inject
    lateinit var authorizationCheck: AppComponent
    @Inject
    lateinit var tracker: SelectionCallback<ScreenState, UseCase>
    @Inject
    lateinit var webViewUtils: ActionNotifier
    @Inject
    lateinit var logOutBroadcastReceiver: ForceLogoutReceiver
    /**
     * Set from the launch intent in readTargetScreen() at the start of onCreate, before anything
     * reads it.
     */
    private lateinit var targetScreen: TargetScreen
    /**
     * Starts at Intro. onCreate switches it to Permissions when the privacy policy is already
     * accepted, or restores it from saved state.
     */
    private var screen: Screen = Screen.Intro()
    /**
     * Set while the information web view is open so that onStop does not finish the activity on
     * the intro; it is cleared on every stop.
     */
    private var isShowingWebView = false
    override fun onSettingsClick() {
        tracker.update(getIntroAction(), UseCase.ONBOARDING_DIFFERENT_SETTINGS_INTERACTION())
        // The tracking screen is added over the intro and put on the back stack, so back returns
        // to the intro.
        screen = Screen.Tracking()
        showScreen(screen)
    }

    override fun onSaveSettings(bundle: NorreNorFragment.NorreNorBundle) {
        tracker.update(getTrackingAction(), UseCase.ONBOARDING_SETTINGS_DATA_ANALYZING_SAVE_CLICK())
        // The bundle's data-analyzing flag becomes the tracking choice passed to norreNor.
        finishOnboarding(bundle.dataAnalyzingEnabled)
    }

    override fun onNotificationsEnabledChanged(permissionsGranted: Boolean) {
        val action = getPermissionsAction()
        // Both the screen-open event and the enable-or-skip choice are recorded before moving on.
        // Since the screen is Permissions here, advanceScreen routes out of onboarding.
        tracker.update(action, UseCase.ONBOARDING_PERMISSIONS_SCREEN_OPEN())

        val useCase = if (permissionsGranted) {
            UseCase.ONBOARDING_PERMISSIONS_ENABLE()
        } else {
            UseCase.ONBOARDING_PERMISSIONS_SKIP()
        }
        tracker.update(action, useCase)

        advanceScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWorkManager().inject(this)
        logOutBroadcastReceiver.excludeActivity(this)
        readTargetScreen()
        val isPrivacyPolicyAccepted =
            privacyPolicyAccessRestriction.isPrivacyPolicyAccepted()
        val isNotificationsPermissionDenied =
            notificationsPermissionAccessRestriction.isNotificationsPermissionDenied()
        // && binds tighter than ||, so onboarding is skipped when no user is signed in, or when
        // the policy is accepted and notifications are reported denied. For example, a signed-in
        // user with the policy accepted and notifications not denied sees the notifications
        // screen.
        if (!isAuthorized() || isPrivacyPolicyAccepted && isNotificationsPermissionDenied) {
            navigateToTarget()
        } else {
            getWorkManager().inject(this)
            setContentView(R.layout.layout_onboarding_activity)
            window.statusBarColor = ContextCompat.getColor(this, R.color.bg_full)
            // After recreation, the fragment manager restores the fragments itself, so only the
            // screen field is read back and showScreen is not called again.
            if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_SCREEN)) {
                screen =
                    savedInstanceState.getSerializable(KEY_CURRENT_SCREEN) as Screen
            } else {
                if (isPrivacyPolicyAccepted) {
                    screen = Screen.Permissions()
                }
                showScreen(screen)
            }
        }
        with(this) {
            // Only the tracking screen is put on the back stack. An empty stack while on Tracking
            // therefore means back returned to the intro, and an empty stack on Permissions closes
            // the activity.
            supportFragmentManager.addOnBackStackChangedListener {
                if (supportFragmentManager.backStackEntryCount == 0) {
                    when (screen) {
                        is Screen.Tracking -> screen = Screen.Intro()
                        is Screen.Permissions -> finish()
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(KEY_CURRENT_SCREEN, screen)
    }

    override fun onStop() {
        super.onStop()
        // The intro is not kept once the activity is hidden by leaving the flow; other screens,
        // rotation and the information web view survive a stop.
        if (screen is Screen.Intro && !isChangingConfigurations && !isShowingWebView) {
            finish()
        }
        // Reset so that the web view exemption covers only the stop caused by opening it.
        isShowingWebView = false
    }

    override fun onEvent(event: UseCase?) {
        tracker.update(getTrackingAction(), event)
    }

    override fun onInformationClick() {
        tracker.update(getIntroAction(), UseCase.ONBOARDING_INFORMATION_FOR_ADS_CLICKS())
        showWebView()
    }

    private fun showWebView() {
        isShowingWebView = true
        webViewUtils.sendMessage(
            this,
            getString(R.string.onboarding_data_settings_about_analyzing_title),
            getString(R.string.url_onboarding_privacy_policy)
        )
    }

    override fun onAgreeClick() {
        tracker.update(getIntroAction(), UseCase.ONBOARDING_TRACKING_ACCEPT_CLICK())
        completeWithTracking()
    }

    override fun onRejectClick() {
        tracker.update(getIntroAction(), UseCase.ONBOARDING_TRACKING_REJECT_CLICK())
        completeWithoutTracking()
    }

    private fun completeWithTracking() {
        finishOnboarding(isEnableTracking = true)
    }

    private fun completeWithoutTracking() {
        finishOnboarding(isEnableTracking = false)
    }

    private fun finishOnboarding(isEnableTracking: Boolean) {
        // The completed flag is set before advanceScreen so that openHomeOrWelcome, reached
        // through it, sees onboarding as done.
        norreNor.onChanged(isEnableTracking)
        preferenceSettingsManager.isOnboardingCompleted = true
        advanceScreen()
    }

    private fun advanceScreen() {
        // The notifications screen is shown only when the check reports the permission as not
        // denied and it is not already showing. Otherwise the flow leaves onboarding.
        if (screen !is Screen.Permissions &&
            !notificationsPermissionAccessRestriction.isNotificationsPermissionDenied()) {
            screen = Screen.Permissions()
            showScreen(screen)
        } else {
            with(WidgetIntentChainManager.Companion) {
                // A widget chain intent takes precedence over the target screen. If it yields no
                // chained intent, nothing is started and the activity stays open.
                if (isChainIntent(intent)) {
                    intent.getChainIntent()?.let {
                        startActivity(it)
                        finish()
                    }

                } else {
                    navigateToTarget()
                    // When the photo onboarding flag is on, the file picker's roots are refreshed
                    // after routing.
                    if (FeatureFlags.PHOTO_ONBOARDING) {
                        filePickerNotifier.notifyRootsChanged()
                    }
                }
            }
        }
    }

    private fun showScreen(screen: Screen) = when (screen) {
        is Screen.Intro -> {
            tracker.select(getIntroAction())
            // The intro is added without a back-stack entry, so it is the base that the tracking
            // screen returns to.
            supportFragmentManager.commit {
                add(R.id.fragment_container, ConsentFragment())
            }
        }
        is Screen.Tracking -> {
            tracker.select(getTrackingAction())
            supportFragmentManager.commit {
                add(
                    R.id.fragment_container,
                    NorreNorFragment.createInstance(createDefaultBundle())
                )
                addToBackStack(NorreNorFragment::class.java.name)
            }
        }
        is Screen.Permissions -> {
            tracker.select(getPermissionsAction())
            supportFragmentManager.commit {
                // Replaces the container's content and adds no back-stack entry.
                replace(
                    R.id.fragment_container,
                    NotificationSettingsFragment()
                )
            }
        }
    }

    private fun createDefaultBundle() =
        NorreNorFragment.NorreNorBundle(false)

    private fun getIntroAction() =
        ScreenState.OnboardingIntro().attachListener()

    private fun getTrackingAction() =
        ScreenState.OnboardingTracking().attachListener()

    private fun getPermissionsAction() =
        ScreenState.OnboardingPermissions().attachListener()

    private fun readTargetScreen() {
        val target = intent.getSerializableExtra(KEY_TARGET_SCREEN)
        // A plain Intent without the extra, or with another type under the key, fails here.
        if (target !is TargetScreen) {
            throw IllegalStateException("${OnboardingActivity::class.java.name} should be created via 'createInstance' method")
        }
        targetScreen = target
    }

    private fun navigateToTarget() = handleTargetScreen(targetScreen)

    /**
     * The injected check answers whether a user is signed in.
     */
    private fun isAuthorized(): Boolean = authorizationCheck.invoke() == true

    private fun handleTargetScreen(targetScreen: TargetScreen) {
        // Home always opens home, Welcome chooses between home and the welcome screen, and Result
        // returns RESULT_OK to the caller. Each path finishes this activity.
        when (targetScreen) {
            is TargetScreen.Home -> navigateHome()
            is TargetScreen.Welcome -> openHomeOrWelcome()
            is TargetScreen.Result -> finishWithResult()
        }
    }

    /**
     * Gives a screen state an AndroidEnvironment built from this activity as its parameter
     * provider. Each get*Action call builds a new state this way.
     */
    fun ScreenState.attachListener(): ScreenState =
        setParamsProvider(AndroidEnvironment(this@OnboardingActivity))

    private fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun openHomeOrWelcome() {
        // Home is opened only for a signed-in user who has completed onboarding; otherwise
        // WelcomeActivity starts.
        if (isAuthorized() && preferenceSettingsManager.isOnboardingCompleted) {
            activityScreenNavigator.openHome(this)
        } else {
            startActivity(Intent(this, WelcomeActivity::class.java))
        }
        finish()
    }

    private fun navigateHome() {
        activityScreenNavigator.openHome(this)
        finish()
    }

    /**
     * Serializable so the current step can be stored in the instance state. These are plain
     * classes, so the code tests them with is rather than equality.
     */
    private sealed class Screen : Serializable {
        class Intro : Screen()
        class Tracking : Screen()
        class Permissions : Screen()
    }

    /**
     * Serializable so it can travel as the intent extra that readTargetScreen reads.
     */
    private sealed class TargetScreen : Serializable {
        class Home : TargetScreen()
        class Welcome : TargetScreen()
        class Result : TargetScreen()
    }

    companion object {
        private const val KEY_TARGET_SCREEN = "TARGET_SCREEN_KEY"
        private const val KEY_CURRENT_SCREEN = "CURRENT_SCREEN_KEY"

        /**
         * The referer's extras are copied after the target extra is set. Only the home factories
         * pass a referer; the welcome and result intents pass null.
         */
        private fun buildIntent(context: Context, targetScreen: TargetScreen, extras: Intent?): Intent =
            Intent(context, OnboardingActivity::class.java)
                .putExtra(KEY_TARGET_SCREEN, targetScreen)
                .apply {
                    if (extras != null) {
                        putExtras(extras)
                    }
                }

        @JvmStatic
        fun createHomeIntent(context: Context): Intent =
            createHomeIntentWithExtras(context, null)

        @JvmStatic
        fun createHomeIntentWithExtras(context: Context, referer: Intent?): Intent =
            buildIntent(context, TargetScreen.Home(), referer)

        @JvmStatic
        fun createWelcomeIntent(context: Context): Intent =
            buildIntent(context, TargetScreen.Welcome(), null)

        @JvmStatic
        fun createResultIntent(context: Context): Intent =
            buildIntent(context, TargetScreen.Result(), null)
    }
}
