/*
 * Builds Firebase components that each add one ToolIcons entry to the set of ToolIcons.
 * simpleRegistration fixes both strings up front. contextualRegistration requires a Context and
 * computes the second string from it through the NameResolver when the component is instantiated.
 */
package app.registry;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class ComponentRegistrations {

    public interface NameResolver {
        String resolve(Object value);
    }

    public static Component simpleRegistration(String entryName, String factoryName) {
        return Component.intoSet(ToolIcons.create(entryName, factoryName), ToolIcons.class);
    }

    public static Component contextualRegistration(String entryName, NameResolver resolver) {
        return Component
                .intoSetBuilder(ToolIcons.class)
                .add(Dependency.required(Context.class))
                .factory(container -> ToolIcons.create(entryName, resolver.resolve((Context) container.get(Context.class))))
                .build();
    }
}
