package retrofit2.adapter.rxjava2;

import com.alrolia.exception.APPException;
import com.alrolia.network.APICodeException;

public class AJZAPIException extends APPException implements APICodeException {

    /**
     * Server result code, or one set by AJZObservable: 403, 10000, -1 or an HTTP status.
     */
    private int code;

    /**
     * 自定义异常
     *
     * @param code    异常码
     * @param message 异常文本
     */
    public AJZAPIException(int code, String message) {
        // The same text is passed for both superclass arguments.
        super(message, message);
        this.code = code;
    }

    /**
     * 自定义异常
     *
     * @param code    异常码
     * @param message 异常文本
     * @param cause   异常引起
     */
    public AJZAPIException(int code, String message, Throwable cause) {
        super(message, message, cause);
        this.code = code;
    }

    @Override
    public int getCode() {
        return code;
    }
}
