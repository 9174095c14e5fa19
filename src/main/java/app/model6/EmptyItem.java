/*
 * Item with no data of its own. Its enabled flag stays false because nothing sets it.
 */
package app.model6;

public class EmptyItem extends BaseItem {
}
