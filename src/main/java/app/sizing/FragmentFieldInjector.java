/*
 * Static setters that assign a ChoiceCallback to a SizeRangeDialog's tracker field and an
 * ActivityViewModelFactory to its viewModelFactory field. Each writes one field and returns
 * nothing.
 */
package app.sizing;

import app.di3.ActivityViewModelFactory;
import app.tracking.ChoiceCallback;

public abstract class FragmentFieldInjector {
    public static void injectFirstListener(SizeRangeDialog sizeRangeDialog, ChoiceCallback tracker) {
        sizeRangeDialog.tracker = tracker;
    }

    public static void injectSecondListener(SizeRangeDialog sizeRangeDialog, ActivityViewModelFactory activityViewModelFactory) {
        sizeRangeDialog.viewModelFactory = activityViewModelFactory;
    }
}
