package com.sellalin.zuzik.redux.core.store

/**
 * Something that happened; reducers turn it into a new state.
 */
interface Action
