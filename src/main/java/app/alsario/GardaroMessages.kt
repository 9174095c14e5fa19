/*
 * Builds JavaScript statements that pass fixed JSON messages to
 * `window.OFFICE_BRIDGE.sendMessageToIFrame`, ready to be evaluated in a web view. Every builder
 * routes its JSON through `wrapForIFrame`. `toolbarActions` turns a list of hide commands into one
 * statement per command.
 */
package app.alsario

object GardaroMessages {

    fun changeUiModeMessage(): String
            = wrapForIFrame("{ \"MessageId\": \"Action_ChangeUIMode\", \"Values\": { \"Mode\": \"classic\"} }")

    fun saveMessage(): String
            = wrapForIFrame("{ \"MessageId\": \"Action_Save\", \"Values\": { \"DontTerminateEdit\": \"false\",\"DontSaveIfUnmodified\": \"true\",\"Notify\": \"true\"} }")

    fun postMessageReadyMessage(): String
            = wrapForIFrame("{ \"MessageId\": \"Host_PostmessageReady\" }")

    /**
     * The view id is sent as a JSON string value, not as a number.
     */
    fun removeViewMessage(id: String): String
            = wrapForIFrame("{ \"MessageId\": \"Action_RemoveView\", \"Values\": { \"ViewId\": \"${id}\"} }")

    fun disableHyperlinkMessage(): String
            = wrapForIFrame("{ \"MessageId\": \"Disable_Default_UIAction\", \"Values\": { \"action\": \"UI_Hyperlink\",\"disable\": true} }")

    /**
     * Output order is "file", then the optional items, then "downloadas", then the four fullscreen
     * commands. That gives nine statements when `hideExtraMenuItems` is true and six when it is
     * false.
     */
    fun toolbarActions(hideExtraMenuItems: Boolean): List<String> {
        val toolbarActions: List<HideCommand> = listOf(
            HideCommand(
                hideTarget = HideTarget.BUTTON,
                viewId = "fullscreen"
            ),
            HideCommand(
                hideTarget = HideTarget.MENU_ITEM,
                viewId = "fullscreen"
            ),
            HideCommand(
                hideTarget = HideTarget.MENU_ITEM,
                viewId = "fullscreen-presentation"
            ),
            HideCommand(
                hideTarget = HideTarget.BUTTON,
                viewId = "fullscreen-presentation"
            )
        )

        val innerlist = if (hideExtraMenuItems) {
            listOf(
                HideCommand(
                    hideTarget = HideTarget.MENU_ITEM,
                    viewId = "print"
                ),
                HideCommand(
                    hideTarget = HideTarget.MENU_ITEM,
                    viewId = "savecomments"
                ),
                HideCommand(
                    hideTarget = HideTarget.MENU_ITEM,
                    viewId = "toggleuimode"
                )
            )
        } else {
            emptyList()
        }
        return listOf(
            HideCommand(
                hideTarget = HideTarget.MENU_ITEM,
                viewId = "file"
            ),
            *innerlist.toTypedArray(),
            HideCommand(
                hideTarget = HideTarget.MENU_ITEM,
                viewId = "downloadas"
            ),
            *toolbarActions.toTypedArray()
        ).map { postCommand ->
            viewMessage(postCommand)
        }.map {
            // Each command becomes its own statement, so the page receives one message per hidden
            // item.
            wrapForIFrame(it)
        }
    }

    /**
     * The message is placed between single quotes unchanged, so it must not contain a single quote
     * or backslash.
     */
    private fun wrapForIFrame(message: String): String
            = "window.OFFICE_BRIDGE.sendMessageToIFrame('$message')"


    /**
     * The MessageId is the target's label, so a button and a menu item with the same id produce
     * different messages.
     */
    private fun viewMessage(command: HideCommand): String
            = "{ \"MessageId\": \"${command.hideTarget.label}\", \"Values\": { \"id\": \"${command.viewId}\"} }"
}
