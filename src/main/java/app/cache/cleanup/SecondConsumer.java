/*
 * Raw Consumer subtype with no members; DualDependencyFactory requests it by this type.
 */
package app.cache.cleanup;

public interface SecondConsumer extends Consumer {
}
