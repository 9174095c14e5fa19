package com.belnonex.evmelix.views.filemanager.entity_view;

import androidx.recyclerview.widget.RecyclerView;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ExternalResourceAvailability;
import app.result.Result;
import com.belnonex.evmelix.core.views.filemanager.entity_view.entity_view_decorator.EntityViewDecorator;
import com.belnonex.evmelix.core.utils.file_view_display_params.repository.EntityViewDisplayParamsRepository;
import com.belnonex.evmelix.core.views.filemanager.entity_view.error_handler.ErrorHandler;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ViewFactory;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.SelectModeClosingStrategy;
import com.sellalin.zuzik.itemsview.gateway.KeyValueGatewayFactory;
import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ItemSelectionAvailability;
import com.belnonex.evmelix.core.views.sort_view.SortViewFactory;
import com.belnonex.evmelix.core.views.filemanager.entity_view.pull_to_refresh_availability.PullToRefreshAvailability;

/**
 * Immutable set of collaborators built once per view by EntityViewComponentsBuilder.
 */
class EntityViewComponents {
    final EntityViewDisplayParamsRepository displayParamsStore;
    final ViewFactory placeholderViewFactory;
    final KeyValueGatewayFactory queueExecutorConfiguration;
    final ItemSelectionAvailability itemSelectionAvailability;
    final ExternalResourceAvailability externalResourceAvailability;
    /**
     * Created fresh for each build, so each view gets its own adapter.
     */
    final RecyclerView.Adapter adapter;
    final EntityViewDecorator decorationApplier;
    /**
     * May be empty here; EntityView2 throws at construction when it is not present.
     */
    final Result layoutModeStrategy;
    final SortViewFactory sortDialogFactory;
    final SelectModeClosingStrategy selectModeExitPolicy;
    final ErrorHandler errorHandler;
    final PullToRefreshAvailability swipeToRefreshPolicy;

    EntityViewComponents(EntityViewDisplayParamsRepository displayParamsStore, ViewFactory placeholderViewFactory,
            KeyValueGatewayFactory queueExecutorConfiguration, ItemSelectionAvailability itemSelectionAvailability,
            ExternalResourceAvailability externalResourceAvailability, RecyclerView.Adapter adapter,
            EntityViewDecorator decorationApplier, Result layoutModeStrategy, SortViewFactory sortDialogFactory,
            SelectModeClosingStrategy selectModeExitPolicy, ErrorHandler errorHandler,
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
