package unnamed

import java.lang.reflect.TypeVariable

class ResolverContext(val components: ResolverComponents)

/**
 * One set of built-ins per resolver. Every lazy value of the resolver is computed under
 * storageManager, so there is only one lock to take.
 */
class ResolverComponents {
	val storageManager: Any = Any()
	val module: BuiltInsRef = BuiltInsRef(storageManager)
	val reflectionTypes: ReflectTypes = ReflectTypes(module)
	val classFinder: ClassFinder = ClassFinder()
}

class ClassFinder {
	// Set after the components exist, because the resolver needs the context.
	var resolver: StreamRewinder? = null
}

fun interface TypeParameterResolver {
	fun resolve(parameter: JavaTypeParameterRef): TypeParameterRef?
}

class ReflectTypeParameterResolver(private val context: ResolverContext) : TypeParameterResolver {
	private val created = HashMap<TypeVariable<*>, TypeParameterRef>()

	/**
	 * A class's variable is that class descriptor's parameter, so the same variable always gives
	 * the same object. A method's or constructor's variable is made once here.
	 */
	override fun resolve(parameter: JavaTypeParameterRef): TypeParameterRef? {
		val variable = parameter.reflectType
		val owner = variable.genericDeclaration
		if (owner is Class<*>) {
			val descriptor = context.components.classFinder.resolver?.resolveClass(JavaClassRef(owner)) ?: return null
			return descriptor.getParameters()[owner.typeParameters.indexOf(variable)]
		}
		return synchronized(created) { created.getOrPut(variable) { create(variable) } }
	}

	fun create(variable: TypeVariable<*>): TypeParameterRef =
		TypeParameterRef(NameRef.identifier(variable.name), TypeVariance.INVARIANT, context.components.storageManager) { self ->
			// The parameter starts as visited, so a raw use of its own class in a bound is a star.
			variable.annotatedBounds.map {
				MultiTaskHolder(context, this).transformJavaType(
					JavaTypeRef.of(it),
					CommonHelpers.toTypeAttributes(TypeUsageKind.COMMON, false, self, 0)
				)!!
			}
		}
}

object Failures {
	fun failWithValue(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
}

object ClassifierFailures {
	fun failWithValue(value: Any?, message: String): Nothing = throw IllegalStateException(message + value)
}

object CollectionFailures {
	fun failWithMessage(value: Any?, suffix: String, prefix: String): Nothing = throw IllegalArgumentException(prefix + value + suffix)
}
