/*
 * Converts reflected Java types into Kotlin-style types through MultiTaskHolder.transformJavaType
 * and compares their toString forms, such as (String..String?) for a flexible platform type and a
 * raw prefix for raw types. One holder resolves type parameters by reflection; the other resolves
 * none, which turns type variables into error types. Attributes from attrs pick the rules: common
 * usage gives flexible types, while annotation mode and supertype usage give plain ones.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

// Section E: Java reflection types to Kotlin-style types, rendered by toString().
class TypeTransformTest {
	/**
	 * The class finder's resolver needs the finished context, so it is set after construction; a
	 * context without it fails on its first class lookup.
	 */
	private val context = ResolverContext(ResolverComponents()).also { it.components.classFinder.resolver = StreamRewinder(it) }
	private val holder = MultiTaskHolder(context, ReflectTypeParameterResolver(context))
	private val none = MultiTaskHolder(context, TypeParameterResolver { null })
	private val ann = attrs(true)

	private fun attrs(forAnnotation: Boolean = false, usage: TypeUsageKind = TypeUsageKind.COMMON) =
		CommonHelpers.toTypeAttributes(usage, forAnnotation, null, 6)

	private fun field(name: String) = Samples::class.java.getDeclaredField(name)

	/**
	 * A null type stays null and renders as Any?.
	 */
	private fun of(type: Type?, a: TypeAttributes = attrs(), h: MultiTaskHolder = holder) =
		h.transformJavaType(type?.let { JavaTypeRef.of(it) }, a).toString()

	private fun rows(vararg rows: Pair<Any?, String>, a: TypeAttributes = attrs()) =
		rows.forEach { (t, r) -> assertEquals(r, of(if (t is String) field(t).genericType else t as Type?, a)) }

	private fun fails(type: Class<out Throwable>, message: String, block: () -> Unit) =
		assertEquals(message, assertThrows(type) { block() }.message)

	@Test
	fun platformTypes() {
		val n = "(Number..Number?)"
		val s = "(String..String?)"
		// Primitive int stays Int, while boxed and object types become flexible; ? extends gives
		// out on the mutable lower bound only, ? super keeps MutableList on both bounds, and ? and
		// ? extends Object both become a star; for Comparable, ? super T collapses to T and ?
		// extends T to a star.
		rows("a" to "Int", "b" to s, "c" to "(Int..Int?)", "d" to "(Any..Any?)", "e" to "(TimeUnit..TimeUnit?)",
			"f" to "(MutableList<out $n>..List<$n>?)", "g" to "(MutableList<in $s>..MutableList<in $s>?)",
			"h" to "(MutableMap<$s, (Int..Int?)>..Map<$s, (Int..Int?)>?)",
			"i" to "(MutableEntry<$s, in (Int..Int?)>..MutableEntry<$s, in (Int..Int?)>?)",
			"j" to "(MutableList<*>..List<*>?)", "k" to "(MutableList<*>..List<*>?)",
			"l" to "(Comparable<(T..T?)>..Comparable<(T..T?)>?)", "m" to "(Comparable<*>..Comparable<*>?)", "n" to "(E..E?)",
			Samples::class.java.getDeclaredMethod("method").genericReturnType to "(Q..Q?)", Void.TYPE to "Unit", null to "Any?")
		// With no parameter resolution, the type variable E becomes an error type.
		assertEquals("[Error type: Unresolved java class E]", of(field("n").genericType, h = none))
		val bare = MultiTaskHolder(ResolverContext(ResolverComponents()), TypeParameterResolver { null })
		fails(UninitializedPropertyAccessException::class.java, "lateinit property resolver has not been initialized") {
			of(field("o").genericType, h = bare)
		}
		class Local
		// A local class has no fully qualified name and is refused.
		fails(AssertionError::class.java, "Class type should have a FQ name: " + Local::class.java.name) { of(Local::class.java) }
	}

	@Test
	fun rawTypesAndErasedBounds() {
		val c = "(Comparable<*>..Comparable<*>?)"
		// Raw types take erased bounds on the lower side and stars on the upper: Samples' N
		// becomes Number, R the raw list and E a star, and Self's recursive bound erases to raw
		// Self.
		rows(List::class.java to "raw (MutableList<Any?>..List<*>?)", Enum::class.java to "raw (Enum<*>..Enum<*>?)",
			Samples::class.java to "raw (Samples<*, (Any..Any?), (Number..Number?), (MutableList<*>..List<*>?)>..Samples<*, *, *, *>?)",
			Samples.Self::class.java to "raw (Self<raw (Self<*>..Self<*>?)>..Self<*>?)",
			Samples.Node::class.java to "raw (Node<$c, $c>..Node<*, *>?)")
		val node = context.components.classFinder.resolver!!.resolveClass(JavaClassRef(Samples.Node::class.java))!!
		// Node's F keeps the other parameter T as its upper bound.
		assertEquals("[(T..T?)]", node.getParameters()[1].getUpperBounds().toString())
		fun list(vararg args: Type) = object : ParameterizedType {
			override fun getRawType() = List::class.java
			override fun getOwnerType() = null
			override fun getActualTypeArguments() = arrayOf(*args)
		}
		val e = "[Error type: Missed type argument for type parameter E]"
		// Two arguments for List's single parameter become an error type, while no arguments read
		// as a star.
		rows(list(String::class.java, String::class.java) to "(MutableList<$e>..List<$e>?)", list() to "(MutableList<*>..List<*>?)")
	}

	@Test
	fun arrays() {
		rows("p" to "(IntArray..IntArray?)", "q" to "(Array<(String..String?)>..Array<out (String..String?)>?)",
			"r" to "(Array<(T..T?)>..Array<out (T..T?)>?)", "s" to "(MutableList<(IntArray..IntArray?)>..List<(IntArray..IntArray?)>?)")
		// In annotation mode arrays come out plain, without flexible bounds.
		rows(IntArray::class.java to "IntArray", Array<String>::class.java to "Array<String>", a = ann)
		val vararg = JavaTypeRef.of(Array<String>::class.java) as JavaArrayTypeRef
		// The true flag makes the element variance out.
		assertEquals("Array<out String>", holder.transformArrayType(vararg, ann, true).toString())
		class Local
		fails(AssertionError::class.java, "Class type should have a FQ name: " + Local::class.java.name) { of(Array<Local>::class.java) }
	}

	@Test
	fun annotationParameters() {
		val m = Samples.Ann::class.java
		// Annotation mode maps Class to KClass, inside arrays as well.
		rows(m.getMethod("one").genericReturnType to "KClass<*>", m.getMethod("text").genericReturnType to "String",
			m.getMethod("classes").genericReturnType to "Array<KClass<out (Number..Number?)>>",
			Class::class.java to "raw (KClass<Any>..KClass<*>)", a = ann)
		// Outside annotation mode Class stays Class.
		rows("t" to "(Class<*>..Class<*>?)")
		// A Type of no known kind fails, naming its toString.
		fails(IllegalStateException::class.java, "Type not found: Custom") { of(object : Type { override fun toString() = "Custom" }) }
	}

	@Test
	fun supertypes() {
		val s = attrs(usage = TypeUsageKind.SUPERTYPE)
		val list = ArrayList::class.java
		// Supertype usage keeps ArrayList's own E and gives non-flexible results; raw forms get
		// Any? or Any arguments.
		rows(list.genericSuperclass to "AbstractList<(E..E?)>", list.genericInterfaces[0] to "MutableList<(E..E?)>",
			Comparable::class.java to "raw (Comparable<Any?>..Comparable<Any?>)",
			list to "raw (ArrayList<(Any..Any?)>..ArrayList<(Any..Any?)>)", a = s)
		assertEquals("AbstractList<[Error type: Unresolved java class E]>", of(list.genericSuperclass, s, none))
	}

	@Test
	fun typeUseAnnotations() {
		val tag = "@unnamed.Samples.Tag"
		val nullable = "@org.jspecify.annotations.Nullable"
		fun check(name: String, type: String, annotations: String, argument: Boolean = false) {
			val t = holder.transformJavaType(JavaTypeRef.of(field(name).annotatedType), attrs())!!
			assertEquals(type, t.toString())
			// With argument set, annotations are read from the first type argument of the lower
			// bound instead of from the whole type.
			val read = if (argument) (t as RawFlexibleType).lowerBound.arguments[0].type!! else t
			assertEquals(annotations, read.getAnnotations().toList().toString())
		}
		check("u", "(String..String?)", "[$tag]")
		check("v", "(IntArray..IntArray?)", "[$tag]")
		// Nullable on a wildcard is kept on the argument; Tag on the wildcard in y is not kept,
		// while Tag on the super bound in x is.
		check("w", "(MutableList<out (Number..Number?)>..List<(Number..Number?)>?)", "[$nullable]", true)
		check("x", "(MutableList<in (String..String?)>..MutableList<in (String..String?)>?)", "[$tag, $nullable]", true)
		check("y", "(MutableList<out (Number..Number?)>..List<(Number..Number?)>?)", "[]", true)
		check("z", "(MutableList<*>..List<*>?)", "[]")
		// A null context fails on a cast.
		fails(NullPointerException::class.java, "null cannot be cast to non-null type unnamed.ResolverContext") {
			of(String::class.java, h = MultiTaskHolder(null, TypeParameterResolver { null }))
		}
	}
}
