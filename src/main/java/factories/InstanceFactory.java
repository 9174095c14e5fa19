package factories;

/**
 * A Dagger factory: get() hands out the instance it provides.
 */
public interface InstanceFactory<T> extends dagger.internal.Factory<T> {
}
