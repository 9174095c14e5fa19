package app.data;

/**
 * Gives the data source a feed loads its items from.
 */
public interface DataRepository {
    DataSource getSource();
}
