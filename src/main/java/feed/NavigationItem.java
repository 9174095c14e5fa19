package feed;

/**
 * A feed that backs the list of one navigation view (a folder screen's model).
 */
public interface NavigationItem {
}
