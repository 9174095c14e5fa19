/*
 * Declares one method that converts a value of the Response type into the Entity type.
 */
package com.belnonex.evmelix.api.response.entity_response_transformer

interface ResponseTransformer<Response, Entity> {
    fun transform(response: Response): Entity
}
