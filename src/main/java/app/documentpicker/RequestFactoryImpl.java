/*
 * Adapts RequestBuilder to RequestFactory by delegating createRequest to buildRequest.
 */
package app.documentpicker;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RequestFactoryImpl implements RequestFactory {

    private final RequestBuilder requestBuilder;

    RequestFactoryImpl(RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    /**
     * Wraps one new instance in an InstanceFactory, so the returned provider gives that same
     * instance on every get.
     */
    public static Provider create(RequestBuilder requestBuilder) {
        return InstanceFactory.create(new RequestFactoryImpl(requestBuilder));
    }

    @Override
    public DocumentCloseListener createRequest(String accountId) {
        return requestBuilder.buildRequest(accountId);
    }
}
