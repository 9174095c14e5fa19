/*
 * Returns the evmelix_user_agent string resource, read through the given Context, as the base URL.
 */
package app.backupconfig

import android.content.Context
import com.belnonex.evmelix.R

class AndroidUserAgentSource(private val context: Context) : BaseUrlProvider {

    override fun getBaseUrl() = context.getString(R.string.evmelix_user_agent)

}
