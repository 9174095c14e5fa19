package settings.keys;

/**
 * KeyNames as its users take it: each of them holds it as their "pathProvider" (the cache cleaner
 * cleans the folder keyOwner() names, the quota lookup matches the entry keyJson() names, the
 * directory watcher watches keyKind()). It answers from the app's PathProvider; the names nothing
 * asks for have no path behind them.
 */
public class PathKeyNames implements KeyNames {
    private final PathProvider pathProvider;

    public PathKeyNames(PathProvider pathProvider) {
        this.pathProvider = pathProvider;
    }

    /** The local folder whose per-file cache folders are cleaned. */
    @Override
    public String keyOwner() {
        return pathProvider.getCacheFolderPath();
    }

    /** The signed-in user's folder name, the quota entry of that user. */
    @Override
    public String keyJson() {
        String path = pathProvider.getCurrentUserFolderPath();
        return path.substring(path.lastIndexOf(PathProvider.SEPARATOR) + 1);
    }

    /** The local folder that is watched for new files. */
    @Override
    public String keyKind() {
        return pathProvider.getSyncRoot();
    }

    @Override
    public String keyLabel() {
        throw new UnsupportedOperationException("keyLabel");
    }

    @Override
    public String keyName() {
        throw new UnsupportedOperationException("keyName");
    }

    @Override
    public String keyHost() {
        throw new UnsupportedOperationException("keyHost");
    }

    @Override
    public String keyFolder() {
        throw new UnsupportedOperationException("keyFolder");
    }

    @Override
    public String keyPath() {
        throw new UnsupportedOperationException("keyPath");
    }

    @Override
    public String keyIndex() {
        throw new UnsupportedOperationException("keyIndex");
    }
}
