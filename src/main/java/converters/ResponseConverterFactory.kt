/*
 * Retrofit converter factory that hands every request body to the default factory and chooses the
 * response converter per call, using Simple XML only for calls tagged @XmlResponse.
 */
package converters

import com.belnonex.evmelix.api.connection.apiclient.GsonConverterFactory
import com.belnonex.evmelix.api.connection.converter.XmlResponse
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

class ResponseConverterFactory : Converter.Factory() {

    private val defaultFactory = GsonConverterFactory()
    private val xmlFactory = SimpleXmlConverterFactory.create(Persister(AnnotationStrategy()))

    /**
     * There is no XML path for requests; annotations never change which factory serializes the
     * body.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        defaultFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    // Calls annotated with @XmlResponse are read as XML, all others by the default factory.
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // Matches by annotation class, so any @XmlResponse on the service method selects XML
        // whatever its attribute values.
        val xmlResponse = annotations.firstOrNull { it.annotationClass == XmlResponse::class }
        val factory: Converter.Factory =
            if (xmlResponse != null) xmlFactory ?: defaultFactory else defaultFactory
        // Whatever the chosen factory returns is passed back unchanged, including null, which lets
        // Retrofit move on to the next registered factory.
        return factory.responseBodyConverter(type, annotations, retrofit)
    }
}
