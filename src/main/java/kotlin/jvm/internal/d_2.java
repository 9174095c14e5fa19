/*
 * Rejects a null array, then returns a c_2 iterator over it.
 */
package kotlin.jvm.internal;

import java.util.Iterator;

public abstract class d_2 {
    public static final Iterator a(Object[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        return new c_2(array);
    }

}
