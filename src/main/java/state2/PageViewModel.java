package state2;

import androidx.lifecycle.u;

import qq.s_2;

/**
 * View model that exposes its UI state.
 */
public interface PageViewModel extends LifecycleObserver {
  Observable<Boolean> getUiState();
}
