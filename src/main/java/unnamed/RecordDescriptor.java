package unnamed;

/** A record class with its annotations, its properties in index order and its type parameters. */
public class RecordDescriptor {
    public final Class<?> type;
    public final AnnotationDescriptor[] annotations;
    public final PropertyDescriptor[] properties;
    public final FieldSlot[] typeParameters;

    public RecordDescriptor(Class<?> type, AnnotationDescriptor[] annotations, PropertyDescriptor[] properties,
            FieldSlot[] typeParameters) {
        this.type = type;
        this.annotations = annotations;
        this.properties = properties;
        this.typeParameters = typeParameters;
    }
}
