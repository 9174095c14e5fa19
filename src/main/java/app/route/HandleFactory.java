package app.route;

import gs.l_2;

/**
 * Creates a ToggleFilterMapper from one function.
 */
public interface HandleFactory {
    ToggleFilterMapper createHandle(l_2 function);
}
