/*
 * Turns a player error into user-facing text. It tests the error's type against the known player
 * exceptions in a fixed order and asks the message provider for the matching string. Any other
 * error gets the unknown-error message.
 */
package com.sellalin.zuzik.player.transformation;

import com.sellalin.zuzik.player.exception.AudioFocusLostException;
import com.sellalin.zuzik.player.exception.FailRequestAudioFocusException;
import com.sellalin.zuzik.player.exception.FakeMediaPlayerException;
import com.sellalin.zuzik.player.exception.PlayerInitializeException;
import com.sellalin.zuzik.player.exception.SourceException;
import com.sellalin.zuzik.player.interfaces.PlayerExceptionMessageProvider;
import com.sellalin.zuzik.player.interfaces.Transformation;

public class ExceptionToMessageTransformation implements Transformation<Throwable, String> {
    private final PlayerExceptionMessageProvider provider;

    public ExceptionToMessageTransformation(PlayerExceptionMessageProvider provider) {
        this.provider = provider;
    }

    @Override
    public String transform(Throwable throwable) {
        // instanceof also matches subclasses and the first match wins, so a subclass of an
        // earlier-listed type gets that type's message. A null throwable matches no branch and
        // falls through to the unknown message.
        if (throwable instanceof PlayerInitializeException)
            return provider.playerInitializeExceptionMessage();
        else if (throwable instanceof FailRequestAudioFocusException)
            return provider.failRequestAudioFocusExceptionMessage();
        else if (throwable instanceof AudioFocusLostException)
            return provider.audioFocusLostExceptionMessage();
        else if (throwable instanceof FakeMediaPlayerException)
            return provider.fakeExceptionMessage();
        else if (throwable instanceof SourceException)
            return provider.sourceNotFoundExceptionMessage();
        return provider.unknownExceptionMessage();
    }
}
