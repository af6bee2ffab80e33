/*
 * Fans log messages out to registered printers. The static helpers wrap throwables or objects as
 * warning-level messages and push them into a serialized subject. That subject's only subscriber
 * hands each message to every printer on RxJava's single scheduler. Printers are told when they
 * are added or removed, and an equal printer is never registered twice.
 */
package com.alrolia.utils;

import android.util.Log;

import com.alrolia.utils.logger.LoggerMsg;
import com.alrolia.utils.logger.LoggerPrinter;
import com.alrolia.utils.logger.msg.ObjectsLoggerMsg;
import com.alrolia.utils.logger.msg.ThrowableLoggerMsg;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public enum Logger {

    INSTANCE;

    private final List<LoggerPrinter> mLoggerPrinters = new ArrayList<>();
    private final Subject<LoggerMsg> mLoggerMsgSubject;

    Logger() {
        // toSerialized lets log be called from several threads at once.
        // observeOn(Schedulers.single()) then prints on one thread in emission order.
        mLoggerMsgSubject = PublishSubject.<LoggerMsg>create().toSerialized();
        mLoggerMsgSubject.observeOn(Schedulers.single())
                .subscribe(new Consumer<LoggerMsg>() {
                    @Override
                    public void accept(LoggerMsg loggerMsg) {
                        for (LoggerPrinter printer : mLoggerPrinters) {
                            printer.print(loggerMsg);
                        }
                    }
                });
    }

    public void removePrinter(LoggerPrinter printer) {
        // onRemoved runs only when a printer equal to the argument was actually registered.
        if (mLoggerPrinters.remove(printer)) {
            printer.onRemoved();
        }
    }

    public void addPrinter(LoggerPrinter printer) {
        // contains uses equals, so an equal printer is not added a second time and onAdded fires
        // only once.
        if (!mLoggerPrinters.contains(printer)) {
            mLoggerPrinters.add(printer);
            printer.onAdded();
        }
    }

    public boolean hasPrinters() {
        return !mLoggerPrinters.isEmpty();
    }

    /**
     * The subject is a PublishSubject, so messages sent while no printer is registered are lost
     * and are not replayed to printers added later.
     */
    public static void log(LoggerMsg msg) {
        INSTANCE.mLoggerMsgSubject.onNext(msg);
    }

    /**
     * The argument is returned so a caller can log and throw in one expression, as in throw
     * Logger.logThrowable(e).
     */
    public static <T extends Throwable> T logThrowable(T throwable) {
        log(new ThrowableLoggerMsg(Log.WARN, throwable));
        return throwable;
    }

    public static void logObjects(Object... objects) {
        log(new ObjectsLoggerMsg(Log.WARN, objects));
    }
}
