/*
 * Declares an abstract type with no members in this package.
 */
package com.belnonex.evmelix.views.filemanager.entity_view;

public abstract class EntityViewBase {
}
