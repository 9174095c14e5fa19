/*
 * Holds the collaborators EntityView2 reads directly as package-private final fields;
 * EntityViewComponentsBuilder fills it once and nothing here changes them afterwards.
 */
package com.belnonex.evmelix.views.filemanager.entity_view;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import app.result.Result;
import app.itemdecor.EntryAction;
import displayparams.DisplayParamsStore;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.ErrorHandler;
import app.view3.ViewFactory;
import policy.SelectModeExitPolicy;
import app.imagesource.ImageSourceFactory;
import app.filter10.Filter;
import presentation.PresenterFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.PullToRefreshAvailability;

class EntityViewComponents {
    final DisplayParamsStore displayParamsStore;
    final ViewFactory placeholderViewFactory;
    /**
     * Passed to the items view as its external resource gateways queue executor configuration.
     */
    final ImageSourceFactory queueExecutorConfiguration;
    final Filter itemSelectionAvailability;
    final ExternalResourceAvailability externalResourceAvailability;
    /**
     * Shared with the items view and used by EntityView2 to map layout modes to view types.
     */
    final RecyclerView.Adapter adapter;
    final EntryAction decorationApplier;
    /**
     * EntityView2 requires this Result to be present and casts its value to LayoutFactory.
     */
    final Result layoutModeStrategy;
    final PresenterFactory sortDialogFactory;
    /**
     * Consulted after an unselect or deselect-all to decide whether select mode closes.
     */
    final SelectModeExitPolicy selectModeExitPolicy;
    final ErrorHandler errorHandler;
    /**
     * Asked separately for select mode and default mode whenever swipe-to-refresh is toggled.
     */
    final PullToRefreshAvailability swipeToRefreshPolicy;

    EntityViewComponents(DisplayParamsStore displayParamsStore, ViewFactory placeholderViewFactory,
            ImageSourceFactory queueExecutorConfiguration, Filter itemSelectionAvailability,
            ExternalResourceAvailability externalResourceAvailability, RecyclerView.Adapter adapter,
            EntryAction decorationApplier, Result layoutModeStrategy, PresenterFactory sortDialogFactory,
            SelectModeExitPolicy selectModeExitPolicy, ErrorHandler errorHandler,
            PullToRefreshAvailability swipeToRefreshPolicy) {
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
