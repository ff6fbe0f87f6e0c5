/*
 * Holds only a request's uri as a string, which is the form buildUriSpec returns.
 */
package unnamed;

public final class UriSpec {
    public final String uri;

    public UriSpec(String uri) {
        this.uri = uri;
    }
}
