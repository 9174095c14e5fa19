/*
 * Routes the adapter's list events to handlers that can be swapped at any time. The adapter takes
 * the fixed event objects from the getters and calls emit. Being inner classes, the events read
 * the outer handler fields at the moment they fire, so a handler set after the adapter took an
 * event still receives it. ViewEvent chooses its handler by an int kind, and ItemEvent by a
 * selected flag.
 */
package events;

import app.listener.Action;
import com.belnonex.evmelix.views.filemanager.entity_view.entity_item_view.BaseEntityItemView;

import java.util.List;

import listener.ItemClickListener;
import listener.ItemLongClickListener;
import listener.ItemSelectedListener;
import listener.ItemUnselectedListener;
import listener.ItemViewPreparedListener;
import listener.ItemsUpdatedListener;

/**
 * The adapter's events and the listeners they reach. The adapter emits; the list view and the
 * screen set the handlers. Every handler starts as a no-op and a null handler restores the no-op.
 */
public class ItemEvents {
    /**
     * Click and long-click listeners are only reached through the actions from getClickAction and
     * getLongClickAction.
     */
    private ItemClickListener itemClickListener = item -> { };
    private ItemLongClickListener itemLongClickListener = item -> { };
    /**
     * The selection listener must also answer onSelectionReset, so its no-op is one shared
     * anonymous object rather than a lambda. Being static, it already exists when this instance
     * field is set.
     */
    private ItemSelectedListener itemSelectedListener = NO_SELECTION_LISTENER;
    private ItemUnselectedListener itemUnselectedListener = item -> { };
    private ItemViewPreparedListener itemViewPreparedListener = view -> { };
    private ItemsUpdatedListener itemsUpdatedListener = items -> { };
    /**
     * These view-level handlers are set by the setOnItem* methods and are fired by ViewEvent; the
     * listener fields above are fired by the item events.
     */
    private ViewHandler onItemSelected = view -> { };
    private ViewHandler onItemUnselected = view -> { };
    private ViewHandler onItemViewPrepared = view -> { };
    private Action onContentChanged = () -> { };

    private static final ItemSelectedListener NO_SELECTION_LISTENER = new ItemSelectedListener() {
        @Override
        public void onItemSelected(Object item) {
        }

        @Override
        public void onSelectionReset() {
        }
    };

    /** Handler for an item view event. */
    public interface ViewHandler {
        void handle(BaseEntityItemView view);
    }

    /** An event carrying an item view. */
    public final class ViewEvent {
        /**
         * The kind picks the target: 0 goes to onItemSelected, 1 to onItemUnselected and 2 to
         * onItemViewPrepared. Any other value, here 3, goes to itemViewPreparedListener.
         */
        private final int kind;

        ViewEvent(int kind) {
            this.kind = kind;
        }

        public void emit(BaseEntityItemView view) {
            switch (kind) {
                case 0:
                    onItemSelected.handle(view);
                    break;
                case 1:
                    onItemUnselected.handle(view);
                    break;
                case 2:
                    onItemViewPrepared.handle(view);
                    break;
                default:
                    itemViewPreparedListener.onItemViewPrepared(view);
                    break;
            }
        }
    }

    /** An event carrying an item; for the selection event clear() tells that the selection was reset. */
    public final class ItemEvent {
        private final boolean selected;

        ItemEvent(boolean selected) {
            this.selected = selected;
        }

        /**
         * The selected event (true) reaches itemSelectedListener. The deselected event (false)
         * reaches itemUnselectedListener.
         */
        public void emit(Object item) {
            if (selected) {
                itemSelectedListener.onItemSelected(item);
            } else {
                itemUnselectedListener.onItemUnselected(item);
            }
        }

        /**
         * Only the selected event forwards a reset; clear() on the deselected event does nothing.
         */
        public void clear() {
            if (selected) {
                itemSelectedListener.onSelectionReset();
            }
        }
    }

    /** The event told with the new item list. */
    public final class ItemsLoadedEvent {
        public void emit(List items) {
            itemsUpdatedListener.onItemsUpdated(items);
        }
    }

    /** The event told that the content changed. */
    public final class LoadedEvent {
        public void emit() {
            onContentChanged.perform();
        }
    }

    /** An item action such as a click. */
    public interface ItemAction {
        void accept(Object item);
    }

    /**
     * The fixed kinds tie each getter to one handler. For example, the attached event fires the
     * onItemSelected handler and the detached event fires onItemUnselected. The bound event falls
     * to the default case and reaches itemViewPreparedListener.
     */
    private final ViewEvent attachedEvent = new ViewEvent(0);
    private final ViewEvent detachedEvent = new ViewEvent(1);
    private final ViewEvent bindEvent = new ViewEvent(2);
    private final ViewEvent boundEvent = new ViewEvent(3);
    private final ItemEvent selectedEvent = new ItemEvent(true);
    private final ItemEvent deselectedEvent = new ItemEvent(false);
    private final ItemsLoadedEvent itemsLoadedEvent = new ItemsLoadedEvent();
    private final LoadedEvent loadedEvent = new LoadedEvent();

    public ViewEvent getAttachedEvent() {
        return attachedEvent;
    }

    public ViewEvent getDetachedEvent() {
        return detachedEvent;
    }

    public ViewEvent getBindEvent() {
        return bindEvent;
    }

    public ViewEvent getBoundEvent() {
        return boundEvent;
    }

    public ItemEvent getSelectedEvent() {
        return selectedEvent;
    }

    public ItemEvent getDeselectedEvent() {
        return deselectedEvent;
    }

    public ItemsLoadedEvent getItemsLoadedEvent() {
        return itemsLoadedEvent;
    }

    public LoadedEvent getLoadedEvent() {
        return loadedEvent;
    }

    /**
     * Each call builds a lambda that reads itemClickListener only when it runs. An action kept
     * from before setItemClickListener therefore reaches the newer listener.
     */
    public ItemAction getClickAction() {
        return item -> itemClickListener.onItemClick(item);
    }

    public ItemAction getLongClickAction() {
        return item -> itemLongClickListener.onItemLongClick(item);
    }

    /**
     * A null handler is replaced with a no-op, so emit never has to check for null.
     */
    public void setOnItemSelected(ViewHandler handler) {
        this.onItemSelected = handler == null ? view -> { } : handler;
    }

    public void setOnItemUnselected(ViewHandler handler) {
        this.onItemUnselected = handler == null ? view -> { } : handler;
    }

    public void setOnItemViewPrepared(ViewHandler handler) {
        this.onItemViewPrepared = handler == null ? view -> { } : handler;
    }

    public void setOnContentChanged(Action action) {
        this.onContentChanged = action == null ? () -> { } : action;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener == null ? item -> { } : listener;
    }

    public void setItemLongClickListener(ItemLongClickListener listener) {
        this.itemLongClickListener = listener == null ? item -> { } : listener;
    }

    /**
     * A null listener falls back to the shared no-op, which keeps both emit and clear() on the
     * selected event harmless.
     */
    public void setItemSelectedListener(ItemSelectedListener listener) {
        this.itemSelectedListener = listener == null ? NO_SELECTION_LISTENER : listener;
    }

    public void setItemUnselectedListener(ItemUnselectedListener listener) {
        this.itemUnselectedListener = listener == null ? item -> { } : listener;
    }

    public void setItemViewPreparedListener(ItemViewPreparedListener listener) {
        this.itemViewPreparedListener = listener == null ? view -> { } : listener;
    }

    public void setItemsUpdatedListener(ItemsUpdatedListener listener) {
        this.itemsUpdatedListener = listener == null ? items -> { } : listener;
    }
}
