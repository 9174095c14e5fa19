package app.listener3;

import androidx.lifecycle.g0_2;

/**
 * Marks a view model factory type within the lifecycle library.
 */
public interface ViewModelSource extends g0_2.c_2 {
}
