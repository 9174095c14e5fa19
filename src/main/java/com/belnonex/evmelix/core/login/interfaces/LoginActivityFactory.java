/*
 * Builds the Intent that starts the login screen from a given Context.
 */
package com.belnonex.evmelix.core.login.interfaces;

import android.content.Context;
import android.content.Intent;

public interface LoginActivityFactory {
    Intent createIntent(Context context);
}
