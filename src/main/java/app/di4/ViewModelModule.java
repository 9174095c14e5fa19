package app.di4;

import androidx.lifecycle.d0_2;

import app.builder.RequestBuilderProvider;

import contract.SearchContractBinding;
import contract.SearchContractPresenter;

import filter.DefaultFilterController;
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
 * View-model bindings. Each bind method returns its argument typed as d0_2, so every bound class
 * must be a d0_2.
 */
public class ViewModelModule {
    /**
     * A new UploadMessageManager is built on each call around the given builder provider.
     */
    UploadMessageManager provideUploadMessageManager(RequestBuilderProvider requestBuilderProvider) {
        return new UploadMessageManager(requestBuilderProvider);
    }

    /**
     * The bind methods below add nothing but the type widening to d0_2.
     */
    d0_2 bindSearchViewModel(SearchViewModel viewModel) {
        return viewModel;
    }

    d0_2 bindSizeViewModel(SizeViewModel viewModel) {
        return viewModel;
    }

    d0_2 bindTimeRangeViewModel(TimeRangeViewModel viewModel) {
        return viewModel;
    }

    d0_2 bindFilterOptionsViewModel(FilterOptionsViewModel viewModel) {
        return viewModel;
    }

    d0_2 bindToolbarViewModel(ToolbarViewModel viewModel) {
        return viewModel;
    }

    d0_2 bindSearchFilterViewModel(SearchFilterViewModel viewModel) {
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
     * DefaultFilterController is exposed as the FilterController interface.
     */
    FilterController bindFilterController(DefaultFilterController impl) {
        return impl;
    }

    d0_2 bindSearchInputViewModel(SearchInputViewModel viewModel) {
        return viewModel;
    }
}
