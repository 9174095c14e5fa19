/*
 * Runs a single media player inside an Android service and drives it from intents. Every intent
 * from onStartCommand or onBind is posted to the main-thread handler, then offered to each
 * ReServiceIntentBuilder parser. Start arguments create the player or replace its sources, and the
 * other parsers forward play, pause, seek, repeat, shuffle and similar commands to the player when
 * one exists. After start, play, next and previous, the playback state is checked to refresh the
 * notification and promote the service to the foreground. playerListener refreshes the
 * notification on later state changes, and bound clients reach the service through LocalBinder.
 */
package com.dorrero.develop.multipleplayer.service;

import optional.DefaultSettings;

import registry.ListenerRegistry;

import core.CoreComponent;
import core.PlaybackState;
import core.ReErrorStrategy;
import core.ReMPlayerListener;
import core.ReMediaPlayerFactory;
import core.ReNotificationFactory;
import core.RePlayerService;
import core.ReleaseStrategy;

import behavior.ActionMenuBuilder;

import arguments.StartArguments;

import function.Mapper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import java.util.List;

import common.Action;
import common.Consumer;
import common.Pair;

import actions.NoOpAction;

public class MultiplePlaybackService extends Service {

  /**
   * Returned from every onBind call; clients cast it to LocalBinder and call getService to reach
   * this instance directly.
   */
  private final IBinder binder = new LocalBinder();
  /**
   * postIntent queues work on this main-looper handler, so intent handling and player calls run
   * one at a time on the main thread in posting order, whatever thread called postIntent.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Empty until the first start arguments arrive and again after onDestroy; while it is empty,
   * player commands do nothing.
   */
  private DefaultSettings<RePlayerService> player = DefaultSettings.empty();
  /**
   * notificationId, notificationFactory and errorStrategy are overwritten by each start-arguments
   * intent before the player is created or given new sources, so they are already assigned
   * whenever a player exists.
   */
  private int notificationId;
  private ReNotificationFactory notificationFactory;
  private ListenerRegistry listeners = new ListenerRegistry();
  /**
   * True only from a successful startForeground until a successful stopForeground; only the two
   * synchronized methods read and write it.
   */
  private boolean isForeground = false;
  private ReErrorStrategy errorStrategy;
  /**
   * Runs on task removal and on a close intent; setTaskRemovedBehavior(null) restores this
   * default.
   */
  private CoreComponent taskRemovedBehavior = ActionMenuBuilder.INSTANCE;

  @Override
  public void onCreate() {
    super.onCreate();
    Log.d(getClass().getSimpleName(), "onCreate");
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    Log.d(getClass().getSimpleName(), "onStartCommand");
    postIntent(intent);
    // START_STICKY asks the system to recreate the service if it is killed; on such a restart the
    // intent is null and is still posted.
    return START_STICKY;
  }

  @Override
  public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    taskRemovedBehavior.perform();
  }

  @Override
  public void onDestroy() {
    Log.d(getClass().getSimpleName(), "onDestroy");
    // Release must run while the holder is still filled, because invokePlayerAction skips the call
    // once it is empty; clearing it afterwards turns later commands into no-ops.
    invokePlayerAction(RePlayerService::release);
    player = DefaultSettings.empty();

    // Removes the foreground notification, then drops every listener and resets the task-removed
    // behavior to its default.
    stopForegroundIfNeeded();
    listeners.clear();
    setTaskRemovedBehavior(null);
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    // The bind intent is handled like a start intent, so binding with start arguments can also set
    // up the player.
    postIntent(intent);
    return binder;
  }

  public void postIntent(Intent intent) {
    // Deferred rather than run inline, so callers such as onBind return before any player work
    // happens.
    handler.post(() -> handleIntent(intent));
  }

  private void handleIntent(Intent intent) {
    dispatchIntentActions(intent);
  }

  /**
   * Each parser is called with the same intent, in the order written here, with start arguments
   * first.
   */
  private void dispatchIntentActions(Intent intent) {
    ReServiceIntentBuilder.parseStartArguments(intent, new Consumer<StartArguments>() {

      @Override
      public void accept(StartArguments arguments) {
        consume(arguments);
      }

      public void consume(StartArguments arguments) {
        ReMediaPlayerFactory playerFactory = arguments.playerFactory;
        List sources = arguments.sources;
        notificationId = arguments.notificationId;
        errorStrategy = arguments.errorStrategy;
        notificationFactory = arguments.notificationFactory;

        // An existing player keeps its state and only gets the new source list and release
        // strategy; otherwise a player is built from the factory.
        if (player.isPresent()) {
          ((RePlayerService) player.get()).setSources(sources, arguments.releaseStrategy);
        } else {
          initPlayer(playerFactory, sources, arguments.releaseStrategy);
        }
        checkPlayerState();
      }
    });
    ReServiceIntentBuilder.parseClose(intent, new Action() {
      @Override
      public void run() {
        // A close intent runs the same behavior as removing the task.
        taskRemovedBehavior.perform();
      }
    });
    ReServiceIntentBuilder.parsePlay(intent, new Action() {
      @Override
      public void run() {
        // As with every command below, the call is dropped when no player exists, because
        // invokePlayerAction falls back to NoOpAction.
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            play(currentPlayer);
          }

          public void play(RePlayerService currentPlayer) {
            currentPlayer.play();
            // Only start, play, next and previous re-check state, so only they can move the
            // service into the foreground. Pause, stop, seek and the rest reach the notification
            // only through playerListener.
            checkPlayerState();
          }
        });
      }
    });
    ReServiceIntentBuilder.parsePause(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            pause(currentPlayer);
          }

          public void pause(RePlayerService currentPlayer) {
            currentPlayer.pause();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseStop(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            stop(currentPlayer);
          }

          public void stop(RePlayerService currentPlayer) {
            currentPlayer.stop();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseNext(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            next(currentPlayer);
          }

          public void next(RePlayerService currentPlayer) {
            currentPlayer.playNext();
            checkPlayerState();
          }
        });
      }
    });
    ReServiceIntentBuilder.parsePrevious(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            previous(currentPlayer);
          }

          public void previous(RePlayerService currentPlayer) {
            currentPlayer.playPrevious();
            checkPlayerState();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseSeek(intent, new Consumer<Integer>() {
      @Override
      public void accept(Integer position) {
        seek(position);
      }

      public void seek(Integer position) {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            seekTo(currentPlayer);
          }
          public void seekTo(RePlayerService currentPlayer) {
            // The position is passed on unchanged; no range check happens here.
            currentPlayer.seekTo(position);
          }
        });
      }
    });
    ReServiceIntentBuilder.parseRepeatMode(intent, new Consumer() {
      @Override
      public void accept(Object mode) {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            setRepeatMode(currentPlayer);
          }
          public void setRepeatMode(RePlayerService currentPlayer) {
            // The repeat mode arrives as an untyped object and is forwarded as is.
            currentPlayer.setRepeatMode(mode);
          }
        });

      }
    });
    ReServiceIntentBuilder.parseRepeatSingle(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            repeatSingle(currentPlayer);
          }

          public void repeatSingle(RePlayerService currentPlayer) {
            currentPlayer.repeatSingle();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseDoNotRepeatSingle(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            doNotRepeatSingle(currentPlayer);
          }

          public void doNotRepeatSingle(RePlayerService currentPlayer) {
            currentPlayer.doNotRepeatSingle();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseShuffle(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            shuffle(currentPlayer);
          }

          public void shuffle(RePlayerService currentPlayer) {
            currentPlayer.shuffle();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseDoNotShuffle(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            doNotShuffle(currentPlayer);
          }

          public void doNotShuffle(RePlayerService currentPlayer) {
            currentPlayer.doNotShuffle();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseSimulateError(intent, new Action() {
      @Override
      public void run() {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            simulateError(currentPlayer);
          }
          public void simulateError(RePlayerService currentPlayer) {
            currentPlayer.simulateError();
          }
        });
      }
    });
    ReServiceIntentBuilder.parseArgument(intent, new Consumer() {

      @Override
      public void accept(Object argument) {
        invokePlayerAction(new Consumer<RePlayerService>() {
          @Override
          public void accept(RePlayerService currentPlayer) {
            setArgument(currentPlayer);
          }
          public void setArgument(RePlayerService currentPlayer) {
            // The argument object is forwarded to the player unchanged.
            currentPlayer.setArgument(argument);
          }
        });
      }
    });
  }

  private void initPlayer(ReMediaPlayerFactory playerFactory,
                          List sources, ReleaseStrategy releaseStrategy) {
    RePlayerService createdPlayer = playerFactory.create(this);
    // playerListener is added to the registry before the registry is attached and sources are set,
    // so it is already present for any change reported during setSources.
    addListener(playerListener);
    // The holder is filled before attachRegistry and setSources, so code reached from those calls
    // already sees a present player.
    player = DefaultSettings.of(createdPlayer);
    player.get().attachRegistry(listeners);
    player.get().setSources(sources, releaseStrategy);
  }

  private void checkPlayerState() {
    player.ifPresent(currentPlayer -> onPlayerUpdate(currentPlayer));
  }

  /**
   * Reads the state once. Only when a source is present and errorStrategy.shouldHandle accepts the
   * state's sourceId does it post the notification and then try to enter the foreground.
   */
  private void onPlayerUpdate(RePlayerService currentPlayer) {

    PlaybackState state = currentPlayer.getPlaybackState();
    DefaultSettings<Pair> currentSource = state.getOptionalSource();

    if (currentSource.isPresent() && errorStrategy.shouldHandle(state.sourceId)) {
      updateNotification(currentSource.get());
      // The notification is posted first under notificationId, the same id startForeground uses,
      // so the foreground call takes over that notification instead of adding a second one.
      startForegroundIfNeeded();
    }
  }

  private void updateNotification(Pair info) {
    NotificationManager notificationManager =
        (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    // getSystemService can return null; the update is then skipped without error.
    if (notificationManager != null) {
      Notification notification = createNotification(info);
      notificationManager.notify(notificationId, notification);
    }
  }

  /**
   * Synchronized with stopForegroundIfNeeded so the flag check and change cannot interleave. It
   * re-reads the state from the player rather than taking the caller's value, and does nothing
   * without a player or a current source.
   */
  private synchronized void startForegroundIfNeeded() {
    if (!isForeground) {
      player.map(currentPlayer -> ((RePlayerService) currentPlayer).getPlaybackState())
          .flatMap(state -> ((PlaybackState) state).getOptionalSource())
          .ifPresent(info -> startForegroundNotification((Pair) info));
    }
  }

  private synchronized void stopForegroundIfNeeded() {
    if (isForeground) {
      try {
        // stopForeground(true) also removes the notification. The flag is cleared only if the call
        // succeeds, and a failure is logged and swallowed.
        stopForeground(true);
        isForeground = false;
        Log.d(getClass().getSimpleName(), "foreground stopped");
      } catch (Exception e) {
        Log.e(getClass().getSimpleName(), e.toString());
      }
    }
  }

  private void startForegroundNotification(Pair info) {
    try {
      // From API 29 (Q) the media-playback foreground type is passed explicitly; lower levels use
      // the two-argument overload.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        startForeground(notificationId,
            createNotification(info),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
      } else {
        startForeground(notificationId,
            createNotification(info));
      }
      // Reached only if startForeground did not throw; on failure the flag stays false, so the
      // next state check tries again.
      isForeground = true;
      Log.d(getClass().getSimpleName(), "foreground started");
    } catch (Exception ex) {
      Log.w(getClass().getSimpleName(), ex);
    }
  }

  private Notification createNotification(Pair info) {
    // API 31 and above require a mutability flag on PendingIntents, so FLAG_IMMUTABLE is set
    // there; below that no flag is passed.
    int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
        // API >= 31
        PendingIntent.FLAG_IMMUTABLE :
        // API < 31
        0;

    // Distinct request codes 1 to 6 keep the six PendingIntents apart even if their intents
    // compare equal under Intent.filterEquals, which would otherwise make them share one.
    PendingIntent playIntent = PendingIntent.getService(getApplicationContext(), 1,
        ReServiceIntentBuilder.getPlayIntent(this), flags);
    PendingIntent pauseIntent = PendingIntent.getService(getApplicationContext(), 2,
        ReServiceIntentBuilder.getPauseIntent(this), flags);
    PendingIntent stopIntent = PendingIntent.getService(getApplicationContext(), 3,
        ReServiceIntentBuilder.getStopIntent(this), flags);
    PendingIntent nextIntent = PendingIntent.getService(getApplicationContext(), 4,
        ReServiceIntentBuilder.getNextIntent(this), flags);
    PendingIntent prevIntent = PendingIntent.getService(getApplicationContext(), 5,
        ReServiceIntentBuilder.getPreviousIntent(this), flags);
    PendingIntent closeIntent = PendingIntent.getService(getApplicationContext(), 6,
        ReServiceIntentBuilder.getCloseIntent(this), flags);

    // The notification is built by the notificationFactory from the latest start arguments, which
    // receives the source pair and all six actions.
    return notificationFactory.buildNotification(info,
        playIntent, pauseIntent, stopIntent, nextIntent, prevIntent, closeIntent
    );
  }

  /**
   * Empty without a player; otherwise the player is asked for its state at call time.
   */
  public DefaultSettings<PlaybackState> getPlaybackStateOptional() {
    return player.map(
        new Mapper<RePlayerService, PlaybackState>() {
          @Override
          public PlaybackState apply(RePlayerService currentPlayer) {
            return getPlaybackState(currentPlayer);
          }
          public PlaybackState getPlaybackState(RePlayerService currentPlayer) {
           return currentPlayer.getPlaybackState();
          }
        });
  }

  /**
   * Null maps to the ActionMenuBuilder default, so taskRemovedBehavior is never null.
   */
  public void setTaskRemovedBehavior(CoreComponent behavior) {
    taskRemovedBehavior = behavior == null
        ? ActionMenuBuilder.INSTANCE
        : behavior;
  }

  /**
   * Hands the consumer to the player's video view setter; ignored when no player exists.
   */
  public void applyVideoView(Consumer consumer) {
    if (player.isPresent()) {
      ((RePlayerService) player.get()).videoViewSetter(consumer);
    }
  }

  /**
   * With NoOpAction as fallback, commands sent before the first start arguments or after onDestroy
   * are dropped without error.
   */
  private void invokePlayerAction(Consumer<RePlayerService> consumer) {
    runWithPlayerOrFallback(consumer, NoOpAction.INSTANCE);
  }

  /**
   * Listeners go into the registry that initPlayer attaches to the player; the service's own
   * playerListener is added the same way.
   */
  public void addListener(ReMPlayerListener listener) {
    listeners.add(listener);
  }

  /**
   * Removes only the service's playerListener, not listeners added by callers; after that, state
   * changes no longer refresh the notification.
   */
  public void unregisterListener() {
    listeners.remove(playerListener);
  }

  private void runWithPlayerOrFallback(Consumer<RePlayerService> consumer, Action fallback) {
    if (player.isPresent()) consumer.accept(player.get());
    else fallback.run();
  }

  /**
   * Keeps the notification in step with state changes reported through the registry. Unlike
   * onPlayerUpdate, it never starts the foreground, and it ignores source-list changes and errors.
   */
  private final ReMPlayerListener playerListener = new ReMPlayerListener() {
    @Override
    public void onPlaybackStateChanged(PlaybackState state) {
      DefaultSettings<Pair> currentSource = state.getOptionalSource();
      // The same gate as onPlayerUpdate: there must be a source, and errorStrategy must accept the
      // state's sourceId.
      if (currentSource.isPresent() && errorStrategy.shouldHandle(state.sourceId)) {
        updateNotification(currentSource.get());
      }
    }

    @Override
    public void onSourcesChanged(List sources, List failedSources) {}

    @Override
    public void onError(Throwable e) {}
  };

  /**
   * Lets clients in the same process get this service object directly from the binder returned by
   * onBind.
   */
  public final class LocalBinder extends Binder {
    public MultiplePlaybackService getService() {
      return MultiplePlaybackService.this;
    }
  }
}
