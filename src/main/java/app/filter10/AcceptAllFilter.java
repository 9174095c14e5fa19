/*
 * A singleton Filter whose accepts returns true for every item, including null.
 */
package app.filter10;

public class AcceptAllFilter implements Filter {
    private static final AcceptAllFilter ACCEPT_ALL = new AcceptAllFilter();

    private AcceptAllFilter() {
    }

    public static AcceptAllFilter getInstance() {
        return ACCEPT_ALL;
    }

    @Override
    public boolean accepts(Object item) {
        return true;
    }
}
