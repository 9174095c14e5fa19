/*
 * Callbacks that the help view's container must implement, besides Completion.
 */
package app.help;

import app.permission.Completion;

public abstract interface HelpScreen extends Completion
{
    public abstract void onLicenseRequested();

    public abstract void onFeedbackRequested();
}
