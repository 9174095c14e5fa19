package Bq;

import java.util.Objects;

import functions.h_2;
import functions.k_2;

abstract class e_2 {
    // Maps a scalar source directly; returns false when the source is not scalar.
    static boolean a(Object source, h_2 mapper, qq.d_2 observer) {
        if (source instanceof k_2) {
            k_2 supplier = (k_2) source;
            qq.f_2 completable;
            try {
                Object item = supplier.get();
                // A null item skips the mapper and goes to uq.c_2.a.
                if (item != null) {
                    Object mapped = mapper.apply(item);
                    Objects.requireNonNull(mapped, "The mapper returned a null CompletableSource");
                    completable = (qq.f_2) mapped;
                } else {
                    completable = null;
                }
            } catch (Throwable ex) {
                sq.a_2.b(ex);
                uq.c_2.r(ex, observer);
                // Still true, so the caller does not subscribe the source as well.
                return true;
            }
            if (completable == null) {
                uq.c_2.a(observer);
            } else {
                // The observer subscribes to the mapped completable directly, with no wrapper.
                completable.a(observer);
            }
            return true;
        }
        return false;
    }
}
