/*
 * A SessionProvider whose session stream is the auto-upload activation flag from
 * PreferenceSettingsManager, passed through unchanged.
 */
package app.session

import com.belnonex.evmelix.settings.presentation.PreferenceSettingsManager
import io.reactivex.rxjava3.core.Observable

class PreferenceAutoUploadSource(private val preferenceSettingsManager: PreferenceSettingsManager) :
    SessionProvider {
    override fun getSession(): Observable<Boolean> =
        preferenceSettingsManager.getAutoUploadActivationObservable()
}
