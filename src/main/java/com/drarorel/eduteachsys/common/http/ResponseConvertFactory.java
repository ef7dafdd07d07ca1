/*
 * Supplies Retrofit with converters for request and response bodies, all of which share one Gson
 * instance. Both factory methods look up a Gson TypeAdapter for the exact declared Type and wrap
 * it in a custom converter. Neither method ever returns null, so this factory claims every type.
 * Any converter factory registered after it on the same Retrofit is therefore never consulted.
 */
package com.drarorel.eduteachsys.common.http;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import io.reactivex.annotations.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * @description: 自定义转换器工厂
 **/
public class ResponseConvertFactory extends Converter.Factory {
    public static ResponseConvertFactory create() {
        return create(new Gson());
    }

    private final Gson gson;

    private ResponseConvertFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Rejects a null Gson at build time, so the converters never hold a null instance; the
     * no-argument create passes a default Gson.
     */
    public static ResponseConvertFactory create(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new ResponseConvertFactory(gson);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // TypeToken.get keeps generic arguments, so a type such as List<String> gets an adapter
        // for its element type as well.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonRequestBodyConverter<>(gson, adapter);
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new CustomGsonResponseBodyConverter<>(gson, adapter);
    }

}
