/*
 * The Presenter methods return nothing, so a caller hands over a record and does not wait. The
 * Provider methods return a Single that carries the host's reply as an untyped Object.
 */
package com.alrolia.report_dataprogram.interfaces;

import com.alrolia.report_dataprogram.bean.ReportParamsBodyVO;

import io.reactivex.Single;

/**
 * Uploads to the data host: records (reports) and log entries.
 */
public interface IAPIDataContract {

    interface Presenter {
        void submitReport(ReportParamsBodyVO dataParamsBodyVO);

        void submitLog(ReportParamsBodyVO dataParamsBodyVO);
    }

    interface Provider {
        Single<Object> uploadReport(ReportParamsBodyVO dataParamsBodyVO);

        Single<Object> uploadLog(ReportParamsBodyVO dataParamsBodyVO);
    }
}
