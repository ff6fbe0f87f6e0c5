/*
 * Wraps a state holder for a scope, and releases a target.
 */
package unnamed;

public interface Assigner {
    StateHolder wrapStateHolder(StateHolder state, Scope scope);
    void release(Releasable target);
}
