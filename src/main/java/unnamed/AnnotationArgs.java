package unnamed;

/** An annotation's arguments; the accessors' annotations have none. */
public class AnnotationArgs {
    public static final AnnotationArgs EMPTY = new AnnotationArgs();
}
