package com.belnonex.evmelix.views.player.fragment

/**
 * The type a player hands out through PlayerCompatible.surfaceInvalidator (missing from the tree;
 * written from that one use, which calls no member of it).
 */
interface SurfaceInvalidator
