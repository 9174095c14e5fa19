/*
 * Supplies the player library's exception messages as localized text from the app's string
 * resources. Each interface method maps one error kind to one fixed resource ID and resolves it
 * through a shared lookup helper.
 */
package com.belnonex.evmelix.views.player.message;

import android.content.Context;
import android.content.ContextWrapper;

import com.sellalin.zuzik.player.interfaces.PlayerExceptionMessageProvider;
import com.belnonex.evmelix.R;

public class EvmeLixPlayerExceptionMessageProvider implements PlayerExceptionMessageProvider {
    private final Context context;

    public EvmeLixPlayerExceptionMessageProvider(Context context) {
        // Only the application context is kept, so the provider does not hold on to an activity or
        // other short-lived context that was passed in.
        this.context = new ContextWrapper(context).getApplicationContext();
    }

    @Override
    public String playerInitializeExceptionMessage() {
        return getMessage(R.string.player_error_initialize);
    }

    @Override
    public String failRequestAudioFocusExceptionMessage() {
        return getMessage(R.string.player_error_request_audio_focus);
    }

    @Override
    public String audioFocusLostExceptionMessage() {
        return getMessage(R.string.player_error_lost_audio_focus);
    }

    @Override
    public String fakeExceptionMessage() {
        return getMessage(R.string.player_error_fake);
    }

    @Override
    public String sourceNotFoundExceptionMessage() {
        return getMessage(R.string.player_error_source_not_found);
    }

    @Override
    public String unknownExceptionMessage() {
        return getMessage(R.string.player_error_unknown);
    }

    /**
     * The string is read from resources on every call rather than cached.
     */
    private String getMessage(int messageResId) {
        return context.getString(messageResId);
    }
}
