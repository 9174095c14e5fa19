package factory;

/**
 * A provider of instances of T, as the generated factories implement it: the same contract as
 * Dagger's factories, so these factories can be handed where a Dagger or javax provider is taken.
 */
public interface Provider<T> extends dagger.internal.Factory<T> {
}
