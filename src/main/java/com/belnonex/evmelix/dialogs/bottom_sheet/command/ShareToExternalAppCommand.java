/*
 * An action that sends the provider's text to one chosen app, using a send-text intent aimed at
 * the given ResolveInfo. It does anything only when the provider reports a valid share. The start
 * attempt and an error-message fallback are both given to the exception handler, which decides
 * which of them runs.
 */
package com.belnonex.evmelix.dialogs.bottom_sheet.command;

import android.content.Context;
import android.content.pm.ResolveInfo;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.exception.TryCatchExceptionHandler;
import com.belnonex.evmelix.core.intent.IntentBuilder;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;

public class ShareToExternalAppCommand implements Action {

    private final Context context;
    private final ResolveInfo resolveInfo;
    private final ShareProvider shareProvider;
    private final MessageBuilderFactory messageBuilderFactory;
    private final TryCatchExceptionHandler tryCatchExceptionHandler;

    public ShareToExternalAppCommand(final Context context,
                                     final ResolveInfo resolveInfo,
                                     final ShareProvider shareProvider,
                                     final MessageBuilderFactory messageBuilderFactory,
                                     final TryCatchExceptionHandler tryCatchExceptionHandler) {
        this.context = context;
        this.resolveInfo = resolveInfo;
        this.shareProvider = shareProvider;
        this.messageBuilderFactory = messageBuilderFactory;
        this.tryCatchExceptionHandler = tryCatchExceptionHandler;
    }

    @Override
    public void execute() {
        // Uses the ResolveInfo stored at construction.
        onExternalAppItemClick(resolveInfo);
    }

    private void onExternalAppItemClick(final ResolveInfo resolveInfo) {
        // An invalid share does nothing and shows no message.
        if (shareProvider.isShareValid()) {
            // Read once, before the attempt, and captured by the start lambda.
            final String textToShare = shareProvider.getTextToShare();
            // The second lambda builds an error-message toast-style message from the factory; it
            // is passed as the fallback for a failed start.
            tryCatchExceptionHandler.handle(
                    () -> context.startActivity(IntentBuilder.createSendTextIntent(resolveInfo, textToShare)),
                    () -> messageBuilderFactory.create()
                            .setText(context.getString(R.string.error_share_link))
                            .build(context)
                            .show());
        }
    }
}
