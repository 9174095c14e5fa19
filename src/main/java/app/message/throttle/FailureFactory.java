package app.message.throttle;

import factory.Provider;

import app.message.throttle.ErrorThrottle.UploadErrorHandler;
import app.upload5.UploadMessageManager;

/**
 * Builds a fresh UploadErrorHandler on each get() call from the manager resolved at that moment.
 */
public final class FailureFactory implements Provider<UploadErrorHandler> {

	private final provider.Provider<UploadMessageManager> provider;

	public FailureFactory(provider.Provider<UploadMessageManager> provider) {
		this.provider = provider;
	}

	public static FailureFactory of(provider.Provider<UploadMessageManager> provider) {
		return new FailureFactory(provider);
	}

	public static UploadErrorHandler create(UploadMessageManager manager) {
		return new UploadErrorHandler(manager);
	}

	@Override
	public UploadErrorHandler get() {
		// The manager is fetched anew on every call.
		return create(provider.get());
	}
}
