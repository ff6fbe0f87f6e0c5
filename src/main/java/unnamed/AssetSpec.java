package unnamed;

/**
 * One embedded asset: an APK asset path, or a resource name plus type. The name is only shown in
 * the warning when neither is given.
 */
public class AssetSpec {
    public String name;
    public String assetPath;
    public String resourceName;
    public String resourceType;
}
