/*
 * Adapts a Retrofit call into an RxJava Observable, Single or Completable of the unwrapped data.
 * The call runs, its body is taken, AJZObservable unwraps the code and data, and subscription
 * moves to the io scheduler.
 */
package retrofit2.adapter.rxjava2;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

public final class AJZRxJava2CallAdapter<T> implements CallAdapter<AJZResponse<T>, Object> {

    private final Type responseType;
    private final Class rawType;

    public AJZRxJava2CallAdapter(Class rawType, Type type) {
        // Retrofit asks for AJZResponse<type>, so the converter parses the wrapper and the caller
        // sees only the type.
        this.responseType = new AJZResponseType(type);
        this.rawType = rawType;
    }

    @Override public Type responseType() {
        return responseType;
    }

    @Override public Object adapt(Call<AJZResponse<T>> call) {
        Observable<Response<AJZResponse<T>>> responseObservable = new CallExecuteObservable<>(call);
        Observable<AJZResponse<T>> observable = new BodyObservable<>(responseObservable);

        Observable<T> ajzObservable = new AJZObservable<>(observable);
        // The call executes synchronously when subscribed, so subscribing on io keeps the request
        // off the caller's thread.
        Observable<T> scheduledObservable = ajzObservable.subscribeOn(Schedulers.io());

        Object adapted;
        if (rawType == Completable.class) {
            adapted = scheduledObservable.ignoreElements();
        } else if (rawType == Single.class) {
            adapted = scheduledObservable.singleOrError();
        } else {
            adapted = scheduledObservable;
        }
        return adapted;
    }
}
