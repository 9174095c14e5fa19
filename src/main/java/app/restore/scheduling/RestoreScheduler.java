package app.restore.scheduling;

import app.backup6.NetworkType;

import androidx.lifecycle.LiveData;

public interface RestoreScheduler {

	LiveData scheduleRestore(NetworkType networkType);

	void cancelRestore();

	public abstract class RestoreSchedulerDefaults {
		/**
		 * Bit 0 of i marks networkType as omitted, so i=1 uses WIFI and i=0 uses the given type. A
		 * non-null obj throws.
		 */
		public static LiveData scheduleRestore(RestoreScheduler restoreScheduler, NetworkType networkType, int i, Object obj) {
			if (obj != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scheduleRestore");
			}
			return restoreScheduler.scheduleRestore((i & 1) != 0 ? NetworkType.WIFI : networkType);
		}
	}
}
