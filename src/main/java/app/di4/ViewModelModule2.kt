/*
 * Adapts the app's ViewModelFactory to the ViewModelSource interface and provides a Describer that
 * labels a file by its extension.
 */
package app.di4

import androidx.lifecycle.ViewModel
import app.common.FilePathHelper
import app.di3.ViewModelFactory
import app.listener3.ViewModelSource
import app.model.FileInfo2
import app.util3.Describer
import dagger.Module
import dagger.Provides

@Module
abstract class ViewModelModule2 {
    companion object {

        @Provides
        fun createViewModelFactory(viewModelFactory: ViewModelFactory): ViewModelSource {
            return ViewModelFactoryAdapter(viewModelFactory)
        }

        private class ViewModelFactoryAdapter(private val viewModelFactory: ViewModelFactory) :
            ViewModelSource {
            /**
             * Forwards directly, so the type of the returned ViewModel and any failure for an
             * unknown class come from ViewModelFactory.create.
             */
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return viewModelFactory.create(modelClass)
            }
        }

        @Provides
        fun createFileExtensionResolver(): Describer {
            return FileExtensionResolver()
        }

        private class FileExtensionResolver : Describer {
            override fun describe(fileInfo: FileInfo2): String {
                // The description is exactly the extension that FilePathHelper reports for the
                // file, with no further formatting.
                return FilePathHelper.getExtension(fileInfo)
            }
        }
    }
}
