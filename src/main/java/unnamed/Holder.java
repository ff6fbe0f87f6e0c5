/*
 * A marker interface with no members, implemented by GroupHolder and ProxyHolder.
 */
package unnamed;

public interface Holder {
}
