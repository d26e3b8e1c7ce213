/*
 * Lets Retrofit services declare Guava Optional response types. The factory wraps the converter
 * for the Optional's type argument in an OptionalConverter. Returning null for any other raw type
 * lets Retrofit try its next factory.
 */
package retrofit.converter.guava;

import com.google.common.base.Optional;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GuavaOptionalConverterFactory extends Converter.Factory {
    @Override // retrofit2.Converter.Factory
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (Converter.Factory.getRawType(type) != Optional.class) {
            return null;
        }
        // Index 0 is Optional's single type argument, so for Optional<? extends User> the
        // converter for User is looked up with the same annotations.
        return new OptionalConverter(retrofit.responseBodyConverter(Converter.Factory.getParameterUpperBound(0, (ParameterizedType) type), annotations));
    }
}
