/*
 * Rebuilds each registrar's component list so that every named component's factory runs inside a
 * trace section labelled with that name. Unnamed components are kept unchanged, and the list order
 * is preserved.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component so that its creation
 * runs inside a trace section.
 */
public class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public List processRegistrar( ComponentRegistrar registrar ) {
        List<Component> prepared = new ArrayList<>();
        for( Component c : registrar.getComponents() ) {
            String name = c.getName();
            Component newC = c;
            if( name != null ) {
                // The lambda captures the original component c, so the wrapper calls the old
                // factory rather than itself.
                newC = c.withFactory( input -> traceComponent( name, c, input ) );
            }
            prepared.add( newC );
        }
        return prepared;
    }

    private static Object traceComponent( String name, Component c, ComponentContainer input ) {
        Object result;
        try {
            TraceSection.push( name );
            result = c.getFactory().create( input );
        } finally {
            TraceSection.pop();
        }
        return result;
    }
}
