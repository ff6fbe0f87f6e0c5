/*
 * Takes an OkHttp RequestBody and returns a RequestBody in its place.
 */
package unnamed;

import okhttp3.RequestBody;

public interface Mapper {
    RequestBody wrapBody(RequestBody body);
}
