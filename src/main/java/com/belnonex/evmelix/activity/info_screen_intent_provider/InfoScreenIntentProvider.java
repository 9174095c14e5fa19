/*
 * Hands back an Intent for a given Context, so callers need not know which screen it opens.
 */
package com.belnonex.evmelix.activity.info_screen_intent_provider;

import android.content.Context;
import android.content.Intent;

public interface InfoScreenIntentProvider {
    Intent provide(Context context);
}
