/*
 * Declares Java generic shapes for the type transform: bounded and recursive type variables,
 * wildcards, arrays, an annotation interface and type-use annotations.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;
import java.util.Map;
import org.jspecify.annotations.Nullable;

// Java types for TypeTransformTest, read by reflection: field names are the table rows.
class Samples<E extends Enum<E>, T, N extends Number, R extends List<N>> {
    /**
     * TYPE_USE target with RUNTIME retention keeps Tag on reflected annotated types.
     */
    @Target(ElementType.TYPE_USE) @Retention(RetentionPolicy.RUNTIME) @interface Tag {}
    @interface Ann { Class<?> one(); Class<? extends Number>[] classes(); String text(); }
    /**
     * A raw self-referencing bound, giving a raw type that contains itself.
     */
    static class Self<T extends Self> {}
    /**
     * F is bounded by the other parameter T rather than by a class.
     */
    static class Node<T extends Comparable<Node>, F extends T> {}
    /**
     * Exists only for its type-variable return type Q.
     */
    static <Q extends Comparable<Q>> Q method() { return null; }

    int a; String b; Integer c; Object d; java.util.concurrent.TimeUnit e; List<? extends Number> f;
    List<? super String> g; Map<String, Integer> h; Map.Entry<String, ? super Integer> i; List<?> j;
    List<? extends Object> k; Comparable<? super T> l; Comparable<? extends T> m; E n; java.util.Date o;
    int[] p; String[] q; T[] r; List<int[]> s; Class<?> t;
    @Tag String u; int @Tag [] v; List<@Nullable ? extends Number> w; List<@Nullable ? super @Tag String> x;
    List<@Tag ? extends Number> y; List<@Nullable ?> z;
}
