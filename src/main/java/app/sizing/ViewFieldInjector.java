/*
 * Static setter that writes an ActivityViewModelFactory into a CustomSizeDialog's viewModelFactory
 * field.
 */
package app.sizing;

import app.di3.ActivityViewModelFactory;

public abstract class ViewFieldInjector {
    public static void injectListener(CustomSizeDialog customSizeDialog, ActivityViewModelFactory activityViewModelFactory) {
        customSizeDialog.viewModelFactory = activityViewModelFactory;
    }
}
