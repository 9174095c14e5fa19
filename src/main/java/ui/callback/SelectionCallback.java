package ui.callback;

/**
 * Callback for selecting, updating and resetting items and turning selection on or off.
 */
public interface SelectionCallback {
  public void reset();

  public void select(Object item);

  public void setEnabled(boolean enabled);

  public void update(Object item, Object newItem);
}
