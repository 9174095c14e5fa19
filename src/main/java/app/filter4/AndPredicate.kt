package app.filter4

/**
 * Despite its name this is an OR: any single match is enough, and with no predicates it never
 * matches.
 */
internal class AndPredicate(vararg predicates:Predicate<Any?>):Predicate<Any?> {
    private val predicates=predicates.toList()

    // Matches as soon as any one of the predicates matches.
    override fun test(path: Any?): Boolean = predicates.any { predicate ->
        predicate.test(path)
    }
}
