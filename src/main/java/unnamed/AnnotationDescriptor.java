package unnamed;

import java.lang.annotation.Annotation;

/** An annotation on a record or property: its flags, its class and its arguments. */
public class AnnotationDescriptor {
    public final int flags;
    public final Class<? extends Annotation> type;
    public final AnnotationArgs args;

    public AnnotationDescriptor(int flags, Class<? extends Annotation> type, AnnotationArgs args) {
        this.flags = flags;
        this.type = type;
        this.args = args;
    }
}
