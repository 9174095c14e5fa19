package app.route;

import gs.l_2;

/**
 * Creates a TimeFilterMapper from two functions.
 */
public interface ConnectionFactoryInterface {
    TimeFilterMapper createConnection(l_2 first, l_2 second);
}
