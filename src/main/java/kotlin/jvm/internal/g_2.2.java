package kotlin.jvm.internal;

import reflect.ReflectedPackage;

/**
 * Package reference that also exposes a Class through b().
 */
public interface g_2 extends ReflectedPackage {
    Class b();
}
