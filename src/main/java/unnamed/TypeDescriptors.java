package unnamed;

/** A property's type: its class, whether it is nullable, and its type arguments (null for none). */
public class TypeDescriptors {
    public final Class<?> type;
    public final boolean nullable;
    public final TypeDescriptors[] arguments;

    private TypeDescriptors(Class<?> type, boolean nullable, TypeDescriptors[] arguments) {
        this.type = type;
        this.nullable = nullable;
        this.arguments = arguments;
    }

    public static TypeDescriptors of(Class<?> type, boolean nullable, TypeDescriptors[] arguments) {
        return new TypeDescriptors(type, nullable, arguments);
    }
}
