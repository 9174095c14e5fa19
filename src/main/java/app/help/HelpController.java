/*
 * Turns help screen events into UseCase commands and sends them through a SelectionCallback,
 * together with one ScreenState built from the Android context. navigateTo maps each HelpItemType
 * to its own UseCase, and showAboutDialog sends a separate one. release hands the same ScreenState
 * to the callback's select.
 */
package app.help;

import android.content.Context;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;
import query.attributes.AndroidEnvironment;
import ui.callback.SelectionCallback;

public class HelpController {
    private final SelectionCallback commandBus;
    private final Context context;
    private final ScreenState commandRouter;

    public HelpController(SelectionCallback commandBus, Context context) {
        this.commandBus = commandBus;
        this.context = context;
        // Built once in the constructor, so every dispatched command and the select call in
        // release share one ScreenState instance.
        this.commandRouter = this.buildRouter(context);
    }

    private ScreenState buildRouter(Context context) {
        return (new ScreenState.Builder()).setParamsProvider(new AndroidEnvironment(context));
    }

    private void dispatch(UseCase command) {
        this.commandBus.update(this.commandRouter, command);
    }

    public void navigateTo(HelpItem item) {
        // Each of the five HelpItemType values has its own case; any value without a case reaches
        // default and sends nothing.
        switch (item.type) {
            case HELP:
                this.dispatch(new UseCase.HelpClicked());
                break;
            case SEND_FEEDBACK:
                this.dispatch(new UseCase.SendFeedbackClicked());
                break;
            case OPEN_SOURCE_LICENSE:
                this.dispatch(new UseCase.OpenSourceLicenseClicked());
                break;
            case IMPRINT:
                this.dispatch(new UseCase.ImprintClicked());
                break;
            case APPLICATION_VERSION:
                this.dispatch(new UseCase.ApplicationVersionClicked());
            default:
                break;
        }

    }

    public void showAboutDialog() {
        this.dispatch(new UseCase.AboutDialogShown());
    }

    public void release() {
        this.commandBus.select(this.commandRouter);
    }
}
