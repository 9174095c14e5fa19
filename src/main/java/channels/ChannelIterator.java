package channels;

/**
 * hasNext takes a continuation and may suspend; next() takes none.
 */
public interface ChannelIterator {
    Object hasNext(Xr.d_2 continuation);

    Object next();
}
