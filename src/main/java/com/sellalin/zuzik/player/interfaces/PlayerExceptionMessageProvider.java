/*
 * Supplies user-facing text for each kind of player error, plus a fallback; the exception
 * transformation chooses among these.
 */
package com.sellalin.zuzik.player.interfaces;

public interface PlayerExceptionMessageProvider {

    String unknownExceptionMessage();

    String playerInitializeExceptionMessage();

    String failRequestAudioFocusExceptionMessage();

    String audioFocusLostExceptionMessage();

    String fakeExceptionMessage();

    String sourceNotFoundExceptionMessage();
}
