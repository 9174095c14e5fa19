package com.sellalin.zuzik.redux.core.store

/**
 * Computes the next state from the current one and an action.
 */
interface Reducer<State> {
    fun reduce(oldState: State, action: Action): State
}
