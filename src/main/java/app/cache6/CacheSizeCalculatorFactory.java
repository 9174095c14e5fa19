/*
 * Dagger factory that builds a new CacheSizeCalculator on each get() from the Context its provider
 * returns. createCalculator does the same without a provider.
 */
package app.cache6;

import javax.inject.Provider;
import dagger.internal.Factory;
import android.content.Context;

public final class CacheSizeCalculatorFactory implements Factory {
	private final Provider contextProvider;

	public CacheSizeCalculatorFactory(Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static CacheSizeCalculatorFactory create(Provider contextProvider) {
		return new CacheSizeCalculatorFactory(contextProvider);
	}

	public static CacheSizeCalculator createCalculator(Context context) {
		return new CacheSizeCalculator(context);
	}

	@Override
	public CacheSizeCalculator get() {
		// The cast fails at call time if the provider yields something other than a Context.
		return createCalculator((Context) contextProvider.get());
	}
}
