package app.registry;

import android.content.Context;

import c5.c_2;
import c5.q_2;

public abstract class ComponentRegistrations {

    public interface NameResolver {
        String resolve(Object value);
    }

    /**
     * Registers a fixed ToolIcons entry whose value is known without any dependency.
     */
    public static c_2 simpleRegistration(String entryName, String factoryName) {
        return c_2.l(ToolIcons.create(entryName, factoryName), ToolIcons.class);
    }

    /**
     * Registers an entry whose value is computed from the Context, so it needs Context to be
     * available from the container.
     */
    public static c_2 contextualRegistration(String entryName, NameResolver resolver) {
        return c_2
                .m(ToolIcons.class)
                .b(q_2.j(Context.class))
                .e(container -> ToolIcons.create(entryName, resolver.resolve((Context) container.a(Context.class))))
                .c();
    }
}
