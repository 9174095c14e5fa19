/*
 * Declares a parameterless use case whose operator invoke lets callers write useCase() for its
 * result.
 */
package com.belnonex.evmelix.core.use_case

interface UseCase<out Result> {
    operator fun invoke(): Result
}
