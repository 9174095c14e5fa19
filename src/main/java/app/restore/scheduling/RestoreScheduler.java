package app.restore.scheduling;

import app.backup6.NetworkType;

import androidx.lifecycle.LiveData;

public interface RestoreScheduler {

	LiveData scheduleRestore(NetworkType networkType);

	void cancelRestore();

	public abstract class RestoreSchedulerDefaults {
		/**
		 * Bit 0 of mask marks networkType as omitted, so mask=1 uses WIFI and mask=0 uses the given
		 * type. A non-null marker throws.
		 */
		public static LiveData scheduleRestore(RestoreScheduler restoreScheduler, NetworkType networkType, int mask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: scheduleRestore");
			}
			return restoreScheduler.scheduleRestore((mask & 1) != 0 ? NetworkType.WIFI : networkType);
		}
	}
}
