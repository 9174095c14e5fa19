/*
 * A tracker whose three methods do nothing, for use wherever login tracking is unwanted.
 */
package com.belnonex.evmelix.core.login.null_objects

import com.belnonex.evmelix.core.login.interfaces.LoginEventTracker

class NullLoginEventTracker : LoginEventTracker {

    override fun trackPage() {}

    override fun accept(customerId: String) {}

    override fun deny() {}
}
