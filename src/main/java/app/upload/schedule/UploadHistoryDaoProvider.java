/*
 * Factory that builds a new FilePickerScheduler from the Context its provider supplies on each
 * get(); createDao does the same for a Context passed directly, and nothing is cached between
 * calls.
 */
package app.upload.schedule;

import dagger.internal.Factory;

import android.content.Context;

public final class UploadHistoryDaoProvider implements Factory {

    private final javax.inject.Provider<Context> contextProvider;

    public UploadHistoryDaoProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UploadHistoryDaoProvider create(javax.inject.Provider<Context> contextProvider) {
        return new UploadHistoryDaoProvider(contextProvider);
    }

    public static FilePickerScheduler createDao(Context context) {
        return new FilePickerScheduler(context);
    }

    @Override
    public FilePickerScheduler get() {
        return createDao(contextProvider.get());
    }
}
