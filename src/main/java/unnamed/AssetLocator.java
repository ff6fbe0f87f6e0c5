package unnamed;

public final class AssetLocator {
    private AssetLocator() {
    }

    /**
     * "res/<dir>/<file>" (three non-empty segments) names a resource: the type is dir up to the
     * first '-' ("raw-v21" is raw) and the name is file up to the first '.'. Any other path is an
     * APK asset path as it is.
     */
    public static AssetPathDescriptor parse(String path) {
        String[] parts = path.split("/", -1);
        if (parts.length == 3 && parts[0].equals("res") && !parts[1].isEmpty() && !parts[2].isEmpty()) {
            int dash = parts[1].indexOf('-');
            int dot = parts[2].indexOf('.');
            return new AssetPathDescriptor(null, dash < 0 ? parts[1] : parts[1].substring(0, dash),
                    dot < 0 ? parts[2] : parts[2].substring(0, dot));
        }
        return new AssetPathDescriptor(path, null, null);
    }
}
