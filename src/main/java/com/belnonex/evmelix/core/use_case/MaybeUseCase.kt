/*
 * Narrows UseCase to calls whose result is a Maybe, possibly empty, of Entity.
 */
package com.belnonex.evmelix.core.use_case

import io.reactivex.Maybe

interface MaybeUseCase<Entity> : UseCase<Maybe<Entity>>
