/*
 * Base for backup action handlers that run only when a network is reported available. handle()
 * compares the incoming action with the subclass's getAction(). On a match it either shows a
 * snack-bar error or calls handleAction(). On no match it returns false so another handler can
 * try.
 */
package com.belnonex.evmelix.backup.action_handler;

import android.content.Context;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.dependency_injection.qualifiers.message.SnackBarMessage;

abstract class BackupActionHandlerWithInternetCheck implements BackupActionHandler {

    protected final Context context;

    private final MessageBuilderFactory messageBuilderFactory;
    private final Availability networkAvailability;

    BackupActionHandlerWithInternetCheck(Context context,
                                         @SnackBarMessage MessageBuilderFactory messageBuilderFactory,
                                         @Network Availability networkAvailability) {
        this.context = context;
        this.messageBuilderFactory = messageBuilderFactory;
        this.networkAvailability = networkAvailability;
    }

    @Override
    public boolean handle(final String action) {
        // Calling equals on the argument means a null action throws rather than returning false.
        if (action.equals(getAction())) {
            if (!networkAvailability.available()) {
                showNoInternetMessage();
            } else {
                handleAction();
            }
            // A matched action counts as handled even when only the error message was shown.
            return true;
        }
        return false;
    }

    private void showNoInternetMessage() {
        messageBuilderFactory.create()
                .setText(R.string.err_no_internet)
                .build(context)
                .show();
    }

    abstract String getAction();

    abstract void handleAction();
}
