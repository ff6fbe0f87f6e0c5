/*
 * An immutable description of one record property. Its get and set hand the stored index to the
 * PropertyAccessor, so one accessor can serve several properties by switching on that index.
 */
package unnamed;

/** One property of a record: its name, visibility, annotations, type and the index its accessor switches on. */
public class PropertyDescriptor {
    public final String name;
    public final Visibility visibility;
    public final AnnotationDescriptor[] annotations;
    public final TypeDescriptors type;
    public final int index;
    public final PropertyAccessor accessor;

    public PropertyDescriptor(String name, Visibility visibility, AnnotationDescriptor[] annotations,
            TypeDescriptors type, int index, PropertyAccessor accessor) {
        this.name = name;
        this.visibility = visibility;
        this.annotations = annotations;
        this.type = type;
        this.index = index;
        this.accessor = accessor;
    }

    /**
     * Example: a descriptor with index 2 calls __pika$PropertyGet(target, 2); set passes the value
     * through the same way.
     */
    public Object get(Object target) {
        return accessor.__pika$PropertyGet(target, index);
    }

    public void set(Object target, Object value) {
        accessor.__pika$PropertySet(target, index, value);
    }
}
