/*
 * Mutable public fields holding a Uri, string headers, body bytes, a method and an owner.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public class RequestSpec {
    public Uri uri;
    public Map<String, String> headers;
    public byte[] body;
    public String method;
    public OwnerRef owner;
}
