/*
 * Builds toast messages through the same fluent contract as snackbars, but silently ignores
 * actions and dismiss callbacks. build resolves the text, maps the duration to a Toast length and
 * creates the Toast on the application context. On Android R or newer it sets plain text on the
 * toast. On older versions it shows an inflated custom layout, placed by the configured gravity
 * and a y offset taken from resources.
 */
package com.belnonex.evmelix.core.message.toast;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.belnonex.evmelix.R;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.Message;
import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.optional.Optional;
import com.belnonex.evmelix.core.system.SystemVersion;
import com.belnonex.evmelix.common_ui.stylized.StylizedTextView;

public class ToastMessageBuilder implements MessageBuilder {

    private static final String DEFAULT_TEXT = "";

    /**
     * Gravity is only applied on the pre-R path; from R on it has no effect.
     */
    private final int gravity;

    private Optional<String> text;
    private Optional<Integer> textRes;
    private Duration duration;

    public ToastMessageBuilder(final int gravity) {
        this.text = Optional.absent();
        this.textRes = Optional.absent();
        this.duration = Duration.SHORT;
        this.gravity = gravity;
    }

    public ToastMessageBuilder() {
        this(Gravity.TOP);
    }

    @Override
    public MessageBuilder setText(final int textId) {
        this.textRes = Optional.of(textId);

        return this;
    }

    @Override
    public MessageBuilder setText(String text) {
        this.text = Optional.of(text);

        return this;
    }

    @Override
    public MessageBuilder setDuration(Duration duration) {
        this.duration = duration;

        return this;
    }

    @Override
    public MessageBuilder setAction(final String actionText, final Action action) {
        // No-op: the action is dropped, so a toast never shows a button, including when it serves
        // as the snackbar fallback.
        return this;
    }

    @Override
    public MessageBuilder setOnDismissAction(final Action action) {
        // No-op: a dismiss callback given here is never run.
        return this;
    }

    @Override
    public Message build(final Context context) {
        // The Toast and its view are built from the application context, not from the Context that
        // was passed in.
        return new ToastMessage(prepareToast(new ContextWrapper(context).getApplicationContext()));
    }

    private Toast prepareToast(final Context context) {
        // The custom view is inflated and given the text on both branches, but only the pre-R
        // branch attaches it to the toast.
        final View customView = LayoutInflater.from(context).inflate(R.layout.view_toast_messsage, null, false);
        ((StylizedTextView) customView.findViewById(R.id.stvToastMessage)).setText(getMessageText(context));

        final Toast toast = new Toast(context);
        toast.setDuration(mapDurationToToast(this.duration));
        // From R on, no custom view, gravity or offset is set; the toast shows the plain text
        // only.
        if(SystemVersion.greaterOrEqualToR()) {
            toast.setText(getMessageText(context));
        } else {
            // The offset comes from a dimension resource in pixels; the x offset is always 0.
            int customOffsetY = context.getResources().getDimensionPixelSize(R.dimen.toast_message_y_offset);
            toast.setGravity(gravity, 0, customOffsetY);
            toast.setView(customView);
        }

        return toast;
    }

    private String getMessageText(Context context) {
        // Same resolution as the snackbar builder: a set string, else the resource text, else the
        // empty string.
        return text.or(messageTextFromStringRes(context));
    }

    private String messageTextFromStringRes(Context context) {
        return textRes.isPresent() ? context.getString(textRes.get()) : DEFAULT_TEXT;
    }

    private int mapDurationToToast(Duration duration) {
        int toastLength;
        // Only Short and Long are mapped. Indefinite, Seconds and null fall to LENGTH_SHORT with a
        // logged warning, e.g. Seconds of 10 still shows as a short toast.
        if (duration instanceof Duration.Short) {
            toastLength =  Toast.LENGTH_SHORT;
        } else if(duration instanceof Duration.Long) {
            toastLength = Toast.LENGTH_LONG;
        } else {
            toastLength = Toast.LENGTH_SHORT;
            Log.w(getClass().getSimpleName(), duration + " is not implemented");
        }

        return toastLength;
    }
}
