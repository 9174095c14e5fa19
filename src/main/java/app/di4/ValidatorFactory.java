package app.di4;

import app.backup7.BackupQueue;
import app.backup7.BackupSdkModel;

/**
 * Supplies the backup queue built from the backup SDK model.
 */
public final class ValidatorFactory implements Ap.e_2 {
    private final Qr.a_2 provider;

    public ValidatorFactory(Qr.a_2 provider) {
        this.provider = provider;
    }

    public static ValidatorFactory create(Qr.a_2 provider) {
        return new ValidatorFactory(provider);
    }

    /**
     * Takes the model that MapperFactory provides.
     */
    public static BackupQueue provideInstance(BackupSdkModel backupSdkModel) {
        return (BackupQueue) Ap.h_2.d(ModuleFactories.createCacheView(backupSdkModel));
    }

    @Override
    public BackupQueue get() {
        return provideInstance((BackupSdkModel) this.provider.get());
    }
}
