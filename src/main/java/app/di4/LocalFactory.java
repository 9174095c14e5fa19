package app.di4;

import app.encryption.keyimport.KeyImportComponentHolder;
import app.encryption.keyimport.StatefulPresenter;

/**
 * Static-only provider binding the key import presenter to its component holder.
 */
public abstract class LocalFactory implements Ap.e_2 {
    public static StatefulPresenter provideInstance(ModuleBindings moduleBindings, KeyImportComponentHolder keyImportComponentHolder) {
        return (StatefulPresenter) Ap.h_2.d(moduleBindings.bindKeyImportPresenter(keyImportComponentHolder));
    }
}
