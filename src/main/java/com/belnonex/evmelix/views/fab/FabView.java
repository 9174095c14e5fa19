package com.belnonex.evmelix.views.fab;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import mapping.Mapper;
import app.animation.BackgroundDimAnimator;
import app.animation.Dismissable;
import app.animation.NoOpDismissable;
import app.di2.AppComponent;
import app.lifecycle2.Releasable;
import app.screen.deps.ScreenDependencies;
import app.throttle.Throttle;
import app.toolbar2.NoOpToolbarFilter;
import app.toolbar2.ToolbarItemFilter;
import app.toolbar2.ToolbarListener;
import toolbar.items.ActionType;
import toolbar.items.BackupEvent;
import items.ItemLocation;
import ui.callback.SelectionCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.belnonex.evmelix.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the FAB items for a screen by switching between the empty, single and multi item
 * strategies.
 */
public class FabView extends FrameLayout implements ToolbarListener, CoordinatorLayout.AttachedBehavior {

    private final Throttle handler = new Throttle();

    private ToolbarItemFilter toolbarItemClickListener = NoOpToolbarFilter.INSTANCE;

    private Dismissable menuToggleListener = new NoOpDismissable();

    private Strategy currentStrategy;

    private final Strategy emptyStrategy;
    private final Strategy singleItemStrategy;
    private final Strategy multiItemStrategy;

    private final BackgroundDimAnimator backgroundDimController;

    SelectionCallback presenter;

    private List menuItems = new ArrayList<>();

    public FabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs before the layout is inflated.
        AppComponent.from(context).injectFabView(this);
        // The strategies look up their views after this inflate, so it has to stay above their
        // construction.
        View.inflate(context, R.layout.item_fab_menu, this);

        int fabColor = ContextCompat.getColor(context, R.color.md_grey_700);
        backgroundDimController = new BackgroundDimAnimator(this, fabColor);

        emptyStrategy = new EmptyStrategy();
        singleItemStrategy = new SingleItemStrategy(this);
        multiItemStrategy = new MultiItemStrategy(this);

        // All strategies start hidden, and the empty one is current until items arrive.
        emptyStrategy.hide();
        emptyStrategy.hideButton();
        singleItemStrategy.hide();
        singleItemStrategy.hideButton();
        multiItemStrategy.hide();
        multiItemStrategy.hideButton();

        currentStrategy = emptyStrategy;
    }

    /**
     * The choice depends only on the item count: 0, 1, or more than one.
     */
    private Strategy selectStrategy(List list) {
        switch (list.size()) {
            case 0:
                return emptyStrategy;
            case 1:
                return singleItemStrategy;
            default:
                return multiItemStrategy;
        }
    }

    public void closeMenu() {
        currentStrategy.close();
    }

    @Override
    public CoordinatorLayout.Behavior getBehavior() {
        return new FabMenuBehaviour();
    }

    public void hideFab() {
        currentStrategy.hideButton();
    }

    public boolean isMenuOpen() {
        return currentStrategy.isOpen();
    }

    /**
     * Compares labels, not events. Size plus containsAll is used, so the order of items does not
     * matter, although duplicate labels can make lists with different counts per label look equal.
     */
    private boolean isSameItems(ScreenDependencies dependencies) {

        List newItems = queryItems(dependencies);

        return !(newItems.size() != menuItems.size() || !menuItems.containsAll(newItems));
    }

    private Mapper createItemFilter(ScreenDependencies dependencies) {

        // Maps each action type to its label; types without a label resource become an empty
        // string.
        return type -> getItemLabel(dependencies, (ActionType) type);

    }

    private String getItemLabel(ScreenDependencies dependencies, ActionType type) {

        int res = dependencies.getFooterBinding().getTitle(type);
        // A resource id of 0 means the type has no label.
        if (res == 0)
            return "";

        return getContext().getString(res);


    }

    private List queryItems(ScreenDependencies dependencies) {

        // Falls back to an empty list when the dependencies give no items.
        return (List) Optional.ofNullable(dependencies.getItems())
                .map(items -> Stream.of((List<?>) items)
                        .map(item -> ((BackupEvent) item).getType())
                        .map(type -> createItemFilter(dependencies).map(type))
                        .toList())
                .orElse(new ArrayList<>());


    }

    private void dispatchMenuToggle(boolean isOpen) {
        if (isOpen)
            menuToggleListener.onShow();
        else
            menuToggleListener.onClose();
    }

    private class EmptyStrategy implements Strategy {
        public boolean isOpen() {
            return false;
        }

        public void showButton() {
        }

        public void hideButton() {
        }

        public void show() {
        }

        public void hide() {
        }

        public void setItems(List list) {
        }

        @Override
        public void close() {
        }
    }

    private class SingleItemStrategy implements Strategy {

        private final FabMenuItem button;

        SingleItemStrategy(View view) {
            button = view.findViewById(R.id.fab_menu_btn);
        }

        public boolean isOpen() {
            return false;
        }

        public void showButton() {
            button.show(true);
        }

        public void hideButton() {
            button.hide(true);
        }

        public void show() {
            button.setVisibility(VISIBLE);
        }

        public void hide() {
            button.setVisibility(INVISIBLE);
        }

        /**
         * Only the first item is used, and an empty list leaves the button unchanged.
         */
        public void setItems(List items) {
            if (!items.isEmpty()) {
                BackupEvent item = (BackupEvent) items.get(0);
                button.setImageResource(item.getIconRes());
                button.setOnClickListener(new ItemClickListener(item));
            }
        }

        @Override
        public void close() {

        }

    }

    /**
     * Presents the FAB items: nothing, a single button or an expandable menu.
     */
    private interface Strategy {

        boolean isOpen();

        void showButton();

        void hideButton();

        void show();

        void hide();

        void setItems(List items);

        void close();

    }

    private final class ItemClickListener implements OnClickListener {
        private final BackupEvent item;

        public ItemClickListener(BackupEvent item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Clicks are throttled with a 500 ms window, so a burst of taps does not fire the
            // action over and over.
            handler.runThrottled(new Releasable() {
                @Override
                public void release() {
                    // The menu is closed before the filter gets the item.
                    currentStrategy.close();
                    toolbarItemClickListener.accepts(item);
                }
            }, 500);
        }
    }

    private class MultiItemStrategy implements Strategy {

        private final FabMenu menu;

        MultiItemStrategy(View container) {
            this.menu = container.findViewById(R.id.fab_menu_items);
            this.menu.setClosedOnTouchOutside(true);
            this.menu.setOnMenuButtonClickListener(menuButtonClickListener);
            this.menu.setOnMenuToggleListener(FabView.this::dispatchMenuToggle);
            this.menu.setBackgroundDimController(backgroundDimController);
        }

        private FabMenuItem createMenuItem(BackupEvent event) {
            FabMenuItem item = new FabMenuItem(new ContextThemeWrapper(getContext(), R.style.FabMenuItem));
            item.setType(event.getType());
            item.setImageResource(event.getIconRes());
            item.setLabelText(getContext().getString(event.getTitleRes()));
            return item;
        }

        public boolean isOpen() {
            return menu.isOpened();
        }

        public void showButton() {
            menu.showMenuButton(true);
        }

        public void hideButton() {
            menu.hideMenuButton(true);
            // The listener clears itself after the first layout animation that ends.
            menu.setLayoutAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    menu.setLayoutAnimationListener(null);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        public void show() {
            menu.setVisibility(VISIBLE);
        }

        public void hide() {
            menu.setVisibility(INVISIBLE);
        }

        public void setItems(List items) {
            // Old buttons are removed first, so repeated calls do not pile up duplicates.
            this.menu.removeAllMenuButtons();
            for (Object obj : items) {
                BackupEvent event = (BackupEvent) obj;
                FabMenuItem menuItem = createMenuItem(event);
                menuItem.setOnClickListener(new ItemClickListener(event));

                menu.addMenuButton(menuItem);
            }
        }

        @Override
        public void close() {
            menu.close(true);
        }

        private final OnClickListener menuButtonClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Announces the state the menu is about to take before it toggles.
                dispatchMenuToggle(!FabView.this.isMenuOpen());
                MultiItemStrategy.this.menu.toggle(true);
                // isMenuOpen is read again after the toggle, so this checks the new state.
                if (FabView.this.isMenuOpen()) {
                    FabView.this.toolbarItemClickListener.accepts(BackupEvent.of(ActionType.FAB_CANCEL, 0, 0));
                } else {
                    FabView.this.toolbarItemClickListener.accepts(BackupEvent.of(ActionType.FAB_OPEN));
                }
            }
        };
    }

    @Override
    public void setToolbarStrategy(ScreenDependencies dependencies) {
        // Nothing is rebuilt when the labels match the previous set, but the current strategy is
        // still shown.
        if (!isSameItems(dependencies)) {
            menuItems = queryItems(dependencies);
            // Cached labels come from all items, while the strategy gets only the items placed in
            // the FAB.
            List newItems = BackupEvent.forLocation(dependencies.getItems(), ItemLocation.FAB);
            Strategy newStrategy = selectStrategy(newItems);
            // Only a strategy that is being replaced gets closed and hidden.
            if (currentStrategy != newStrategy) {
                currentStrategy.close();
                currentStrategy.hide();
            }
            currentStrategy = newStrategy;
            currentStrategy.setItems(newItems);
        }

        currentStrategy.show();
        currentStrategy.showButton();
    }

    @Override
    public void setToolbarItemClickListener(ToolbarItemFilter filter) {
        // A null filter is replaced by the no-op filter, so clicks never hit a null listener.
        this.toolbarItemClickListener = filter == null ? NoOpToolbarFilter.INSTANCE : filter;
    }

    public void setMenuToggleListener(Dismissable listener) {
        this.menuToggleListener = listener;
    }

    public void showFab() {
        currentStrategy.showButton();
    }

}
