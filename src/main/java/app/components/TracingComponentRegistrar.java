package app.components;

import c5.c_2;
import c5.d_2;
import c5.i_2;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the factory of every named component so that its creation
 * runs inside a trace section.
 */
public class TracingComponentRegistrar implements i_2 {
    @Override
    public List a( ComponentRegistrar registrar ) {
        List<c_2> prepared = new ArrayList<>();
        for( c_2 c : registrar.getComponents() ) {
            String name = c.i();
            c_2 newC = c;
            if( name != null ) {
                // Only named components are wrapped; an unnamed component keeps its original
                // factory unchanged.
                newC = c.t( input -> traceComponent( name, c, input ) );
            }
            prepared.add( newC );
        }
        return prepared;
    }

    private static Object traceComponent( String name, c_2 c, d_2 input ) {
        Object result;
        try {
            // The push happens inside the try, so the finally block pops even if the factory
            // throws, keeping trace sections balanced.
            TraceSection.push( name );
            result = c.h().a( input );
        } finally {
            TraceSection.pop();
        }
        return result;
    }
}
