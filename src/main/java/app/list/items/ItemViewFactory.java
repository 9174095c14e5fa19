/*
 * Contract that turns an int into a ChunkRequestPlanner.
 */
package app.list.items;

public interface ItemViewFactory {
    ChunkRequestPlanner createItemView(int count);
}
