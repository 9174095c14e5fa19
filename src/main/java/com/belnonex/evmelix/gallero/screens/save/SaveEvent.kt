package com.belnonex.evmelix.gallero.screens.save

import app.activity3.Action2

/**
 * A one-shot effect of the save screen, carried by SaveState.
 */
interface SaveEvent : Action2
