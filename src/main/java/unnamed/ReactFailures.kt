package unnamed

/** Failures that end the calling function: each throws IllegalStateException. */
object ReactFailures {
	fun reactContextLost(): Nothing = throw IllegalStateException("The react context has been lost")

	fun fail(message: String): Nothing = throw IllegalStateException(message)
}
