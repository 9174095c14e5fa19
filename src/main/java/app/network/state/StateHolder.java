/*
 * Holds a DownloadState that can be set, updated and read, plus a StateTrigger snapshot.
 */
package app.network.state;

public interface StateHolder {

    void setState(DownloadState state);

    StateTrigger getSnapshot();

    DownloadState getState();

    void updateState(DownloadState state);

}
