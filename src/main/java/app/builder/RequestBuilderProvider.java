package app.builder;

/**
 * Supplies a fresh RequestBuilder on each create call.
 */
public interface RequestBuilderProvider {
    RequestBuilder create();
}
