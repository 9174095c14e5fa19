/*
 * Iterator over a float array that advances an index b from 0. hasNext is true while b is below
 * the array length.
 */
package kotlin.jvm.internal;

import java.util.NoSuchElementException;

import kotlin.collections.FloatIterator;

final class b_2 extends FloatIterator {
    private final float[] a;
    private int b;

    public b_2(float[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.a = array;
    }

    @Override
    public float nextFloat() {
        try {
            float[] values = this.a;
            int i = this.b;
            this.b = i + 1;
            return values[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so b stays at the length. With two elements, the third call
            // returns nothing, and each further call throws NoSuchElementException again.
            this.b--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return this.b < this.a.length;
    }
}
