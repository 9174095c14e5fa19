/*
 * Lifecycle observer that exposes UI state as an RxJava Observable of Boolean values.
 */
package state2;

import androidx.lifecycle.LifecycleObserver;

import io.reactivex.rxjava3.core.Observable;

public interface PageViewModel extends LifecycleObserver {
  Observable<Boolean> getUiState();
}
