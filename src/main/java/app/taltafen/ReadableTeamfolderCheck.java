/*
 * Exposes the loader's readable-team-folder flag as NetworkAvailability, rereading it through the
 * loader's settings on each isAvailable call.
 */
package app.taltafen;

import availability.NetworkAvailability;

public class ReadableTeamfolderCheck implements NetworkAvailability {

    private final TaltafenInfoLoader taltafenLoader;

    public ReadableTeamfolderCheck(TaltafenInfoLoader taltafenLoader) {
        this.taltafenLoader = taltafenLoader;
    }

    @Override
    public boolean isAvailable() {
        return taltafenLoader.getTaltafenInfo().getHasReadableTeamfolder();
    }
}
