// Stand-in for Expo modules' Record: the empty marker interface of a record class whose fields cross the bridge.
package expo.modules.kotlin.records;

public interface Record {
}
