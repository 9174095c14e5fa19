package api

import apiclient.ApiClientWrapper
import apiservice.ApiService
import servicefactory.ServiceFactory

/**
 * The returned service is untyped, so callers must cast it to the class the factory maps.
 */
fun ApiClientWrapper.createService(service: ApiService): Any = client().create(ServiceFactory.getServiceClass(service))
