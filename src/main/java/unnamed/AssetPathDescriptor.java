package unnamed;

// Where hasAsset looks for one path: an APK asset path, or a resource type and name.
public final class AssetPathDescriptor {
    public final String assetPath;
    public final String resourceType;
    public final String resourceName;

    public AssetPathDescriptor(String assetPath, String resourceType, String resourceName) {
        this.assetPath = assetPath;
        this.resourceType = resourceType;
        this.resourceName = resourceName;
    }
}
