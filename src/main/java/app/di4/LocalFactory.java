/*
 * Static-only binding: a KeyImportComponentHolder goes through
 * ModuleBindings.bindKeyImportPresenter and comes back, null-checked and cast, as a
 * StatefulPresenter.
 */
package app.di4;

import app.encryption.keyimport.KeyImportComponentHolder;
import app.encryption.keyimport.StatefulPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LocalFactory implements Factory {
    public static StatefulPresenter provideInstance(ModuleBindings moduleBindings, KeyImportComponentHolder keyImportComponentHolder) {
        return (StatefulPresenter) Preconditions.checkNotNullFromProvides(moduleBindings.bindKeyImportPresenter(keyImportComponentHolder));
    }
}
