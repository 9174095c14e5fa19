package app.builder;

import android.content.Context;

import app.lifecycle2.Releasable;

/**
 * Fluent builder for an error message; each with-call returns a builder so calls can be chained
 * before build.
 */
public interface RequestBuilder {
    RequestBuilder withLimit(int limit);

    RequestBuilder withReleasable(String tag, Releasable rel);

    RequestBuilder withDependencies(AppDependencies deps);

    RequestBuilder withTag(String tag);

    ErrorMessage build(Context context);
}
