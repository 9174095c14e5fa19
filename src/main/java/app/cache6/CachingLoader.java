/*
 * Loads a supplier's value as an Observable under a maxAge; BaseCache both implements and wraps
 * it.
 */
package app.cache6;

import io.reactivex.rxjava3.core.Observable;

public interface CachingLoader extends CoreComponent {
	Observable load(ValueSupplier source, long maxAge);
}
