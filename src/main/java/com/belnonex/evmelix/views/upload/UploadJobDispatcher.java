/*
 * Turns job-screen actions into UseCase events sent through a SelectionCallback, each paired with
 * a fresh JobsScreen state whose parameters come from an AndroidEnvironment over the stored
 * Context. Direct calls and toolbar menu choices send separate UseCase types. A menu cancel-all
 * becomes MenuCancelAllJobs, not CancelAllJobs.
 */
package com.belnonex.evmelix.views.upload;

import android.content.Context;

import app.analytics4.ScreenState;
import app.analytics4.UseCase;

import query.attributes.AndroidEnvironment;

import toolbar.items.ActionType;

import ui.callback.SelectionCallback;

public class UploadJobDispatcher {
    private final SelectionCallback commandBus;
    private final Context context;

    public UploadJobDispatcher(final SelectionCallback commandBus, final Context context) {
        this.commandBus = commandBus;
        this.context = context;
    }

    /**
     * Built anew on every dispatch, not cached.
     */
    private ScreenState buildConfig() {
        return new ScreenState.JobsScreen().setParamsProvider(new AndroidEnvironment(context));
    }

    /**
     * The single path by which every method here reaches the command bus.
     */
    private void dispatch(final UseCase useCase) {
        commandBus.update(buildConfig(), useCase);
    }

    void cancelAllJobs() {
        dispatch(new UseCase.CancelAllJobs());
    }

    void closeJobsView() {
        dispatch(new UseCase.CloseJobsView());
    }

    void clearHistory() {
        dispatch(new UseCase.ClearHistory());
    }

    void resumeAllJobs() {
        dispatch(new UseCase.ResumeAllJobs());
    }

    /**
     * Any ActionType without a case sends nothing.
     */
    void handleMenuAction(ActionType menuAction) {
        switch (menuAction) {
            case CLEAR_JOBS_HISTORY:
                dispatch(new UseCase.MenuClearJobsHistory());
                break;

            case BURGER_MENU:
                dispatch(new UseCase.MenuBurger());
                break;

            case CANCEL_ALL_JOBS:
                dispatch(new UseCase.MenuCancelAllJobs());
                break;

            case RESUME_ALL_JOBS:
                dispatch(new UseCase.MenuResumeAllJobs());
                break;

            case PAUSE_ALL_JOBS:
                dispatch(new UseCase.MenuPauseAllJobs());
                break;

            case MORE:
                dispatch(new UseCase.MenuMore());
                break;
        }
    }
}
