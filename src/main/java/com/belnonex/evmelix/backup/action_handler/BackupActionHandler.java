/*
 * Contract for one step of handling an action string, where true means the action was consumed.
 */
package com.belnonex.evmelix.backup.action_handler;

public interface BackupActionHandler {
    boolean handle(String action);
}
