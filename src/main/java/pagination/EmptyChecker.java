package pagination;

/**
 * Check asked by the public files dispatcher before it reports a back press; true while the list
 * is in select mode.
 */
public interface EmptyChecker {
    boolean check();
}
