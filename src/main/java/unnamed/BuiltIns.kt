package unnamed

/**
 * The one module: Kotlin's built-in classes. Parameters are written "in T", "out E" or "K"; their
 * bound is Any? except for Enum<E : Enum<E>> and KClass<T : Any>, computed under the resolver's lock.
 */
class BuiltInsRef(private val lock: Any) {
	/**
	 * Filled only during init; every later method only reads it.
	 */
	private val classes = HashMap<String, ClassDescriptorRef>()

	init {
		for (name in listOf("Any", "Unit", "String", "CharSequence", "Number", "Throwable", "Cloneable", "Annotation")) {
			add("kotlin.$name", "")
		}
		// Each kind adds its type and its array class: INT adds kotlin.Int and kotlin.IntArray.
		for (kind in PrimitiveKind.values()) {
			add(kind.typeFqName, "")
			add(kind.arrayFqName, "")
		}
		add("kotlin.Array", "T")
		add("kotlin.Comparable", "in T")
		// The bound Enum<E> refers to E itself and looks up kotlin.Enum, which is in the table
		// only after this add returns, so the bound must not be computed before then.
		add("kotlin.Enum", "E") { SimpleTypeRef(EmptyAnnotations.instance, classByFqName("kotlin.Enum"), listOf(SimpleProjection(simple(it, false))), false) }
		add("kotlin.reflect.KClass", "T") { simple(classByFqName("kotlin.Any"), false) }
		for ((name, parameters) in JavaToKotlinMap.collections) {
			add("kotlin.collections.$name", parameters)
			// The mutable twin takes the same parameters without "out ": Map's "K, out V" becomes
			// "K, V" for kotlin.collections.MutableMap.
			add(JavaToKotlinMap.readOnlyClasses.getValue("kotlin.collections.$name"), parameters.replace("out ", ""))
		}
	}

	private fun add(fqName: String, parameters: String, bound: (TypeParameterRef) -> KotlinTypeRef = { defaultBound() }) {
		// Splitting "" gives one empty string, which the filter drops, so "" means no parameters;
		// "K, out V" gives K and "out V".
		classes[fqName] = ClassDescriptorRef(fqName, this, parameters.split(", ").filter { it.isNotEmpty() }.map { text ->
			val variance = TypeVariance.values().last { text.startsWith(it.toString()) }
			TypeParameterRef(NameRef.identifier(text.substringAfterLast(' ')), variance, lock) { listOf(bound(it)) }
		})
	}

	private fun simple(constructor: TypeConstructorRef, nullable: Boolean) =
		SimpleTypeRef(EmptyAnnotations.instance, constructor, emptyList(), nullable)

	fun getBuiltIns(): BuiltInsRef = this

	/**
	 * getValue throws NoSuchElementException for a name not in the table.
	 */
	fun classByFqName(fqName: String): ClassDescriptorRef = classes.getValue(fqName)

	fun primitiveType(kind: PrimitiveKind): SimpleTypeRef = simple(classByFqName(kind.typeFqName), false)

	fun primitiveArrayType(kind: PrimitiveKind): SimpleTypeRef = simple(classByFqName(kind.arrayFqName), false)

	fun unitType(): SimpleTypeRef = simple(classByFqName("kotlin.Unit"), false)

	/**
	 * Nullable Any, the bound of every parameter added without a bound of its own.
	 */
	fun defaultBound(): SimpleTypeRef = simple(classByFqName("kotlin.Any"), true)

	/**
	 * An annotation set that yields nothing becomes the shared empty instance.
	 */
	fun arrayType(variance: TypeVariance, componentType: KotlinTypeRef?, annotations: AnnotationsRef): SimpleTypeRef =
		SimpleTypeRef(DefaultAttributes.fromAnnotations(annotations), classByFqName("kotlin.Array"),
			listOf(SimpleProjection(componentType, variance)), false)

	// A class missing from the table gets a stand-in with invariant parameters T0, T1, ...
	fun findClass(classId: ClassIdRef, typeParameterCounts: List<Int>): ClassDescriptorRef =
		classes[classId.asFqName()] ?: ClassDescriptorRef(classId.asFqName(), this, (0 until typeParameterCounts.sum()).map {
			TypeParameterRef(NameRef.identifier("T$it"), TypeVariance.INVARIANT, lock) { listOf(defaultBound()) }
		})

	/**
	 * Keeps only classes directly in the package, so kotlin.collections.Map.Entry counts under
	 * "kotlin.collections.Map" and not under "kotlin.collections". Keys are the simple names.
	 */
	internal fun packageScope(packageName: String): MemberScopeRef = MemberScopeRef(
		classes.values.filter { it.fqName.substringBeforeLast('.') == packageName }
			.associateBy { NameRef.identifier(it.fqName.substringAfterLast('.')) }
	)
}

enum class PrimitiveKind {
	BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE;

	val typeFqName: String get() = "kotlin." + TextHelpers.capitalizeFirst(name.lowercase())
	val arrayFqName: String get() = typeFqName + "Array"
}

enum class JvmPrimitiveKind {
	BOOLEAN, CHAR, BYTE, SHORT, INT, FLOAT, LONG, DOUBLE;

	val javaName: String get() = name.lowercase()

	/**
	 * Matches by constant name, so both enums must list the same names.
	 */
	fun toPrimitiveKind(): PrimitiveKind = PrimitiveKind.valueOf(name)

	companion object {
		// first throws NoSuchElementException for a name that is not a primitive, such as "void".
		fun byClassName(name: String): JvmPrimitiveKind = values().first { it.javaName == name }
	}
}

data class NameRef(private val text: String) {
	fun asString(): String = text

	override fun toString(): String = text

	companion object {
		fun identifier(text: String): NameRef = NameRef(text)
	}
}

class ClassIdRef(val packageName: String, val relativeName: NameRef) {
	fun asFqName(): String = "$packageName.$relativeName"
}

object JavaToKotlinMap {
	// Read-only collections of kotlin.collections and their parameters.
	internal val collections = linkedMapOf(
		"Iterable" to "out T", "Iterator" to "out T", "Collection" to "out E", "List" to "out E", "Set" to "out E",
		"ListIterator" to "out T", "Map" to "K, out V", "Map.Entry" to "out K, out V"
	)

	/**
	 * Each dotted segment gets the prefix, so "Map.Entry" maps to
	 * "kotlin.collections.MutableMap.MutableEntry".
	 */
	val readOnlyClasses: Map<String, String> = collections.keys.associate { name ->
		"kotlin.collections.$name" to "kotlin.collections." + name.split('.').joinToString(".") { "Mutable$it" }
	}

	private val classIds = HashMap<String, ClassIdRef>().apply {
		val lang = listOf("String", "CharSequence", "Throwable", "Cloneable", "Number", "Comparable", "Enum",
			"Boolean", "Byte", "Short", "Long", "Float", "Double")
		for (name in lang) {
			put("java.lang.$name", ClassIdRef("kotlin", NameRef.identifier(name)))
		}
		put("java.lang.Object", ClassIdRef("kotlin", NameRef.identifier("Any")))
		put("java.lang.Character", ClassIdRef("kotlin", NameRef.identifier("Char")))
		put("java.lang.Integer", ClassIdRef("kotlin", NameRef.identifier("Int")))
		put("java.lang.annotation.Annotation", ClassIdRef("kotlin", NameRef.identifier("Annotation")))
		for (name in collections.keys) {
			// Iterable lives in java.lang and the other collections in java.util; Map.Entry is
			// keyed as "java.util.Map.Entry".
			put((if (name == "Iterable") "java.lang." else "java.util.") + name, ClassIdRef("kotlin.collections", NameRef.identifier(name)))
		}
	}

	// Null for a class the class finder must resolve.
	fun mapJavaToKotlin(fqName: String): ClassIdRef? = classIds[fqName]

	/**
	 * Null for any name that is not a read-only collection.
	 */
	fun readOnlyToMutable(fqName: String): String? = readOnlyClasses[fqName]
}

class ReflectTypes(val context: BuiltInsRef) {
	val memberScope: Lazy<MemberScopeRef> = lazy { context.packageScope(StandardNamesRef.reflectPackage) }

	class Property(private val name: String) {
		fun getName(): String = name
	}

	companion object {
		val properties: List<Property> = listOf(Property("kClass"))
	}
}

enum class LookupSource { FROM_REFLECTION }

class MemberScopeRef(private val classifiers: Map<NameRef, ClassDescriptorRef>) {
	// The source only says who is looking; nothing is recorded.
	fun findClassifier(name: NameRef, source: LookupSource): Any? = classifiers[name]
}

object StandardNamesRef {
	const val reflectPackage = "kotlin.reflect"
}

object KnownNames {
	const val javaLangClass = "java.lang.Class"
}

object TextHelpers {
	fun capitalizeFirst(text: String): String = text.replaceFirstChar { it.uppercaseChar() }
}

object DescriptorNames {
	fun fqNameUnsafe(descriptor: ClassDescriptorRef): String = descriptor.fqName
}

object DescriptorHelpers {
	fun builtInsOf(descriptor: ClassDescriptorRef): BuiltInsRef = descriptor.builtIns
}

/**
 * toMutable throws NoSuchElementException, from getValue, for a descriptor outside those
 * collections.
 */
object Mutability {
	// Only read-only collection classes have a mutable twin.
	fun toMutable(descriptor: ClassDescriptorRef): ClassDescriptorRef =
		descriptor.builtIns.classByFqName(JavaToKotlinMap.readOnlyClasses.getValue(descriptor.fqName))
}
