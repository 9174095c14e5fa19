package app.di3;

import androidx.lifecycle.Q_2;
import androidx.lifecycle.d0_2;

/**
 * Creates a view model from the given handle.
 */
public interface ViewModelBinder {
    d0_2 createViewModel(Q_2 handle);
}
