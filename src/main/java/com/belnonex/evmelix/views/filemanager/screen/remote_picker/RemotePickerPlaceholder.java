/*
 * Declares an empty abstract type with no members or behavior.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote_picker;

public abstract class RemotePickerPlaceholder {}
