package ui.callback;

/**
 * Callback for selecting, updating and resetting items and turning selection on or off.
 *
 * @param <T> the item selected or updated
 * @param <E> what an item is updated with
 */
public interface SelectionCallback<T, E> {
  public void reset();

  public void select(T item);

  public void setEnabled(boolean enabled);

  public void update(T item, E newItem);
}
