/*
 * Wires the library's multiple-player error presenter to the injected player model. Its message
 * chain is the library's exception-to-message transformation backed by the EvmeLix string
 * provider, wrapped in the app's own transformation, which also gets the context and network
 * availability.
 */
package com.belnonex.evmelix.views.player.presenter;

import android.content.Context;
import android.content.ContextWrapper;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.sellalin.zuzik.multipleplayermvp.presenter.MultiplePlayerErrorPresenter;
import com.sellalin.zuzik.player.transformation.ExceptionToMessageTransformation;
import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;
import com.belnonex.evmelix.player.EvmelixPlayerExceptionToMessageTransformation;
import com.belnonex.evmelix.player.player_mode.PlayerMode;
import com.belnonex.evmelix.views.player.message.EvmeLixPlayerExceptionMessageProvider;

import javax.inject.Inject;

/**
 * Builds error presenters whose messages come from the EvmeLix message provider and also take
 * network availability into account.
 */
public class MultiplePlayerErrorPresenterFactory {
    private final Context context;
    private final MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel;
    /**
     * The qualifier selects the network-specific Availability binding rather than any other
     * Availability.
     */
    @Network
    private final Availability networkAvailability;

    @Inject
    public MultiplePlayerErrorPresenterFactory(Context context,
                                               MultiplePlayer.Model<FileInfo, PlayerMode.Mode> playerModel,
                                               @Network Availability networkAvailability) {
        // The application context is stored and later shared by the message provider and the outer
        // transformation.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.playerModel = playerModel;
        this.networkAvailability = networkAvailability;
    }

    /**
     * Each call builds a new presenter with a new provider and transformation chain. Nothing is
     * cached, while every presenter shares the one injected model.
     */
    public MultiplePlayer.ErrorPresenter<FileInfo> create() {
        return new MultiplePlayerErrorPresenter<>(playerModel,
                new EvmelixPlayerExceptionToMessageTransformation(context, new ExceptionToMessageTransformation(new EvmeLixPlayerExceptionMessageProvider(context)), networkAvailability));
    }
}
