package retrofit.converter.guava;

import com.google.common.base.Optional;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
    public final Converter<ResponseBody, T> delegate;

    public OptionalConverter(Converter<ResponseBody, T> converter) {
        this.delegate = converter;
    }

    @Override // retrofit2.Converter
    public final Optional<T> convert(ResponseBody responseBody) throws IOException {
        // IOExceptions from the delegate pass straight through. Only its result is handed to
        // Optional.fromNullable.
        return Optional.fromNullable(this.delegate.convert(responseBody));
    }
}
