/*
 * Builds the UploadErrorHandler nested in MessageErrorHandler from an UploadMessageManager. Each
 * get() draws a manager from the injected provider and passes it to the static create, which can
 * also be used directly with a manager in hand.
 */
package app.message.throttle;

import factory.Provider;

import app.message.throttle.MessageErrorHandler.UploadErrorHandler;
import app.upload5.UploadMessageManager;

public final class FailureFactory implements Provider<UploadErrorHandler> {

	private final javax.inject.Provider<UploadMessageManager> provider;

	public FailureFactory(javax.inject.Provider<UploadMessageManager> provider) {
		this.provider = provider;
	}

	public static FailureFactory of(javax.inject.Provider<UploadMessageManager> provider) {
		return new FailureFactory(provider);
	}

	public static UploadErrorHandler create(UploadMessageManager manager) {
		return new UploadErrorHandler(manager);
	}

	@Override
	public UploadErrorHandler get() {
		return create(provider.get());
	}
}
