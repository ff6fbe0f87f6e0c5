/*
 * Reports, through getStreamType(), the stream class that an implementation deals in.
 */
package unnamed;

public interface TypeProvider {
    Class<?> getStreamType();
}
