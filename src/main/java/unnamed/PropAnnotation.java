package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Record-level annotation entry of the accessors' descriptors. */
@Retention(RetentionPolicy.RUNTIME)
public @interface PropAnnotation {
}
