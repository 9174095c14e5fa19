/*
 * Read-only iterator over an Object array with the same index scheme: b starts at 0, next returns
 * the element and advances, and hasNext holds while b is below the length.
 */
package kotlin.jvm.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

final class c_2 implements Iterator, KMappedMarker {
    private final Object[] a;
    private int b;

    public c_2(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.a = array;
    }

    @Override
    public boolean hasNext() {
        return this.b < this.a.length;
    }

    @Override
    public Object next() {
        try {
            Object[] values = this.a;
            int i = this.b;
            this.b = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Restores b after the failed read, so a spent iterator keeps reporting no next
            // element and each further next throws NoSuchElementException.
            this.b--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public void remove() {
        // Removal always throws, because this iterator offers only a read-only view of the array.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
