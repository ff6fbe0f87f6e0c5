package unnamed;

import java.util.Map;

/**
 * A snapshot of a request with the uri as a string. Headers and body are kept, not copied.
 */
public final class SpecRecord {
    public final String uri;
    public final Map<String, String> headers;
    public final byte[] body;
    public final String method;
    public final OwnerData ownerData;
    public final String ownerClassName;

    public SpecRecord(String uri, Map<String, String> headers, byte[] body, String method, OwnerData ownerData, String ownerClassName) {
        this.uri = uri;
        this.headers = headers;
        this.body = body;
        this.method = method;
        this.ownerData = ownerData;
        this.ownerClassName = ownerClassName;
    }
}
