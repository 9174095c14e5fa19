package app.route;

import gs.l_2;

/**
 * Creates a SizeFilterMapper from two functions.
 */
public interface TaskFactoryInterface {
    SizeFilterMapper createTask(l_2 first, l_2 second);
}
