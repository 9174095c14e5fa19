package app.activity3

/**
 * A one-shot effect a screen's state carries (State.getValue, State.effect), handled once by the
 * activity in onEffectReceived.
 */
interface Action2
