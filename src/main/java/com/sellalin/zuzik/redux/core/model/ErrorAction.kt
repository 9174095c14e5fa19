/*
 * Marks a store action that carries the failure behind it.
 */
package com.sellalin.zuzik.redux.core.model

import com.sellalin.zuzik.redux.core.store.Action

interface ErrorAction : Action {
    val error: Throwable
}
