package app.builder;

import android.content.Context;

import app.lifecycle2.Releasable;

/**
 * Fluent builder for an error message; each set-call returns a builder so calls can be chained
 * before build.
 */
public interface RequestBuilder {
    RequestBuilder setText(int textRes);

    RequestBuilder setAction(String actionText, Releasable action);

    RequestBuilder setDuration(UiState duration);

    RequestBuilder setText(String text);

    ErrorMessage build(Context context);
}
