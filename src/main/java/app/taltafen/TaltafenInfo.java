/*
 * Immutable pair of readable and writable team-folder flags, with equality, hash and text built
 * from both.
 */
package app.taltafen;

public final class TaltafenInfo {
    private final boolean hasReadableTeamfolder;
    private final boolean hasWritableTeamfolder;

    public TaltafenInfo(boolean hasReadableTeamfolder, boolean hasWritableTeamfolder) {
        this.hasReadableTeamfolder = hasReadableTeamfolder;
        this.hasWritableTeamfolder = hasWritableTeamfolder;
    }

    public final boolean getHasReadableTeamfolder() {
        return this.hasReadableTeamfolder;
    }

    public final boolean getHasWritableTeamfolder() {
        return this.hasWritableTeamfolder;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        // The instanceof test also rejects null, and the class is final, so no subclass can break
        // symmetry.
        if (!(obj instanceof TaltafenInfo))
            return false;

        TaltafenInfo other = (TaltafenInfo)obj;
        return this.hasReadableTeamfolder == other.hasReadableTeamfolder &&
                this.hasWritableTeamfolder == other.hasWritableTeamfolder;
        }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so readable true with writable
        // false hashes to 1231 * 31 + 1237 = 39398.
        return Boolean.hashCode(this.hasReadableTeamfolder) * 31 + Boolean.hashCode(this.hasWritableTeamfolder);
    }

    @Override
    public String toString() {
        return "TaltafenInfo(hasReadableTeamfolder=" + this.hasReadableTeamfolder +
                ", hasWritableTeamfolder=" + this.hasWritableTeamfolder + ")";
    }
}
