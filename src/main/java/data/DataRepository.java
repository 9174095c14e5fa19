package data;

/**
 * Gives the loader of one folder: the whole listing, or one page of it. As a feed's data
 * repository its source is the whole listing.
 */
public interface DataRepository extends app.data.DataRepository {
    DataSource load();

    DataSource loadPage(int offset, int limit);

    @Override
    default app.data.DataSource getSource() {
        return () -> load().load().toObservable();
    }
}
