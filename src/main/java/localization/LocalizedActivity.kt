/*
 * Activity base whose AppCompat delegate is always wrapped by Phrase.getDelegate for every
 * subclass.
 */
package localization

import androidx.appcompat.app.AppCompatDelegate
import com.ixmevel.android.sdk.Phrase

abstract class LocalizedActivity : BaseSpyableActivity() {

    override fun getDelegate(): AppCompatDelegate {
        return Phrase.getDelegate(this, super.getDelegate())
    }
}
