/*
 * An Action that opens the stored URL in the one app described by the ResolveInfo, by starting the
 * intent IntentBuilder builds, from the given Context.
 */
package com.belnonex.evmelix.views.web_page;

import android.content.Context;
import android.content.pm.ResolveInfo;

import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.interfaces.actions.Action;

class OpenWebPageAppCommand implements Action {
    private final Context context;
    private final ResolveInfo resolveInfo;
    private final String url;

    OpenWebPageAppCommand(Context context, ResolveInfo resolveInfo, String url) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.url = url;
    }

    @Override
    public void execute() {
        context.startActivity(IntentBuilder.createOpenUrlIntent(resolveInfo, url));
    }
}
