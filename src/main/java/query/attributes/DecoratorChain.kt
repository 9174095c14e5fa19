/*
 * Collects attribute providers in insertion order and combines their results through
 * Attributes.add on each get. add, addDecorator and decorate are aliases of addProvider, and each
 * returns the chain so calls can be chained.
 */
package query.attributes

import provider.CategorySearchProvider

class DecoratorChain() : CategorySearchProvider<Attributes> {
    private val providers: MutableList<CategorySearchProvider<Attributes>> = mutableListOf()
    fun addProvider(provider: CategorySearchProvider<Attributes>): DecoratorChain {
        providers.add(provider)
        return this
    }

    fun add(provider: CategorySearchProvider<Attributes>): DecoratorChain = addProvider(provider)

    fun addDecorator(provider: CategorySearchProvider<Attributes>): DecoratorChain = addProvider(provider)

    fun decorate(provider: CategorySearchProvider<Attributes>): DecoratorChain = addProvider(provider)

    override fun get(): Attributes {
        // Starts empty, so a chain with no providers returns an empty set.
        var attributes = Attributes()
        providers.forEach {
            attributes = attributes.add(it.get())
        }
        return attributes
    }

}
