// Stand-in for Expo's FollyDynamicExtensionConverter: keeps a value that folly::dynamic cannot
// carry and hands back a string token standing for it.
package expo.modules.kotlin.types.folly;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class FollyDynamicExtensionConverter {
    public static final FollyDynamicExtensionConverter INSTANCE = new FollyDynamicExtensionConverter();

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    public String put(Object value) {
        String token = "__folly_extension__#" + counter.getAndIncrement();
        values.put(token, value);
        return token;
    }
}
