package app.functional;

/**
 * Marker interface that adds no methods to Producer; implementers supply invoke() with no
 * arguments.
 */
public interface Action2 extends Producer {
}
