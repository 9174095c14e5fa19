/*
 * Static facade whose methods each forward to one shared H_2 instance held in a. The static
 * initializer tries to load kotlin.reflect.jvm.internal.ReflectionFactoryImpl by name and cast it
 * to H_2. If that class is absent, is not an H_2, or cannot be instantiated or accessed, a plain
 * H_2 is used instead. The choice is made once, at class initialization, and does not change
 * afterwards.
 */
package kotlin.jvm.internal;

import reflect.FileNameExtractor;
import reflect.ReflectedClass;
import reflect.ReflectedFunction;
import reflect.ReflectedMutableProperty0;
import reflect.ReflectedPackage;
import reflect.ReflectedProperty0;
import reflect.ReflectedProperty1;

public abstract class G_2 {
    private static final H_2 a;
    private static final ReflectedClass[] b;


    public static ReflectedFunction a(m_2 function) {
        return a.a(function);
    }

    public static ReflectedClass b(Class reflectedClass) {
        return a.b(reflectedClass);
    }


    public static ReflectedPackage c(Class reflectedPackage) {
        return a.c(reflectedPackage, "");
    }

    public static ReflectedProperty0 d(r_2 f) {
        return a.d(f);
    }

    public static ReflectedProperty1 e(v_2 f) {
        return a.e(f);
    }

    public static FileNameExtractor f(x_2 f) {
        return a.f(f);
    }

    public static ReflectedMutableProperty0 g(z_2 f) {
        return a.g(f);
    }

    public static String h(l_2 lambda) {
        return a.h(lambda);
    }

    public static String i(q_2 func) {
        return a.i(func);
    }

    static {
        H_2 reflectionFactory = null;
        // any failure to load the full implementation falls back to the default factory below
        try {
            // Class.newInstance needs an accessible no-argument constructor. Each of the four
            // caught exceptions leaves reflectionFactory null, so the check below supplies the
            // default.
            reflectionFactory = (H_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException e) {
        } catch (ClassNotFoundException e) {
        } catch (InstantiationException e) {
        } catch (IllegalAccessException e) {
        }
        if (reflectionFactory == null) {
            reflectionFactory = new H_2();
        }
        a = reflectionFactory;
        b = new ReflectedClass[0];
    }
}
