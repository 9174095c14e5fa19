/*
 * An Item that also has a name, returned as a String.
 */
package app.download;

import app.access.Item;

public interface NamedItem extends Item {

    String getName();
}
