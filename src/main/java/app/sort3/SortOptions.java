/*
 * Immutable, serializable value holding a list layout, a sort order and an ascending flag. Each
 * with* method returns a new instance with one field changed, and equals and hashCode use all
 * three fields, so two instances with the same values act as one key in hash-based collections.
 */
package app.sort3;

import app.layout2.ViewMode;
import app.sort.SortType;

import java.io.Serializable;
import java.util.Objects;

public class SortOptions implements Serializable {
    private final ViewMode layout;
    private final SortType order;
    private final boolean ascending;

    public SortOptions(final ViewMode layout, final SortType order, final boolean ascending) {
        this.layout = layout;
        this.order = order;
        this.ascending = ascending;
    }

    public static SortOptions defaults() {
        return new SortOptions(ViewMode.LIST, SortType.NAME_ASC, true);
    }

    public SortOptions copy() {
        return new SortOptions(getLayout(), getOrder(), isAscending());
    }

    public SortOptions withOrder(final SortType order) {
        return new SortOptions(getLayout(), order, isAscending());
    }

    public SortOptions withLayout(final ViewMode layout) {
        return new SortOptions(layout, getOrder(), isAscending());
    }

    public SortOptions withAscending(final boolean ascending) {
        return new SortOptions(getLayout(), getOrder(), ascending);
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SortOptions) {
            final SortOptions that = (SortOptions) o;
            // Fields are compared with equals, so a null layout or order in this instance throws
            // NullPointerException, while hashCode tolerates nulls.
            return this.layout.equals(that.layout) &&
                    this.order.equals(that.order) &&
                    this.ascending == that.isAscending();
        } else {
            return false;
        }
    }

    public ViewMode getLayout() {
        return this.layout;
    }

    public SortType getOrder() {
        return this.order;
    }

    public boolean isAscending() {
        return this.ascending;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping equal instances in the same
        // bucket.
        return Objects.hash(this.layout, this.order, this.ascending);
    }
}
