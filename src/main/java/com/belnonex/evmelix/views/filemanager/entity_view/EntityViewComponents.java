package com.belnonex.evmelix.views.filemanager.entity_view;

import androidx.recyclerview.widget.RecyclerView;

import availability.ExternalResourceAvailability;
import app.result.Result;
import decoration.DecorationApplier;
import displayparams.DisplayParamsStore;
import errors.ErrorHandler;
import placeholder.PlaceholderViewFactory;
import policy.SelectModeExitPolicy;
import resources.QueueExecutorConfiguration;
import selection.ItemSelectionAvailability;
import sortdialog.EntryActionFactory;
import swiperefresh.SwipeToRefreshPolicy;

/**
 * Immutable set of collaborators built once per view by EntityViewComponentsBuilder.
 */
class EntityViewComponents {
    final DisplayParamsStore displayParamsStore;
    final PlaceholderViewFactory placeholderViewFactory;
    final QueueExecutorConfiguration queueExecutorConfiguration;
    final ItemSelectionAvailability itemSelectionAvailability;
    final ExternalResourceAvailability externalResourceAvailability;
    /**
     * Created fresh for each build, so each view gets its own adapter.
     */
    final RecyclerView.Adapter adapter;
    final DecorationApplier decorationApplier;
    /**
     * May be empty here; EntityView2 throws at construction when it is not present.
     */
    final Result layoutModeStrategy;
    final EntryActionFactory sortDialogFactory;
    final SelectModeExitPolicy selectModeExitPolicy;
    final ErrorHandler errorHandler;
    final SwipeToRefreshPolicy swipeToRefreshPolicy;

    EntityViewComponents(DisplayParamsStore displayParamsStore, PlaceholderViewFactory placeholderViewFactory,
            QueueExecutorConfiguration queueExecutorConfiguration, ItemSelectionAvailability itemSelectionAvailability,
            ExternalResourceAvailability externalResourceAvailability, RecyclerView.Adapter adapter,
            DecorationApplier decorationApplier, Result layoutModeStrategy, EntryActionFactory sortDialogFactory,
            SelectModeExitPolicy selectModeExitPolicy, ErrorHandler errorHandler,
            SwipeToRefreshPolicy swipeToRefreshPolicy) {
        this.displayParamsStore = displayParamsStore;
        this.placeholderViewFactory = placeholderViewFactory;
        this.queueExecutorConfiguration = queueExecutorConfiguration;
        this.itemSelectionAvailability = itemSelectionAvailability;
        this.externalResourceAvailability = externalResourceAvailability;
        this.adapter = adapter;
        this.decorationApplier = decorationApplier;
        this.layoutModeStrategy = layoutModeStrategy;
        this.sortDialogFactory = sortDialogFactory;
        this.selectModeExitPolicy = selectModeExitPolicy;
        this.errorHandler = errorHandler;
        this.swipeToRefreshPolicy = swipeToRefreshPolicy;
    }
}
