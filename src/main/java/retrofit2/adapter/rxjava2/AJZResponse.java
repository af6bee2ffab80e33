/*
 * Reply wrapper filled by Gson: code 0 marks success to AJZObservable, which then passes data on,
 * and toString renders the wrapper back as JSON.
 */
package retrofit2.adapter.rxjava2;

import androidx.annotation.Keep;

import com.google.gson.Gson;

@Keep
public final class AJZResponse<T> {

    private int code;
    private T data;

    public T getData() {
        return data;
    }

    public void clearData() {
        this.data = null;
    }

    public int getCode() {
        return code;
    }

    @Override public String toString() {
        return new Gson().toJson(this);
    }
}
