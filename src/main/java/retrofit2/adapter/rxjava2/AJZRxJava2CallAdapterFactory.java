/*
 * Picks AJZRxJava2CallAdapter for service methods that return Completable, Single or Observable.
 * For any other return type it returns null, so Retrofit moves on to its next factory.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class AJZRxJava2CallAdapterFactory extends CallAdapter.Factory {

    public static AJZRxJava2CallAdapterFactory create() {
        return new AJZRxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations,
                               Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);

        if (rawType == Completable.class) {
            // Completable is not parameterized (which is what the rest of this method deals with) so it
            // can only be created with a single configuration.
            return new AJZRxJava2CallAdapter<>(rawType, Object.class);
        }

        boolean isSingle = rawType == Single.class;
        if (rawType != Observable.class && !isSingle) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            // A raw Observable or Single with no type argument is treated as carrying Object.
            return new AJZRxJava2CallAdapter<>(rawType, Object.class);
        }

        // Reads the element type, taking the upper bound of a wildcard: Single<? extends User>
        // gives User, which the adapter then wraps as AJZResponse<User>.
        Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);

        return new AJZRxJava2CallAdapter<>(rawType, observableType);
    }
}
