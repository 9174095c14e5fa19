/*
 * Sends analytics to Firebase Analytics through the CryptoService methods: encrypt logs an action
 * event, decrypt logs a screen view, and loadKey registers the device id and session values as
 * user id and user properties. One AtomicBoolean, set by setEnabled, gates these entry points, so
 * setEnabled(true) must run before loadKey or the session is never stored. Each parameter key is
 * renamed by one of the ProviderSet's three converters before it is put into a Bundle or set as a
 * user property.
 */
package app.analytics3

import app.log.Log2

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import app.session2.DeviceInfoProvider
import app.session2.DeviceInfoSource

import app.analytics2.CryptoService
import app.analytics2.ProviderSet

import query.attributes.Attributes

import analytics3.ActionParameters

import flags.FeatureFlags

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import io.reactivex.rxjava3.core.Completable
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class is responsible for the transmission of analytics events to Firebase Analytics.
 */
class FirebaseAnalyticsTracker(
    private val context: Context,
    private val paramConverterFactory: ProviderSet
) : CryptoService {

    private val tag: String = FirebaseAnalyticsTracker::class.java.simpleName

    /**
     * This flag is read when encrypt, decrypt and loadKey are called, not when their Completables
     * are subscribed, so a later setEnabled(false) does not stop a Completable already returned.
     */
    private val enabled = AtomicBoolean(false)

    // The Session object that holds some session
    // states to be submitted to Firebase with each track call.
    private var session: DeviceInfoSource? = null

    override fun setEnabled(enabled: Boolean) {
        getFirebaseAnalytics().setAnalyticsCollectionEnabled(enabled)
        this.enabled.set(enabled)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun loadKey(session: DeviceInfoSource): Completable {
        if (!enabled.get()) {
            return Completable.complete()
        }
        // The user id is set at call time, but the user properties are sent only when the returned
        // Completable is subscribed.
        getFirebaseAnalytics().setUserId(session.getDeviceId())
        this.session = session
        return generateKeyPair()
    }

    override fun generateKeyPair(): Completable {
        return Completable.fromAction {
            // With no stored session nothing is sent; this Completable has no subscribeOn, so it
            // runs on the subscriber's thread.
            session?.let { setSessionParameters(it) }
        }
    }

    override fun encrypt(pageKey: String, eventKey: String, actionParams: ActionParameters): Completable {
        if (!enabled.get()) {
            return Completable.complete()
        }
        Log2.debug(tag, "Track Action: $pageKey, event: $eventKey")
        // The bundle is built and logged on the main thread once subscribed, while the debug line
        // above is written at call time.
        return Completable.fromAction {
            logEvent(eventKey, buildActionBundle(actionParams, pageKey))
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun decrypt(pageKey: String, pageParams: Attributes): Completable {
        if (!enabled.get()) {
            return Completable.complete()
        }
        return Completable.fromAction {
            logPageView(pageKey, pageParams)
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    private fun getFirebaseAnalytics(): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    private fun logPageView(screenName: String, pageParams: Attributes) {
        Log2.debug(tag, "Track Page: $screenName")
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, buildPageBundle(pageParams, screenName))
    }

    private fun logEvent(eventName: String, bundle: Bundle) {
        getFirebaseAnalytics().logEvent(eventName, bundle)
    }

    private fun buildActionBundle(actionParams: ActionParameters, screenName: String): Bundle {
        val bundle = Bundle()
        // This key is written before the params, so a param whose converted key is
        // event_screen_name replaces the screen name.
        bundle.putString("event_screen_name", screenName)
        for ((key, value) in actionParams.getParams()) {
            val convertedKey = paramConverterFactory.getSecondary().convert(key)
            Log2.debug(tag, "|-- action Param: $convertedKey - $value")
            bundle.putString(convertedKey, value)
        }
        return bundle
    }

    private fun buildPageBundle(pageParams: Attributes, screenName: String): Bundle {
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        for ((key, value) in pageParams.getParams()) {
            // Page params use the fallback converter, action params use the secondary one and
            // session values use the primary one.
            val convertedKey = paramConverterFactory.getFallback().convert(key)
            Log2.debug(tag, "|-- page param: $convertedKey - $value")
            bundle.putString(convertedKey, value)
        }
        return bundle
    }

    /**
     * Submits the session parameters as Firebase user properties.
     */
    private fun setSessionParameters(session: DeviceInfoSource) {
        // Each session parameter becomes its own user property; the OS version is matched on the
        // original key, not on the converted one.
        for (param in session.getSessionParameters()) {
            val key = paramConverterFactory.getPrimary().convert(param.getKey())
            var value = param.getValue()
            // the OS version is reported as a fixed value
            if (param.getKey() == DeviceInfoProvider.DeviceInfoKey.OS_VERSION) {
                value = FeatureFlags.TRACKED_OS_VERSION
            }
            Log2.debug(tag, "|-- session param (user property): $key - $value")
            getFirebaseAnalytics().setUserProperty(key, value)
        }
    }

    companion object
}
