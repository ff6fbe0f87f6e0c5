/*
 * An empty final Holder that ProxyHolderState attaches its flags to.
 */
package unnamed;

public final class ProxyHolder implements Holder {
}
