/*
 * Turns edits on a share link into calls on a SelectionCallback. Every method except refreshLink
 * wraps a UseCase and passes it to dispatch, which pairs it with a new ShareLinkEditScreen state
 * carrying an AndroidEnvironment for the held context and hands both to client.update. refreshLink
 * instead passes only that screen state to client.select. The max-downloads and validity actions
 * also attach a params provider that carries the chosen value.
 */
package app.share3;

import android.content.Context;

import app.analytics4.UseCase;
import app.analytics4.ScreenState;

import query.attributes.AndroidEnvironment;

import ui.callback.SelectionCallback;

import analytics3.ShareMaxDownloadsProvider;
import analytics3.ShareValidityProvider;

public class ShareLinkActions {
    private final SelectionCallback client;
    private final Context context;

    public ShareLinkActions(SelectionCallback client, Context context) {
        this.client = client;
        this.context = context;
    }

    /**
     * A new screen state is built for every call, so no state object is shared between events.
     */
    private ScreenState buildRequestContext() {
        return new ScreenState.ShareLinkEditScreen()
                .setParamsProvider(
                        new AndroidEnvironment(
                                context));
    }

    private void dispatch(UseCase useCase) {
        client.update(
                buildRequestContext(),
                useCase);
    }

    public void disableLink() {
        dispatch(
                new UseCase.DisableLink());
    }

    public void resetLink() {
        dispatch(
                new UseCase.ResetLink());
    }

    public void allowWrite() {
        dispatch(
                new UseCase.AllowWrite());
    }

    public void revokeWrite() {
        dispatch(
                new UseCase.RevokeWrite());
    }

    public void setMaxDownloads(long quantity) {
        // Zero means no limit and is sent as the word "unlimited": 0 becomes "unlimited", while 25
        // becomes "25".
        final String maxDownloads = quantity == 0L
                ? "unlimited"
                : String.valueOf(quantity);
        dispatch(
                new UseCase.MaxDownloadsChanged()
                        .setParamsProvider(
                                new ShareMaxDownloadsProvider(
                                        maxDownloads)));
    }

    public void clearMaxDownloads() {
        dispatch(
                new UseCase.ClearMaxDownloads());
    }

    public void refreshLink() {
        client.select(
                buildRequestContext());
    }

    public void clearValidity() {
        dispatch(
                new UseCase.ClearValidity());
    }

    public void resetWriteAccess() {
        dispatch(
                new UseCase.ResetWriteAccess());
    }

    /**
     * The duration is passed on unchanged; unlike setMaxDownloads, zero gets no special text here.
     */
    public void setValidity(long duration) {
        dispatch(
                new UseCase.ValidityChanged()
                        .setParamsProvider(
                                new ShareValidityProvider(
                                        duration)));
    }
}
