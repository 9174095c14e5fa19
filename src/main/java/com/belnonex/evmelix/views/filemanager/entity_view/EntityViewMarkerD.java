/*
 * Declares an empty abstract class with no members or behaviour.
 */
package com.belnonex.evmelix.views.filemanager.entity_view;

public abstract class EntityViewMarkerD {}
