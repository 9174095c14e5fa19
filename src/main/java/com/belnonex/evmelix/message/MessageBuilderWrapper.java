/*
 * Shows short user messages from a string resource id or literal text. Two overloads also take a
 * duration and one action button, whose label is a string resource.
 */
package com.belnonex.evmelix.message;

import android.content.Context;

import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.Duration;

public interface MessageBuilderWrapper {

    void showMessage(Context context, int textResourceId);

    void showMessage(Context context, String text);

    void showMessage(Context context, int messageId, Duration duration, int textForActionResourceId, Action action);

    void showMessage(Context context, String text, Duration duration, int textForActionResourceId, Action action);
}
