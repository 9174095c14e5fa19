/*
 * An Item that also exposes a raw List of the items it contains.
 */
package app.download;

import java.util.List;

import app.access.Item;

public interface ItemListProvider extends Item {

    List getItems();
}
