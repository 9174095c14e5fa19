/*
 * Collects message, action and style through chained setters, then turns them into an ErrorMessage
 * in build. When the Context supplies a container view through ViewProvider or is an Activity,
 * build makes a Material Snackbar on that view and wraps it in SnackbarHandleImpl; otherwise it
 * hands the resolved text and style to a builder from the fallback factory. The Evaluator maps the
 * UiState style to the Snackbar duration. Literal text wins over a string resource, and each
 * optional styling value is applied only when present.
 */
package app.snackbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import app.builder.ErrorMessage;
import app.builder.RequestBuilder;
import app.builder.RequestBuilderProvider;
import app.builder.UiState;
import app.evaluation.Evaluator;
import app.functional.impl.EmptyListener;
import app.lifecycle2.Releasable;
import app.messages.ViewProvider;
import app.result.Result;

public class SnackbarBuilder implements RequestBuilder {
    /**
     * Button label, used only when an action listener has been set.
     */
    private String actionText;
    /**
     * Null until setAction is called; whether it is non-null decides if buildSnackbar adds an
     * action button at all.
     */
    private Releasable actionListener;
    /**
     * Starts as the EmptyListener and is released from the Snackbar's onDismissed callback.
     */
    private Releasable dismissListener;
    /**
     * Scored by the Evaluator into a Snackbar duration, or passed as-is to the fallback builder;
     * defaults to UiState.success.
     */
    private UiState style;
    /**
     * messageText takes priority over messageResId; with both absent the message is an empty
     * string.
     */
    private Result messageResId;
    private Result messageText;
    /**
     * Id of the TextView inside the Snackbar's view that receives the text color, line limit and
     * typeface.
     */
    private final int textViewId;
    /**
     * These three are absent with the short constructor and present with the long one;
     * buildSnackbar applies each only when present.
     */
    private final Result backgroundColor;
    private final Result actionColor;
    private final Result typeface;
    private final RequestBuilderProvider fallbackFactory;
    private final Evaluator mapper;

    /**
     * Leaves background color, action color and typeface absent, so the Snackbar keeps its own
     * look for them.
     */
    public SnackbarBuilder(Evaluator mapper, RequestBuilderProvider fallbackFactory, int textViewId) {
        style = UiState.success;
        actionText = "";
        dismissListener = EmptyListener.INSTANCE;
        this.mapper = mapper;
        this.fallbackFactory = fallbackFactory;
        this.textViewId = textViewId;
        messageText = Result.absent();
        messageResId = Result.absent();
        backgroundColor = Result.absent();
        actionColor = Result.absent();
        typeface = Result.absent();
    }

    /**
     * Fixes background color, action color and typeface for every Snackbar this builder makes,
     * boxing the ints into Result so buildSnackbar can test for presence.
     */
    public SnackbarBuilder(Evaluator mapper, RequestBuilderProvider fallbackFactory, int textViewId,
                          int backgroundColor, int actionColor, android.graphics.Typeface typeface) {
        this.style = UiState.success;
        this.actionText = "";
        this.dismissListener = EmptyListener.INSTANCE;
        this.mapper = mapper;
        this.fallbackFactory = fallbackFactory;
        this.textViewId = textViewId;
        this.messageText = Result.absent();
        this.messageResId = Result.absent();
        this.backgroundColor = Result.of(Integer.valueOf(backgroundColor));
        this.actionColor = Result.of(Integer.valueOf(actionColor));
        this.typeface = Result.of(typeface);
    }

    /**
     * Stores only the resource id; it is resolved at build time and loses to any text given
     * through setText(String).
     */
    @Override
    public RequestBuilder setText(int messageResId) {
        this.messageResId = Result.of(messageResId);
        return this;
    }

    /**
     * Passing a non-null listener is what makes buildSnackbar add the action button; a null
     * listener leaves no button.
     */
    @Override
    public RequestBuilder setAction(String actionText, Releasable actionListener) {
        this.actionText = actionText;
        this.actionListener = actionListener;
        return this;
    }

    /**
     * Stores the UiState; it becomes a duration only inside buildSnackbar, and the fallback path
     * passes it on unchanged.
     */
    @Override
    public RequestBuilder setDuration(UiState style) {
        this.style = style;
        return this;
    }

    /**
     * Wins over a resource id whatever the call order, because resolveMessage checks messageText
     * first.
     */
    @Override
    public RequestBuilder setText(String text) {
        this.messageText = Result.of(text);
        return this;
    }

    /**
     * Check order matters: a Context that is both a ViewProvider and an Activity gets its message
     * container, not the content view.
     */
    @Override
    public ErrorMessage build(Context context) {
        if (context instanceof ViewProvider) {
            return new SnackbarHandleImpl(this.mapper, this.buildSnackbar(context, ((ViewProvider) context).getMessageContainer()));
        } else if (context instanceof Activity) {
            // android.R.id.content is the root view of the Activity's content, which gives the
            // Snackbar a parent.
            return new SnackbarHandleImpl(this.mapper, this.buildSnackbar(context, ((Activity) context).findViewById(android.R.id.content)));
        } else {
            // With no view to attach to, the fallback builder receives only the text and style;
            // the action, listeners and styling values are not passed on.
            return this.fallbackFactory.create().setMessage(this.resolveMessage(context)).setStyle(this.style).build(context);
        }
    }

    /**
     * The orElse argument is evaluated first, so a resource id is looked up even when literal text
     * exists; e.g. setText(id) then setText("Hi") still yields "Hi".
     */
    private String resolveMessage(Context context) {
        return (String) this.messageText.orElse(this.resolveMessageText(context));
    }

    private int resolveDuration(UiState style) {
        return this.mapper.score(style);
    }

    /**
     * Returns an empty string rather than null when no resource id was set, so a builder with no
     * text still produces a message.
     */
    private String resolveMessageText(Context context) {
        if (this.messageResId.isPresent()) {
            return context.getString(((Integer) this.messageResId.get()).intValue());
        }
        return "";
    }

    /**
     * Creates the Snackbar on the given view and applies text settings, the optional action,
     * optional styling and the dismiss callback; it does not show it.
     */
    private Snackbar buildSnackbar(Context context, View view) {
        Snackbar snackbar = Snackbar.make(view, this.resolveMessage(context), this.resolveDuration(this.style));
        // Stops the Snackbar from adding bottom padding for system gesture insets.
        snackbar.setGestureInsetBottomIgnored(true);
        View snackbarView = snackbar.getView();
        // Precondition: textViewId must name a TextView in the Snackbar's view, or findViewById
        // returns null and the next call throws.
        TextView textView = (TextView) snackbarView.findViewById(this.textViewId);
        textView.setTextColor(-1);
        textView.setMaxLines(5);
        // The click handler reads actionListener through the builder at tap time, so a later
        // setAction on this builder changes what an already built Snackbar runs.
        if (this.actionListener != null) {
            snackbar.setAction(this.actionText, (new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    SnackbarBuilder.this.actionListener.release();
                }
            }));
        }

        if (this.typeface.isPresent()) {
            textView.setTypeface((Typeface) this.typeface.get());
        }

        if (this.backgroundColor.isPresent()) {
            snackbarView.setBackgroundColor((Integer) this.backgroundColor.get());
        }

        if (this.actionColor.isPresent()) {
            snackbar.setActionTextColor((Integer) this.actionColor.get());
        }

        // Like the action, dismissListener is read from the builder when the Snackbar closes,
        // after the base callback has run.
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                SnackbarBuilder.this.dismissListener.release();
            }
        });
        return snackbar;
    }
}
