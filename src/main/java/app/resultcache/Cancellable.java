package app.resultcache;

/**
 * A running load that can be told to stop, or to go on again, through one flag.
 */
public interface Cancellable {
    void setCancelled(boolean cancelled);
}
