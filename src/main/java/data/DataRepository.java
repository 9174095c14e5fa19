package data;

/**
 * Gives the loader of one folder: the whole listing, or one page of it.
 */
public interface DataRepository {
    DataSource load();

    DataSource loadPage(int offset, int limit);
}
