/*
 * Describes the generic type AJZResponse<X> at runtime, so Retrofit's converter parses each body
 * as the wrapper. For example, new AJZResponseType(User.class) means AJZResponse<User>, with no
 * owner type.
 */
package retrofit2.adapter.rxjava2;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class AJZResponseType implements ParameterizedType {

    private final Type[] typeArguments;

    AJZResponseType(Type... typeArguments) {
        this.typeArguments = typeArguments;
    }

    @Override public Type[] getActualTypeArguments() {
        return this.typeArguments;
    }

    @Override public Type getRawType() {
        return AJZResponse.class;
    }

    @Override public Type getOwnerType() {
        return null;
    }
}
