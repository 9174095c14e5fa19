/*
 * Runs one FileOperationCommand per file, each built up front by the subclass's getCommand, with
 * RxQueue running at most three at a time. Each single command is wrapped in RxCommand, which
 * turns its finish, error or cancel callback into one CommandResult. Every result passes through a
 * CommandResultInterceptor. The interceptor's latest state, held in a BehaviorSubject, decides
 * whether later commands run or are recorded as failures without running. When the queue emits the
 * full result list, the outer listener gets one finish or error call with a message built from the
 * counts, and then the results are cleared.
 */
package com.belnonex.evmelix.bll.clipboard.command.file_operation;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.bll.clipboard.NullCommandListener;
import com.belnonex.evmelix.core.bll.clipboard.command.CommandResult;
import com.belnonex.evmelix.core.bll.clipboard.command.CommandResultInterceptor;
import com.belnonex.evmelix.core.bll.clipboard.command.NullCommandResultInterceptor;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommand;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.ICommandListener;
import com.belnonex.evmelix.core.bll.clipboard.interfaces.IMultipleFileCommand;
import com.belnonex.evmelix.core.utils.rx.RxQueue;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleFileOperationCommand<T extends FileOperationCommand> implements IMultipleFileCommand {
    /**
     * Cap on how many single commands RxQueue runs at once.
     */
    private static final int MAX_CONCURRENCY = 3;

    private final CommandResultInterceptor commandResultInterceptor;
    /**
     * Holds the interceptor's newest state and starts as Normal. Each queued command reads only
     * its current value, through take(1).
     */
    private final BehaviorSubject<CommandResultInterceptor.CommandResultInterceptorState> commandResultInterceptorStateSubject;
    /**
     * Filled only when the whole queue finishes and cleared right after the listener is told. The
     * count getters therefore give real figures only inside that callback: in doOnSuccess,
     * doOnError and the message getters.
     */
    private List<CommandResult> commandResults = new ArrayList<>();


    protected final Context context;
    protected final List<FileInfo> files;
    protected final ApiClientWrapper apiClientWrapper;
    protected final List<T> commands;
    protected ICommandListener commandListener;

    public MultipleFileOperationCommand(final ApiClientWrapper apiClientWrapper, final List<FileInfo> files, final Context context,
                                        final ICommandListener commandListener,
                                        CommandResultInterceptor commandResultInterceptor) {
        // NullCommandListener stands in for null, so the listener calls below need no null check.
        this.commandListener = commandListener != null ? commandListener : NullCommandListener.INSTANCE;
        this.context = new ContextWrapper(context).getApplicationContext();
        this.commands = new ArrayList<>();
        this.apiClientWrapper = apiClientWrapper;
        this.files = files;
        this.commandResultInterceptor = commandResultInterceptor;
        this.commandResultInterceptorStateSubject = BehaviorSubject.createDefault(new CommandResultInterceptor.CommandResultInterceptorState.Normal());
        // getCommand runs inside this constructor, so a subclass's implementation runs before that
        // subclass's own fields are set. It receives the context as passed in, not the application
        // context.
        for (FileInfo file : files) {
            commands.add(getCommand(file, context));
        }
    }

    public MultipleFileOperationCommand(final ApiClientWrapper apiClientWrapper, final List<FileInfo> files, final Context context,
                                        final ICommandListener commandListener) {
        // Without an interceptor argument, NullCommandResultInterceptor is used.
        this(apiClientWrapper, files, context, commandListener, new NullCommandResultInterceptor());
    }

    protected final int getSuccessCommandsCount() {
        return (int) Stream.of(commandResults).filter(commandResult -> commandResult instanceof CommandResult.Success).count();
    }

    protected final int getFailCommandsCount() {
        return (int) Stream.of(commandResults).filter(commandResult -> commandResult instanceof CommandResult.Fail).count();
    }

    /**
     * Errors come out in the order of the result list emitted by RxQueue.
     */
    protected final List<Throwable> getErrors() {
        return Stream.of(commandResults)
                .filter(commandResult -> commandResult instanceof CommandResult.Fail)
                .map(commandResult -> ((CommandResult.Fail) commandResult).error)
                .toList();
    }

    protected final int getCancelCommandsCount() {
        return (int) Stream.of(commandResults).filter(commandResult -> commandResult instanceof CommandResult.Canceled).count();
    }

    @Override
    public void setCommandListener(final ICommandListener commandListener) {
        this.commandListener = commandListener != null ? commandListener : NullCommandListener.INSTANCE;
    }

    @Override
    public void execute() {
        executeCommandsAsync();
    }

    private void executeCommandsAsync() {
        // The start is signalled synchronously, before any command is queued.
        commandListener.onCommandDidStart(this);

        new RxQueue<T>(MAX_CONCURRENCY)
                .enqueue(commands, (command) ->
                        commandResultInterceptorStateSubject.take(1).switchMap(state -> {
                            if (state.canProceedNextCommand()) {
                                return Observable.just(command)
                                        .map(RxCommand::new)
                                        .switchMap(RxCommand::execute)
                                        .doOnNext(commandResult ->
                                                commandResultInterceptorStateSubject.onNext(commandResultInterceptor.apply(commandResult)));
                            } else {
                                // A skipped command is counted as a Fail carrying the interceptor
                                // state's error, so it appears in the fail count and in getErrors.
                                return Observable.just(new CommandResult.Fail(state.getError()));
                            }
                        })
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commandResults -> {
                    this.commandResults = commandResults;
                    List<Throwable> errors = getErrors();
                    // Example: five results with three Success, one Fail and one Canceled give one
                    // error, so doOnError runs. The message is then the success text and the fail
                    // text joined by a newline; cancels add nothing to it.
                    if (!errors.isEmpty()) {
                        doOnError();
                        // Only the first error is passed on, together with this command.
                        commandListener.onCommandDidFinishWithError(this, getResultMessage(), errors.get(0));
                    } else {
                        doOnSuccess();
                        commandListener.onCommandDidFinish(this, getResultMessage());
                    }
                    // After clearing, every count getter returns zero until the next run finishes.
                    this.commandResults.clear();
                });
    }


    /**
     * Hook for subclasses to change how one command is started. RxCommand calls it after
     * installing its own listener.
     */
    protected void executeCommand(T command) {
        command.execute();
    }

    protected abstract void doOnSuccess();

    protected abstract void doOnError();

    protected String getFailMessage() {
        return String.valueOf(getFailCommandsCount());
    }

    protected String getSuccessMessage() {
        return String.valueOf(getSuccessCommandsCount());
    }

    /**
     * A part is added only for a non-zero count, so if every command was canceled the message is
     * empty.
     */
    private String getResultMessage() {
        List<String> messageParts = new ArrayList<>();
        if (getSuccessCommandsCount() > 0) {
            messageParts.add(getSuccessMessage());
        }
        if (getFailCommandsCount() > 0) {
            messageParts.add(getFailMessage());
        }
        return TextUtils.join("\n", messageParts);
    }

    protected abstract T getCommand(final FileInfo file, final Context context);

    /**
     * Undoes every single command in list order, whether or not it ran.
     */
    @Override
    public void undo() {
        for (final ICommand command : commands) {
            command.undo();
        }
    }

    @Override
    public List<FileInfo> getFiles() {
        return files;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean contains(final ICommand command) {
        return commands.contains(command);
    }

    /**
     * Adapts one command's listener callbacks to an Observable that emits exactly one
     * CommandResult and then completes.
     */
    private final class RxCommand {
        private final T command;

        public RxCommand(T command) {
            this.command = command;
        }

        public final Observable<CommandResult> execute() {
            return Observable
                    .<CommandResult>create(emitter -> {
                        // This replaces the wrapped command's listener, so any listener it had
                        // before no longer hears from it.
                        command.setCommandListener(new ICommandListener() {
                            @Override
                            public void onCommandDidStart(final ICommand command) {
                            }

                            @Override
                            public void onCommandDidFinishWithError(final ICommand command, final String message, final Throwable error) {
                                // The isDisposed check drops callbacks that arrive after the queue
                                // stopped listening. Completing right after the single result ends
                                // this command's stream, which lets the queue move on.
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(new CommandResult.Fail(error));
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onCommandDidFinish(final ICommand command, final String message) {
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(new CommandResult.Success());
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onCommandDidCancel(final ICommand command) {
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(new CommandResult.Canceled());
                                    emitter.onComplete();
                                }
                            }
                        });
                        MultipleFileOperationCommand.this.executeCommand(command);
                    })
                    .onErrorReturn(CommandResult.Fail::new);
        }
    }
}
