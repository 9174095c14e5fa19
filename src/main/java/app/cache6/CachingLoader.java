package app.cache6;

import qq.s_2;

/**
 * Loads a value from a source, reusing results no older than maxAge.
 */
public interface CachingLoader extends CoreComponent {
	s_2 load(ValueSupplier source, long maxAge);
}
