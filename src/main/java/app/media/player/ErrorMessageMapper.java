package app.media.player;

import android.content.Context;

import com.belnonex.evmelix.player.EvmelixPlayerExceptionToMessageTransformation;
import com.sellalin.zuzik.player.interfaces.PlayerExceptionMessageProvider;
import com.sellalin.zuzik.player.transformation.ExceptionToMessageTransformation;

import availability.NetworkAvailability;
import domain.ErrorMapper;

/**
 * Turns a player error into its message: no-internet and cast errors first, then the player's
 * own exceptions through the message provider.
 */
public class ErrorMessageMapper implements ErrorMapper {
    private final EvmelixPlayerExceptionToMessageTransformation transformation;

    public ErrorMessageMapper(Context context, PlayerExceptionMessageProvider messageProvider,
                              NetworkAvailability networkAvailability) {
        this.transformation = new EvmelixPlayerExceptionToMessageTransformation(context,
                new ExceptionToMessageTransformation(messageProvider), networkAvailability::isAvailable);
    }

    @Override
    public String map(Throwable error) {
        return transformation.transform(error);
    }
}
