/*
 * Default reflection factory. Most methods hand their argument back unchanged, because each
 * argument type already implements the returned interface, while b and c wrap the class in new
 * objects. h renders a lambda's name from its first generic interface.
 */
package kotlin.jvm.internal;

import reflect.FileNameExtractor;
import reflect.ReflectedClass;
import reflect.ReflectedFunction;
import reflect.ReflectedMutableProperty0;
import reflect.ReflectedPackage;
import reflect.ReflectedProperty0;
import reflect.ReflectedProperty1;

public class H_2 {
    public ReflectedFunction a(m_2 function) {
        return function;
    }

    public ReflectedClass b(Class reflectedClass) {
        return new h_2(reflectedClass);
    }

    public ReflectedPackage c(Class reflectedPackage, String javaClass) {
        return new u(reflectedPackage, javaClass);
    }

    public ReflectedProperty0 d(r_2 property) {
        return property;
    }

    public ReflectedProperty1 e(v_2 property) {
        return property;
    }

    public FileNameExtractor f(x_2 property) {
        return property;
    }

    public ReflectedMutableProperty0 g(z_2 property) {
        return property;
    }

    public String h(l_2 lambda) {
        // Example: an interface rendered as kotlin.jvm.functions.Function1<java.lang.String,
        // kotlin.Unit> loses its 21-character package prefix and becomes
        // Function1<java.lang.String, kotlin.Unit>. A class with no generic interfaces makes index
        // 0 throw ArrayIndexOutOfBoundsException.
        String name = lambda.getClass().getGenericInterfaces()[0].toString();
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }

    public String i(q_2 function) {
        // Reuses h, which accepts a q_2 only because q_2 is an l_2.
        return h(function);
    }
}
