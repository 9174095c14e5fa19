/*
 * Passes memory-pressure callbacks to Glide's shared instance for the stored Context: clearCache
 * empties Glide's memory cache, and onTrimMemory forwards the system trim level unchanged.
 */
package memorytrim;

import android.content.Context;

import app.image.MemoryTrimCallback;

public class MemoryTrimmer implements MemoryTrimCallback {
    private final Context context;

    public MemoryTrimmer(Context context) {
        this.context = context;
    }

    @Override
    public void clearCache() {
        com.bumptech.glide.Glide.get(this.context).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        com.bumptech.glide.Glide.get(this.context).onTrimMemory(level);
    }
}
