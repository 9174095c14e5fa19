/*
 * Declaration container that also exposes a Class through b().
 */
package kotlin.jvm.internal;

import kotlin.reflect.KDeclarationContainer;

public interface g_2 extends KDeclarationContainer {
    Class b();
}
