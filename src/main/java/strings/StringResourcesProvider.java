package strings;

import com.sellalin.zuzik.player.interfaces.PlayerExceptionMessageProvider;

import labels.LabelProvider;

/**
 * The player's error messages, read from the six player-error labels of a LabelProvider
 * (resources.StringResources: initialize, fake, unknown, request audio focus, source not found,
 * lost audio focus).
 */
public class StringResourcesProvider implements PlayerExceptionMessageProvider {
    private final LabelProvider labels;

    public StringResourcesProvider(LabelProvider labels) {
        this.labels = labels;
    }

    @Override
    public String playerInitializeExceptionMessage() {
        return labels.getLabel1();
    }

    @Override
    public String fakeExceptionMessage() {
        return labels.getLabel2();
    }

    @Override
    public String unknownExceptionMessage() {
        return labels.getLabel3();
    }

    @Override
    public String failRequestAudioFocusExceptionMessage() {
        return labels.getLabel4();
    }

    @Override
    public String sourceNotFoundExceptionMessage() {
        return labels.getLabel5();
    }

    @Override
    public String audioFocusLostExceptionMessage() {
        return labels.getLabel6();
    }
}
