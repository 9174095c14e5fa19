package layoutmanager;

/**
 * A layout manager that can tell the first and last positions it shows; -1 when none is shown.
 */
public interface VisibleRangeProvider {
    int getFirstVisiblePosition();

    int getLastVisiblePosition();
}
