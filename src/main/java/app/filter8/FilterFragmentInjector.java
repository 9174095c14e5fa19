/*
 * Static injection helpers that write dependencies straight into SearchFilterFragment fields, so
 * those fields must stay visible from this package; each call overwrites the field it sets.
 */
package app.filter8;

import app.timerange.DateRangePickerHelper;

import app.di3.ActivityViewModelFactory;

public abstract class FilterFragmentInjector {

    public static void injectSearchFilter(SearchFilterFragment searchFilterFragment, DateRangePickerHelper dateRangePickerHelper) {
        searchFilterFragment.timeCustomChoiceDialogWrapper = dateRangePickerHelper;
    }

    /**
     * Despite its name, this stores the ActivityViewModelFactory in the fragment's
     * viewModelFactory field.
     */
    public static void injectSortOrder(SearchFilterFragment searchFilterFragment, ActivityViewModelFactory activityViewModelFactory) {
        searchFilterFragment.viewModelFactory = activityViewModelFactory;
    }
}
