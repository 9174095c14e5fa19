package app.di4;

import androidx.lifecycle.ViewModel;

import app.builder.RequestBuilderProvider;

import contract.SearchContractBinding;
import contract.SearchContractPresenter;

import search.filter.FilterController;

import filteroptions.FilterOptionsViewModel;

import app.upload5.UploadMessageManager;

import app.search.SearchContentModel;
import search.SearchViewModel;

import app.filter8.SearchFilterViewModel;

import searchinput.SearchInputViewModel;

import app.sizing.SizeViewModel;

import app.timerange.TimeRangeViewModel;

import app.search2.ToolbarViewModel;

/**
 * View-model bindings. Each bind method returns its argument typed as ViewModel, so every bound class
 * must be a ViewModel.
 */
public class ViewModelModule {
    /**
     * A new UploadMessageManager is built on each call around the given builder provider.
     */
    UploadMessageManager provideUploadMessageManager(RequestBuilderProvider requestBuilderProvider) {
        return new UploadMessageManager(requestBuilderProvider);
    }

    /**
     * The bind methods below add nothing but the type widening to ViewModel.
     */
    ViewModel bindSearchViewModel(SearchViewModel viewModel) {
        return viewModel;
    }

    ViewModel bindSizeViewModel(SizeViewModel viewModel) {
        return viewModel;
    }

    ViewModel bindTimeRangeViewModel(TimeRangeViewModel viewModel) {
        return viewModel;
    }

    ViewModel bindFilterOptionsViewModel(FilterOptionsViewModel viewModel) {
        return viewModel;
    }

    ViewModel bindToolbarViewModel(ToolbarViewModel viewModel) {
        return viewModel;
    }

    ViewModel bindSearchFilterViewModel(SearchFilterViewModel viewModel) {
        return viewModel;
    }

    /**
     * Takes no inputs. A new SearchContentModel is created on every call.
     */
    SearchContentModel provideSearchContentModel() {
        return new SearchContentModel();
    }

    /**
     * SearchContractPresenter must implement SearchContractBinding.
     */
    SearchContractBinding bindSearchContractBinding(SearchContractPresenter impl) {
        return impl;
    }

    /**
     * The filter state (search.filter.SearchViewModel) is exposed as the FilterController interface.
     */
    FilterController bindFilterController(search.filter.SearchViewModel impl) {
        return impl;
    }

    ViewModel bindSearchInputViewModel(SearchInputViewModel viewModel) {
        return viewModel;
    }
}
