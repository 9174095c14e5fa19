/*
 * Builds Material snackbar messages, and falls back to another message kind when the Context
 * offers no view to host one. Setters only record text, duration, action and dismiss callback on
 * the builder. build picks a host view from a Coordinatable context or from an Activity's content
 * view, then makes and styles the Snackbar and wraps it in a SnackbarMessage. Any other Context
 * goes to a builder from the alternative factory, which receives only the text and the duration.
 * The duration transformer is shared with the resulting SnackbarMessage, so later duration updates
 * are mapped the same way.
 */
package com.belnonex.evmelix.core.message.snack_bar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.google.android.material.snackbar.Snackbar;
import com.belnonex.evmelix.core.interfaces.actions.Action;
import com.belnonex.evmelix.core.interfaces.actions.null_objects.NullAction;
import com.belnonex.evmelix.core.message.Coordinatable;
import com.belnonex.evmelix.core.message.Duration;
import com.belnonex.evmelix.core.message.Message;
import com.belnonex.evmelix.core.message.MessageBuilder;
import com.belnonex.evmelix.core.message.MessageBuilderFactory;
import com.belnonex.evmelix.core.message.snack_bar.duration_transformer.SnackBarDurationTransformer;
import com.belnonex.evmelix.core.optional.Optional;

public class SnackBarMessageBuilder implements MessageBuilder {

    /**
     * Message text when neither a string nor a resource id was set; also the action label until
     * setAction is called.
     */
    private static final String DEFAULT_TEXT = "";
    private static final int DEFAULT_TEXT_COLOUR = Color.WHITE;
    /**
     * Snackbar text may wrap onto at most this many lines.
     */
    private static final int DEFAULT_MAX_LINES = 5;

    private final SnackBarDurationTransformer snackBarDurationTransformer;
    private final MessageBuilderFactory alternativeMessageBuilderFactory;
    /**
     * View id of the TextView inside the snackbar's view. prepareSnackBar uses the lookup result
     * without a null check, so this id must match a TextView in that view.
     */
    private final int snackBarTextId;

    /**
     * The styling options are fixed at construction; when one is absent, the snackbar keeps its
     * own default for it.
     */
    private final Optional<Integer> backgroundColor;
    private final Optional<Integer> actionTextColor;
    private final Optional<Typeface> textTypeface;
    /**
     * When both forms are set, a string set here takes priority over textRes.
     */
    private Optional<String> text;
    private Optional<Integer> textRes;
    private Duration duration = Duration.SHORT;
    private String actionText = DEFAULT_TEXT;
    /**
     * Stays null until setAction is called; while it is null, no action button is added.
     */
    private Action action;
    /**
     * NullAction default lets the dismiss callback call execute without a null check.
     */
    private Action onDismissAction = NullAction.INSTANCE;

    /**
     * Constructor without styling overrides: background, action text colour and typeface all stay
     * absent.
     */
    public SnackBarMessageBuilder(final SnackBarDurationTransformer snackBarDurationTransformer,
                                  final MessageBuilderFactory alternativeMessageBuilderFactory,
                                  final int snackBarTextId) {
        this.snackBarDurationTransformer = snackBarDurationTransformer;
        this.alternativeMessageBuilderFactory = alternativeMessageBuilderFactory;
        this.snackBarTextId = snackBarTextId;

        this.text = Optional.absent();
        this.textRes = Optional.absent();

        this.backgroundColor = Optional.absent();
        this.actionTextColor = Optional.absent();
        this.textTypeface = Optional.absent();
    }

    /**
     * Constructor that always applies the given background colour, action text colour and typeface
     * to every snackbar it builds.
     */
    public SnackBarMessageBuilder(final SnackBarDurationTransformer snackBarDurationTransformer,
                                  final MessageBuilderFactory alternativeMessageBuilderFactory,
                                  final int snackBarTextId,
                                  @ColorInt final int backgroundColor,
                                  @ColorInt final int actionTextColor,
                                  final Typeface textTypeface) {
        this.snackBarDurationTransformer = snackBarDurationTransformer;
        this.alternativeMessageBuilderFactory = alternativeMessageBuilderFactory;
        this.snackBarTextId = snackBarTextId;

        this.text = Optional.absent();
        this.textRes = Optional.absent();

        this.backgroundColor = Optional.of(backgroundColor);
        this.actionTextColor = Optional.of(actionTextColor);
        this.textTypeface = Optional.of(textTypeface);
    }

    @Override
    public MessageBuilder setText(final int textId) {
        // Setting a resource id does not clear an earlier string, so a string set through
        // setText(String) still wins in getMessageText.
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
        // Defaults to Duration.SHORT when this is never called.
        this.duration = duration;
        return this;
    }

    @Override
    public MessageBuilder setAction(String actionText, Action action) {
        this.actionText = actionText;
        this.action = action;
        return this;
    }

    @Override
    public MessageBuilder setOnDismissAction(Action onDismissAction) {
        this.onDismissAction = onDismissAction;
        return this;
    }

    @Override
    public Message build(Context context) {
        // Order matters: Coordinatable is checked first, so an Activity that also implements it
        // uses its coordinator view rather than the content view.
        if (context instanceof Coordinatable) {
            return new SnackbarMessage(snackBarDurationTransformer, prepareSnackBar(context, ((Coordinatable)context).getCoordinatorView()));
        }
        else if (context instanceof Activity) {
            // android.R.id.content is the root view holding the activity's content, used here as
            // the snackbar host.
            return new SnackbarMessage(snackBarDurationTransformer, prepareSnackBar(context, ((Activity) context).findViewById(android.R.id.content)));
        }
        else {
            // Action, dismiss callback and styling are not passed on; the fallback message gets
            // only the resolved text and the duration.
            return alternativeMessageBuilderFactory.create()
                    .setText(getMessageText(context))
                    .setDuration(duration)
                    .build(context);
        }
    }

    private String getMessageText(Context context) {
        // A set string wins; otherwise the resource id is looked up; with neither, the result is
        // the empty string. The argument to or is evaluated before the call, so getString runs
        // whenever textRes is present, even if text is set.
        return text.or(messageTextFromStringRes(context));
    }

    private String messageTextFromStringRes(Context context) {
        return textRes.isPresent() ? context.getString(textRes.get()) : DEFAULT_TEXT;
    }

    private Snackbar prepareSnackBar(final Context context, final View hostView) {
        // Text and duration are resolved here, when the snackbar is built; the duration goes
        // through the same transformer that SnackbarMessage later uses.
        final Snackbar mSnackBar = Snackbar.make(hostView, getMessageText(context), mapDurationToSnackBar(this.duration));

        final View mSnackbarView = mSnackBar.getView();
        final TextView textView = mSnackbarView.findViewById(snackBarTextId);
        // Text colour is forced to white whatever the theme; only the typeface is configurable.
        textView.setTextColor(DEFAULT_TEXT_COLOUR);
        textView.setMaxLines(DEFAULT_MAX_LINES);

        // No button is added unless setAction was called with a non-null action.
        if (action != null) {
            mSnackBar.setAction(actionText, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The anonymous listener reads the builder's action field at click time, so a
                    // later setAction on this builder changes what an already built snackbar runs.
                    action.execute();
                }
            });
        }

        if (textTypeface.isPresent()) {
            textView.setTypeface(textTypeface.get());
        }

        if (backgroundColor.isPresent()) {
            mSnackbarView.setBackgroundColor(backgroundColor.get());
        }

        if (actionTextColor.isPresent()) {
            mSnackBar.setActionTextColor(actionTextColor.get());
        }

        // The dismiss event code is ignored, so onDismissAction runs whatever the dismiss reason.
        // The field is read at dismiss time, like action above.
        mSnackBar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                onDismissAction.execute();
            }
        });
        return mSnackBar;
    }

    private int mapDurationToSnackBar(Duration duration) {
        // Delegates to the shared transformer, e.g. Duration.SHORT becomes Snackbar.LENGTH_SHORT
        // when SnackBarDurationTransformerImpl is used.
        return snackBarDurationTransformer.transform(duration);
    }
}
