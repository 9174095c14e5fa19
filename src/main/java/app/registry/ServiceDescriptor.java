/*
 * Registers a NavigationItem component that depends on the whole set of ToolIcons. The factory
 * formats that set once, into prefix. describe appends the PermissionResult's own entries, in the
 * same format, each time it is called.
 */
package app.registry;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class ServiceDescriptor implements NavigationItem {
    private final String prefix;
    private final PermissionResult items;

    ServiceDescriptor(Set entries, PermissionResult items) {
        this.prefix = formatEntries(entries);
        this.items = items;
    }

    public static Component createRegistration() {
        return Component.builder(NavigationItem.class).add(Dependency.setOf(ToolIcons.class)).factory(ServiceDescriptor::create).build();
    }

    private static NavigationItem create(ComponentContainer container) {
        return new ServiceDescriptor(container.setOf(ToolIcons.class), PermissionResult.ExportedDirectoryKeyCodec());
    }

    // Joins the entries as "name/value" pairs separated by single spaces.
    private static String formatEntries(Set entries) {
        StringBuilder sb = new StringBuilder();
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            // Every element must be a ToolIcons, including those from items.getEntries(), or this
            // cast throws ClassCastException.
            ToolIcons entry = (ToolIcons) it.next();
            sb.append(entry.getName());
            sb.append('/');
            sb.append(entry.getValue());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override // registry.NavigationItem
    public String describe() {
        if (this.items.getEntries().isEmpty()) {
            return this.prefix;
        }
        // Example: prefix "a/1 b/2" and entries {c/3} give "a/1 b/2 c/3". An empty prefix gives "
        // c/3", with a leading space.
        return this.prefix + " " + formatEntries(this.items.getEntries());
    }
}
