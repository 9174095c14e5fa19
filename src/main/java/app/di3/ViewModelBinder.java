/*
 * Builds a ViewModel from the SavedStateHandle it is given.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelBinder {
    ViewModel createViewModel(SavedStateHandle handle);
}
