/*
 * Declares five abstract operations: text by resource id, text by string, an action label with a
 * Releasable, a UiState duration, and build with a Context. Every default method forwards straight
 * to one of them, so an implementation supplies only those five. Overriding a primitive therefore
 * changes all of its aliases at once. Aliases returning RequestBuilder keep the chain going, while
 * the twelve returning ErrorMessage end it.
 */
package app.builder;

import android.content.Context;

import app.lifecycle2.Releasable;

/**
 * Fluent builder for an error message; each set-call returns a builder so calls can be chained
 * before build. Callers use the set-calls under several names (message/text/title for the text,
 * state/style for the duration, action/positive button for the action); the calls that name the
 * context (setContext, context, with, into, attachTo, host, anchor, ...) build the message for it.
 */
public interface RequestBuilder {
    /**
     * The int forms of setMessage, message, textRes, withId and setTitle all land here unchanged,
     * so they share whatever handling of the id the implementation gives.
     */
    RequestBuilder setText(int textRes);

    /**
     * The label and the Releasable are forwarded untouched by action, setPositive,
     * setPositiveButton and button.
     */
    RequestBuilder setAction(String actionText, Releasable action);

    /**
     * Every UiState-taking alias, setStyle, setState, state, style, setType and setExecutor, ends
     * here, so the value is always treated as the duration.
     */
    RequestBuilder setDuration(UiState duration);

    /**
     * String counterpart reached from setMessage, message, text and setTitle; whether it replaces
     * an earlier id-based text is up to the implementation.
     */
    RequestBuilder setText(String text);

    /**
     * The only terminal operation: all twelve context-named defaults pass their Context here
     * unchanged and return its ErrorMessage.
     */
    ErrorMessage build(Context context);

    default RequestBuilder setMessage(int textRes) {
        return setText(textRes);
    }

    default RequestBuilder setMessage(String text) {
        return setText(text);
    }

    default RequestBuilder message(int textRes) {
        return setText(textRes);
    }

    default RequestBuilder message(String text) {
        return setText(text);
    }

    default RequestBuilder text(String text) {
        return setText(text);
    }

    default RequestBuilder textRes(int textRes) {
        return setText(textRes);
    }

    default RequestBuilder withId(int textRes) {
        return setText(textRes);
    }

    default RequestBuilder setTitle(int textRes) {
        return setText(textRes);
    }

    default RequestBuilder setTitle(String text) {
        return setText(text);
    }

    default RequestBuilder setStyle(UiState duration) {
        return setDuration(duration);
    }

    default RequestBuilder setState(UiState duration) {
        return setDuration(duration);
    }

    default RequestBuilder state(UiState duration) {
        return setDuration(duration);
    }

    default RequestBuilder style(UiState duration) {
        return setDuration(duration);
    }

    default RequestBuilder setType(UiState duration) {
        return setDuration(duration);
    }

    /**
     * Despite its name, this only sets the duration.
     */
    default RequestBuilder setExecutor(UiState duration) {
        return setDuration(duration);
    }

    default RequestBuilder action(String actionText, Releasable action) {
        return setAction(actionText, action);
    }

    default RequestBuilder setPositive(String actionText, Releasable action) {
        return setAction(actionText, action);
    }

    default RequestBuilder setPositiveButton(String actionText, Releasable action) {
        return setAction(actionText, action);
    }

    default RequestBuilder button(String actionText, Releasable action) {
        return setAction(actionText, action);
    }

    /**
     * Returns the built ErrorMessage rather than the builder, so nothing can be chained after it.
     */
    default ErrorMessage setContext(Context context) {
        return build(context);
    }

    default ErrorMessage context(Context context) {
        return build(context);
    }

    default ErrorMessage with(Context context) {
        return build(context);
    }

    default ErrorMessage withActivity(Context context) {
        return build(context);
    }

    default ErrorMessage setActivity(Context context) {
        return build(context);
    }

    default ErrorMessage into(Context context) {
        return build(context);
    }

    default ErrorMessage attachTo(Context context) {
        return build(context);
    }

    default ErrorMessage host(Context context) {
        return build(context);
    }

    default ErrorMessage anchor(Context context) {
        return build(context);
    }

    default ErrorMessage withContext(Context context) {
        return build(context);
    }

    default ErrorMessage owner(Context context) {
        return build(context);
    }

    default ErrorMessage activity(Context context) {
        return build(context);
    }
}
