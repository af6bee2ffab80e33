/*
 * Wraps a value that arrives as a JSON string containing more JSON. The @JsonAdapter annotation
 * makes Gson use the nested Factory for every JsonTo field. The factory finds the adapter for T
 * and parses the inner string with it. The raw string is kept so that writing reproduces it
 * unchanged.
 */
package com.alrolia.enhance.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A field whose JSON value is a string holding more JSON, read as T: the string is parsed when the
 * bean is. A null or empty string gives a null value.
 */
@JsonAdapter(JsonTo.Factory.class)
public final class JsonTo<T> {

    /**
     * The inner text exactly as read, which write sends back as one JSON string.
     */
    private final String json;
    private final T value;

    private JsonTo(String json, T value) {
        this.json = json;
        this.value = value;
    }

    public T get() {
        return value;
    }

    /** Reads JsonTo&lt;T&gt; fields for any T. */
    public static final class Factory implements TypeAdapterFactory {
        /**
         * The casts hold because the annotation routes only JsonTo types to this factory.
         */
        @Override
        @SuppressWarnings("unchecked")
        public <A> TypeAdapter<A> create(Gson gson, TypeToken<A> typeToken) {
            Type type = typeToken.getType();
            // A raw JsonTo without a type argument reads the inner JSON as Object, giving Gson's
            // default maps, lists, strings, numbers and booleans.
            Type valueType = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            // Looked up once, when Gson asks the factory for this field type, and then reused for
            // every value.
            TypeAdapter<Object> valueAdapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(valueType));
            return (TypeAdapter<A>) new TypeAdapter<JsonTo<Object>>() {
                @Override
                public void write(JsonWriter out, JsonTo<Object> jsonTo) throws IOException {
                    if (jsonTo == null) {
                        out.nullValue();
                    } else {
                        out.value(jsonTo.json);
                    }
                }

                @Override
                public JsonTo<Object> read(JsonReader in) throws IOException {
                    // A JSON null gives a null JsonTo, not a JsonTo that holds null; only an empty
                    // string gives the latter.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    // nextString also accepts a bare number and returns its text; an object or an
                    // array here throws.
                    String json = in.nextString();
                    // The string "{\"a\":1}" becomes a JsonTo whose json is {"a":1} and whose
                    // get() is T parsed from it. Malformed inner JSON fails the whole bean's
                    // parse.
                    return new JsonTo<>(json, json.isEmpty() ? null : valueAdapter.fromJson(json));
                }
            };
        }
    }
}
