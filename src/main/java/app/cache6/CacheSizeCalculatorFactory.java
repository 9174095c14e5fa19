package app.cache6;

import android.content.Context;

/**
 * Provider that builds a new calculator on every get call.
 */
public final class CacheSizeCalculatorFactory implements Ap.e_2 {
	private final Qr.a_2 contextProvider;

	public CacheSizeCalculatorFactory(Qr.a_2 contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static CacheSizeCalculatorFactory create(Qr.a_2 contextProvider) {
		return new CacheSizeCalculatorFactory(contextProvider);
	}

	public static CacheSizeCalculator createCalculator(Context context) {
		return new CacheSizeCalculator(context);
	}

	@Override
	public CacheSizeCalculator get() {
		// The calculator itself keeps the application context, not whatever context the provider
		// returns.
		return createCalculator((Context) contextProvider.get());
	}
}
