package app.analytics4

import provider.CachedParamsProvider
import provider.CategorySearchProvider
import analytics3.ActionParameters
import analytics3.ActionParametersProvider
import io.reactivex.rxjava3.core.Single

/**
 * Supplies action parameters, preferring the cached provider's result when one is set.
 * Instances of the same subclass are equal.
 */
abstract class UseCase {

    private var paramsProvider: CategorySearchProvider<ActionParameters> = ActionParametersProvider()
    private var cachedProvider: CachedParamsProvider? = null

    /**
     * Returns the cached provider's result when it gives one; otherwise it wraps a call to
     * paramsProvider in Single.fromCallable.
     */
    open fun execute(): Single<ActionParameters> {
        // When no cached provider is set, the fallback is used directly, without trying the cache
        // first.
        return if (cachedProvider == null) {
            Single.fromCallable {
                // The field is read inside the lambda, so a provider swapped in by
                // setParamsProvider before the block runs is the one used.
                paramsProvider.get()
            }
        } else {
            // A safe call is needed here because cachedProvider is a mutable property and cannot
            // be smart-cast after the null check above. It also covers a provider that returns
            // null, which falls through to the same fallback as the branch above.
            cachedProvider?.get()
                ?: Single.fromCallable {
                    paramsProvider.get()
                }
        }
    }

    /**
     * Returns this so setters can be chained; the default is a fresh ActionParametersProvider per
     * instance.
     */
    fun setParamsProvider(paramsProvider: CategorySearchProvider<ActionParameters>): UseCase {
        this.paramsProvider = paramsProvider
        return this
    }

    /**
     * A cached provider, once set, stays set: there is no way to clear it back to null.
     */
    fun setCachedProvider(cachedProvider: CachedParamsProvider): UseCase {
        this.cachedProvider = cachedProvider
        return this
    }

    /**
     * Equality depends on the runtime class alone. The providers are ignored, so two instances of
     * one variant with different providers compare equal.
     */
    override fun equals(other: Any?): Boolean {

        // A shortcut for the same reference, which would also pass the name check below.
        if (this === other) return true

        if (other == null) {
            return false
        }

        // Compares simple names, not classes. Nested classes with the same short name under
        // different outer classes would count as equal here.
        return !(other.javaClass.simpleName != javaClass.simpleName)

    }

    /**
     * Instances of one variant share a hash because they share a class, which matches the equality
     * rule for those instances.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

    /**
     * Each variant adds no state or behaviour. It exists only as a distinct class, so equality and
     * hashing tell the variants apart.
     */
    class UseCaseVariant001 : UseCase()

    class UseCaseVariant002 : UseCase()

    class UseCaseVariant003 : UseCase()

    class UseCaseVariant004 : UseCase()

    class UseCaseVariant005 : UseCase()

    class UseCaseVariant006 : UseCase()

    class UseCaseVariant007 : UseCase()

    class UseCaseVariant008 : UseCase()

    class UseCaseVariant009 : UseCase()

    class UseCaseVariant010 : UseCase()

    class UseCaseVariant011 : UseCase()

    class UseCaseVariant012 : UseCase()

    class UseCaseVariant013 : UseCase()

    class UseCaseVariant014 : UseCase()

    class UseCaseVariant015 : UseCase()

    class UseCaseVariant016 : UseCase()

    class UseCaseVariant017 : UseCase()

    class UseCaseVariant018 : UseCase()

    class UseCaseVariant019 : UseCase()

    class UseCaseVariant020 : UseCase()

    class UseCaseVariant021 : UseCase()

    class UseCaseVariant022 : UseCase()

    class UseCaseVariant023 : UseCase()

    class UseCaseVariant024 : UseCase()

    class UseCaseVariant025 : UseCase()

    class UseCaseVariant026 : UseCase()

    class UseCaseVariant027 : UseCase()

    class UseCaseVariant028 : UseCase()

    class UseCaseVariant029 : UseCase()

    class UseCaseVariant030 : UseCase()

    class UseCaseVariant031 : UseCase()

    class UseCaseVariant032 : UseCase()

    class UseCaseVariant033 : UseCase()

    class UseCaseVariant034 : UseCase()

    class UseCaseVariant035 : UseCase()

    class UseCaseVariant036 : UseCase()

    class UseCaseVariant037 : UseCase()

    class UseCaseVariant038 : UseCase()

    class UseCaseVariant039 : UseCase()

    class UseCaseVariant040 : UseCase()

    class UseCaseVariant041 : UseCase()

    class UseCaseVariant042 : UseCase()

    class UseCaseVariant043 : UseCase()

    class UseCaseVariant044 : UseCase()

    class UseCaseVariant045 : UseCase()

    class UseCaseVariant046 : UseCase()

    class UseCaseVariant047 : UseCase()

    class UseCaseVariant048 : UseCase()

    class UseCaseVariant049 : UseCase()

    class UseCaseVariant050 : UseCase()

    class UseCaseVariant051 : UseCase()

    class UseCaseVariant052 : UseCase()

    class UseCaseVariant053 : UseCase()

    class UseCaseVariant054 : UseCase()

    class UseCaseVariant055 : UseCase()

    class UseCaseVariant056 : UseCase()

    class UseCaseVariant057 : UseCase()

    class UseCaseVariant058 : UseCase()

    class UseCaseVariant059 : UseCase()

    class UseCaseVariant060 : UseCase()

    class UseCaseVariant061 : UseCase()

    class UseCaseVariant062 : UseCase()

    class UseCaseVariant063 : UseCase()

    class UseCaseVariant064 : UseCase()

    class UseCaseVariant065 : UseCase()

    class UseCaseVariant066 : UseCase()

    class UseCaseVariant067 : UseCase()

    class UseCaseVariant068 : UseCase()

    class UseCaseVariant069 : UseCase()

    class UseCaseVariant070 : UseCase()

    class UseCaseVariant071 : UseCase()

    class UseCaseVariant072 : UseCase()

    class UseCaseVariant073 : UseCase()

    class UseCaseVariant074 : UseCase()

    class UseCaseVariant075 : UseCase()

    class UseCaseVariant076 : UseCase()

    class UseCaseVariant077 : UseCase()

    class UseCaseVariant078 : UseCase()

    class UseCaseVariant079 : UseCase()

    class UseCaseVariant080 : UseCase()

    class UseCaseVariant081 : UseCase()

    class UseCaseVariant082 : UseCase()

    class UseCaseVariant083 : UseCase()

    class UseCaseVariant084 : UseCase()

    class UseCaseVariant085 : UseCase()

    class UseCaseVariant086 : UseCase()

    class UseCaseVariant087 : UseCase()

    class UseCaseVariant088 : UseCase()

    class UseCaseVariant089 : UseCase()

    class UseCaseVariant090 : UseCase()

    class UseCaseVariant091 : UseCase()

    class UseCaseVariant092 : UseCase()

    class UseCaseVariant093 : UseCase()

    class UseCaseVariant094 : UseCase()

    class UseCaseVariant095 : UseCase()

    class UseCaseVariant096 : UseCase()

    class UseCaseVariant097 : UseCase()

    class UseCaseVariant098 : UseCase()

    class UseCaseVariant099 : UseCase()

    class UseCaseVariant100 : UseCase()

    class UseCaseVariant101 : UseCase()

    class UseCaseVariant102 : UseCase()

    class UseCaseVariant103 : UseCase()

    class UseCaseVariant104 : UseCase()

    class UseCaseVariant105 : UseCase()

    class UseCaseVariant106 : UseCase()

    class UseCaseVariant107 : UseCase()

    class UseCaseVariant108 : UseCase()

    class UseCaseVariant109 : UseCase()

    class UseCaseVariant110 : UseCase()

    class UseCaseVariant111 : UseCase()

    class UseCaseVariant112 : UseCase()

    class UseCaseVariant113 : UseCase()

    class UseCaseVariant114 : UseCase()

    class UseCaseVariant115 : UseCase()

    class UseCaseVariant116 : UseCase()

    class UseCaseVariant117 : UseCase()

    class UseCaseVariant118 : UseCase()

    class UseCaseVariant119 : UseCase()

    class UseCaseVariant120 : UseCase()

    class UseCaseVariant121 : UseCase()

    class UseCaseVariant122 : UseCase()

    class UseCaseVariant123 : UseCase()

    class UseCaseVariant124 : UseCase()

    class UseCaseVariant125 : UseCase()

    class UseCaseVariant126 : UseCase()

    class UseCaseVariant127 : UseCase()

    class UseCaseVariant128 : UseCase()

    class UseCaseVariant129 : UseCase()

    class UseCaseVariant130 : UseCase()

    class UseCaseVariant131 : UseCase()

    class UseCaseVariant132 : UseCase()

    class UseCaseVariant133 : UseCase()

    class UseCaseVariant134 : UseCase()

    class UseCaseVariant135 : UseCase()

    class UseCaseVariant136 : UseCase()

    class UseCaseVariant137 : UseCase()

    class UseCaseVariant138 : UseCase()

    class UseCaseVariant139 : UseCase()

    class UseCaseVariant140 : UseCase()

    class UseCaseVariant141 : UseCase()

    class UseCaseVariant142 : UseCase()

    class UseCaseVariant143 : UseCase()

    class UseCaseVariant144 : UseCase()

    class UseCaseVariant145 : UseCase()

    class UseCaseVariant146 : UseCase()

    class UseCaseVariant147 : UseCase()

    class UseCaseVariant148 : UseCase()

    class UseCaseVariant149 : UseCase()

    class UseCaseVariant150 : UseCase()

    class UseCaseVariant151 : UseCase()

    class UseCaseVariant152 : UseCase()

    class UseCaseVariant153 : UseCase()

    class UseCaseVariant154 : UseCase()

    class UseCaseVariant155 : UseCase()

    class UseCaseVariant156 : UseCase()

    class UseCaseVariant157 : UseCase()

    class UseCaseVariant158 : UseCase()

    class UseCaseVariant159 : UseCase()

    class UseCaseVariant160 : UseCase()

    class UseCaseVariant161 : UseCase()

    class UseCaseVariant162 : UseCase()

    class UseCaseVariant163 : UseCase()

    class UseCaseVariant164 : UseCase()

    class UseCaseVariant165 : UseCase()

    class UseCaseVariant166 : UseCase()

    class UseCaseVariant167 : UseCase()

    class UseCaseVariant168 : UseCase()

    class UseCaseVariant169 : UseCase()

    class UseCaseVariant170 : UseCase()

    class UseCaseVariant171 : UseCase()

    class UseCaseVariant172 : UseCase()

    class UseCaseVariant173 : UseCase()

    class UseCaseVariant174 : UseCase()

    class UseCaseVariant175 : UseCase()

    class UseCaseVariant176 : UseCase()

    class UseCaseVariant177 : UseCase()

    class UseCaseVariant178 : UseCase()

    class UseCaseVariant179 : UseCase()

    class UseCaseVariant180 : UseCase()

    class UseCaseVariant181 : UseCase()

    class UseCaseVariant182 : UseCase()

    class UseCaseVariant183 : UseCase()

    class UseCaseVariant184 : UseCase()

    class UseCaseVariant185 : UseCase()

    class UseCaseVariant186 : UseCase()

    class UseCaseVariant187 : UseCase()

    class UseCaseVariant188 : UseCase()

    class UseCaseVariant189 : UseCase()

    class UseCaseVariant190 : UseCase()

    class UseCaseVariant191 : UseCase()

    class UseCaseVariant192 : UseCase()

    class UseCaseVariant193 : UseCase()

    class UseCaseVariant194 : UseCase()

    class UseCaseVariant195 : UseCase()

    class UseCaseVariant196 : UseCase()

    class UseCaseVariant197 : UseCase()

    class UseCaseVariant198 : UseCase()

    class UseCaseVariant199 : UseCase()

    class UseCaseVariant200 : UseCase()

    class UseCaseVariant201 : UseCase()

    class UseCaseVariant202 : UseCase()

    class UseCaseVariant203 : UseCase()

    class UseCaseVariant204 : UseCase()

    class UseCaseVariant205 : UseCase()

    class UseCaseVariant206 : UseCase()

    class UseCaseVariant207 : UseCase()

    class UseCaseVariant208 : UseCase()

    class UseCaseVariant209 : UseCase()

    class UseCaseVariant210 : UseCase()

    class UseCaseVariant211 : UseCase()

    class UseCaseVariant212 : UseCase()

    class UseCaseVariant213 : UseCase()

    class UseCaseVariant214 : UseCase()

    class UseCaseVariant215 : UseCase()

    class UseCaseVariant216 : UseCase()

    class UseCaseVariant217 : UseCase()

    class UseCaseVariant218 : UseCase()

    class UseCaseVariant219 : UseCase()

    class UseCaseVariant220 : UseCase()

    class UseCaseVariant221 : UseCase()

    class UseCaseVariant222 : UseCase()

    class UseCaseVariant223 : UseCase()

    class UseCaseVariant224 : UseCase()

    class UseCaseVariant225 : UseCase()

    class UseCaseVariant226 : UseCase()

    class UseCaseVariant227 : UseCase()

    class UseCaseVariant228 : UseCase()

    class UseCaseVariant229 : UseCase()

    class UseCaseVariant230 : UseCase()

    class UseCaseVariant231 : UseCase()

    class UseCaseVariant232 : UseCase()

    class UseCaseVariant233 : UseCase()

    class UseCaseVariant234 : UseCase()

    class UseCaseVariant235 : UseCase()

    class UseCaseVariant236 : UseCase()

    class UseCaseVariant237 : UseCase()

    class UseCaseVariant238 : UseCase()

    class UseCaseVariant239 : UseCase()

    class UseCaseVariant240 : UseCase()

    class UseCaseVariant241 : UseCase()

    class UseCaseVariant242 : UseCase()

    class UseCaseVariant243 : UseCase()

    class UseCaseVariant244 : UseCase()

    class UseCaseVariant245 : UseCase()

    class UseCaseVariant246 : UseCase()

    class UseCaseVariant247 : UseCase()

    class UseCaseVariant248 : UseCase()

    class UseCaseVariant249 : UseCase()

    class UseCaseVariant250 : UseCase()

    class UseCaseVariant251 : UseCase()

    class UseCaseVariant252 : UseCase()

    class UseCaseVariant253 : UseCase()

    class UseCaseVariant254 : UseCase()

    class UseCaseVariant255 : UseCase()

    class UseCaseVariant256 : UseCase()

    class UseCaseVariant257 : UseCase()

    class UseCaseVariant258 : UseCase()

    class UseCaseVariant259 : UseCase()

    class UseCaseVariant260 : UseCase()

    class UseCaseVariant261 : UseCase()

    class UseCaseVariant262 : UseCase()

    class UseCaseVariant263 : UseCase()

    class UseCaseVariant264 : UseCase()

    class UseCaseVariant265 : UseCase()

    class UseCaseVariant266 : UseCase()

    class UseCaseVariant267 : UseCase()

    class UseCaseVariant268 : UseCase()
}
