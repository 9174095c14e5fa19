/*
 * Abstraction that returns the current time as a Date through now().
 */
package app.factory3;

import java.util.Date;

public interface DateSupplier {

    Date now();

}
