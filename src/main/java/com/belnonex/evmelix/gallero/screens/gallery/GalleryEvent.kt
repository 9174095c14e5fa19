package com.belnonex.evmelix.gallero.screens.gallery

import app.activity3.Action2

/**
 * A one-shot effect of the gallery screen, carried in GalleryState.event.
 */
interface GalleryEvent : Action2
