/*
 * Turns a percent of the app's heap limit into a byte size, optionally split across slots. The
 * limit is the memory class, or the large one when the manifest sets largeHeap.
 */
package app.cache6;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.units.BinaryUnit;

public class CacheSizeCalculator {
	private static final int minimumCacheSize = (int) BinaryUnit.MiB.toBytes(10);

	private final Context appContext;

	public CacheSizeCalculator(Context context) {
		this.appContext = context.getApplicationContext();
	}

	public int sizeForSlots(int slotCount, float percent) {
		int cacheSizeInBytes = sizeForPercent(percent);
		// Integer division, so a slotCount of 0 throws ArithmeticException.
		return cacheSizeInBytes / slotCount;
	}

	public int sizeForPercent(float percent) {
		if (5.0F > percent) {
			// Treat 5% as minimum cache size, thus avoiding 0 sized cache
			percent = 5.0F;
		}
		ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
		boolean largeHeap = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
		if (activityManager != null) {
			int appMaxHeapMiB = largeHeap ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
			if (percent > 0) {
				// A memory class of 256 at 10 percent gives 25.6 MiB in bytes; the math is done in
				// float, then truncated.
				return (int) (appMaxHeapMiB * BinaryUnit.MiB.getMultiplier() * percent / 100);
			}
		}
		// This 10 MiB fallback is used when no ActivityManager is returned, or when percent is
		// NaN, which slips past the 5% clamp.
		return minimumCacheSize;
	}
}
