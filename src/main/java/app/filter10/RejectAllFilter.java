/*
 * A singleton Filter whose accepts returns false for every item, including null.
 */
package app.filter10;

public class RejectAllFilter implements Filter {
    private static final RejectAllFilter REJECT_ALL = new RejectAllFilter();

    private RejectAllFilter() {
    }

    public static RejectAllFilter getInstance() {
        return REJECT_ALL;
    }

    @Override
    public boolean accepts(Object item) {
        return false;
    }
}
