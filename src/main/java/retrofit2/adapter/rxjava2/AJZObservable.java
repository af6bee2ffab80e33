/*
 * Unwraps AJZResponse replies into their data and turns failures into AJZAPIException with a
 * localized message. subscribeActual stores the downstream observer and subscribes this object to
 * the source, so one object is both the Observable and the source's Observer. onNext checks the
 * code, onError classifies the throwable, and the completed flag lets only the first terminal
 * event through.
 */
package retrofit2.adapter.rxjava2;

import android.accounts.NetworkErrorException;
import android.app.Application;
import android.content.res.Resources;

import com.alrolia.ajzbase.utils.crash.report.CrashReport;
import com.alrolia.network.R;
import com.blankj.utilcode.util.Utils;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class AJZObservable<T> extends Observable<T> implements Observer<AJZResponse<T>> {

    private final Observable<AJZResponse<T>> source;
    private Observer<? super T> downstream;
    /**
     * Set by the first terminal event; after that, onComplete calls are dropped and errors go to
     * RxJavaPlugins.
     */
    private boolean completed;

    AJZObservable(Observable<AJZResponse<T>> source) {
        this.source = source;
    }

    @Override protected void subscribeActual(Observer<? super T> observer) {
        this.downstream = observer;
        this.completed = false;

        source.subscribe(this);
    }

    @Override public void onSubscribe(Disposable disposable) {
        this.downstream.onSubscribe(disposable);
    }

    public void onNext(AJZResponse<T> response) {
        handleResponse(response);
    }

    public void handleResponse(AJZResponse<T> response) {
        int code = response.getCode();
        // Code 0 is success, and only its data reaches downstream. A throw from downstream.onNext
        // is sent to onError, which classifies it like any source error.
        if (code == 0) {
            try {
                downstream.onNext(response.getData());
            } catch (Exception e) {
                onError(e);
            }
        } else {
            String errorMessage = getErrorMessage(code);
            // For example, code 2001 becomes an AJZAPIException whose message is the string
            // resource NETWORK_API_CODE_2001, or the default text if that resource does not exist.
            // onError then passes it through unchanged.
            onError(new AJZAPIException(code, errorMessage));
        }
    }

    @Override public void onComplete() {
        if (!completed) {
            completed = true;
            try {
                downstream.onComplete();
            } catch (Exception e) {
                onError(e);
            }
        }
    }

    @Override public void onError(Throwable error) {
        Throwable e;
        // networkErrors
        if ((error instanceof ConnectException)
                || (error instanceof SocketTimeoutException)
                || (error instanceof UnknownHostException)
                || (error instanceof NetworkErrorException)) {
            // Connection, timeout, unknown-host and network errors all report code 403 with its
            // message, and the original error is kept as the cause.
            String errorMessage = getErrorMessage(403);
            e = new AJZAPIException(403, errorMessage, error);
        }
        // http
        else if (error instanceof retrofit2.HttpException) {
            int code = ((retrofit2.HttpException) error).code();
            String errorMessage = getErrorMessage(403);
            e = new AJZAPIException(code, errorMessage, error);
        }
        // excepted
        else if (error instanceof AJZAPIException) {
            e = error;
        }
        // json error
        else if (error instanceof JsonParseException) {
            int code = 10000;
            String errorMessage = getErrorMessage(code);
            e = new AJZAPIException(code, errorMessage, error);
        }
        // undefined
        else {
            int code = -1;
            String errorMessage = getErrorMessage(code);
            e = new AJZAPIException(code, errorMessage, error);
        }

        if (!completed) {
            completed = true;
            try {
                // The mapped exception is logged before delivery. If logging or the downstream
                // throws, onError runs again with both errors combined. Because completed is
                // already true, that combination goes to RxJavaPlugins instead.
                CrashReport.logException(e);
                downstream.onError(e);
            } catch (Exception inner) {
                onError(new CompositeException(error, inner));
            }
        } else {
            // Fatal errors such as VirtualMachineError are rethrown; otherwise the raw, unmapped
            // error goes to the global RxJava handler.
            Exceptions.throwIfFatal(error);
            RxJavaPlugins.onError(error);
        }
    }

    private static String getErrorMessage(int code) {
        Application application = Utils.getApp();
        String packageName = application.getPackageName();
        // Builds a resource name from the code, so 403 gives NETWORK_API_CODE_403. getIdentifier
        // returns 0 when no such string exists, which selects NETWORK_API_CODE_DEFAULT.
        String codeKey = "NETWORK_API_CODE_" + code;

        Resources resources = application.getResources();
        int resId = resources.getIdentifier(codeKey, "string", packageName);
        return resId != 0
                ? application.getString(resId)
                : application.getString(R.string.NETWORK_API_CODE_DEFAULT);
    }
}
