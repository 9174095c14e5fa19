/*
 * Dagger factory for RestoreBackupScheduler: get() resolves the Context provider and hands it to
 * the static createScheduler, so every call returns a newly constructed scheduler.
 */
package app.restore.scheduling;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class TelteRioViewProvider implements Factory {
	private final Provider contextProvider;

	public TelteRioViewProvider(Provider contextProvider) {
		this.contextProvider = contextProvider;
	}

	public static TelteRioViewProvider create(Provider contextProvider) {
		return new TelteRioViewProvider(contextProvider);
	}

	public static RestoreBackupScheduler createScheduler(Context context) {
		return new RestoreBackupScheduler(context);
	}

	@Override
	public RestoreBackupScheduler get() {
		return createScheduler((Context) contextProvider.get());
	}
}
