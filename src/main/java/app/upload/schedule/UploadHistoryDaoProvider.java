package app.upload.schedule;

import Ap.e_2;

import android.content.Context;

/**
 * Provider that builds a new FilePickerScheduler from the supplied Context on every get call, with
 * no caching.
 */
public final class UploadHistoryDaoProvider implements e_2 {

    private final Qr.a_2<Context> contextProvider;

    public UploadHistoryDaoProvider(Qr.a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static UploadHistoryDaoProvider create(Qr.a_2<Context> contextProvider) {
        return new UploadHistoryDaoProvider(contextProvider);
    }

    /**
     * Despite its name this returns a FilePickerScheduler, not an UploadHistoryDao.
     */
    public static FilePickerScheduler createDao(Context context) {
        return new FilePickerScheduler(context);
    }

    @Override
    public FilePickerScheduler get() {
        return createDao((Context) contextProvider.get());
    }
}
