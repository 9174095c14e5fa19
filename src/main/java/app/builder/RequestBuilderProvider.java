package app.builder;

/**
 * Supplies a fresh RequestBuilder on each create call. Callers ask for it under several names
 * (builder, newBuilder, newRequest, get, createBuilder); all of them hand out the same kind of fresh builder.
 */
public interface RequestBuilderProvider {
    RequestBuilder create();

    default RequestBuilder builder() {
        return create();
    }

    default RequestBuilder newBuilder() {
        return create();
    }

    default RequestBuilder newRequest() {
        return create();
    }

    default RequestBuilder get() {
        return create();
    }

    default RequestBuilder createBuilder() {
        return create();
    }

    default RequestBuilder getBuilder() {
        return create();
    }

    default RequestBuilder make() {
        return create();
    }

    default RequestBuilder newMessage() {
        return create();
    }
}
