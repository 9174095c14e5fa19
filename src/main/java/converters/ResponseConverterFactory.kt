package converters

import com.belnonex.evmelix.api.connection.converter.XmlResponse
import java.lang.reflect.Type
import okhttp3.RequestBody
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Requests always use the default factory; only response parsing switches to XML, per call.
 */
class ResponseConverterFactory : Converter.Factory() {

    private val defaultFactory = qt.a_2.f()
    /**
     * XML parsing honours converter annotations on model classes through AnnotationStrategy.
     */
    private val xmlFactory = rt.a_2.f(Persister(AnnotationStrategy()))

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? =
        defaultFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)

    // Calls annotated with @XmlResponse are read as XML, all others by the default factory.
    override fun d(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): Converter<*, *>? {
        // Only the presence of @XmlResponse matters; its values are not read.
        val xmlResponse = annotations.firstOrNull { it.annotationClass == XmlResponse::class }
        val factory: Converter.Factory =
            if (xmlResponse != null) xmlFactory ?: defaultFactory else defaultFactory
        return factory.d(type, annotations, retrofit)
    }
}
