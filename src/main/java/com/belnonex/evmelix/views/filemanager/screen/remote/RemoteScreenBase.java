/*
 * Empty abstract class that declares no fields, methods or behavior.
 */
package com.belnonex.evmelix.views.filemanager.screen.remote;

public abstract class RemoteScreenBase {
}
