package com.alrolia.home.interfaces;

import com.alrolia.commonbase.interfaces.IRxLifecycleView;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

/**
 * Update contract: check for a version, download it with progress reporting, then install the
 * file.
 */
public interface IUpdateContract {

    interface View
            extends IRxLifecycleView {

        void showDownloadProgress();

        /** progress is the fraction received so far. */
        void updateDownloadProgress(float progress);

        void onDownloadComplete(File apk);

        void showUpdateFailureContinue();

        void showUpdateFailureFinish();

        void showUpdateRequired(String message);

        void showUpdateExpired(String message);
    }

    interface Presenter {

        void installApk(File file);

        void downloadApk();

        void checkUpdate();
    }

    interface Provider {

        Single<UpdateVO> fetchUpdateInfo();

        /**
         * Emits the downloaded File; progress goes to the listener rather than into the stream.
         */
        Observable<File> download(String url, DownloadProgressListener listener);
    }

    /** A version on offer: its text, where to download it, and whether it must or may be taken. */
    interface UpdateVO {

        String getMessage();

        String getUrl();

        boolean isUpdateRequired();

        boolean isVersionExpired();
    }

    interface DownloadProgressListener {

        /**
         * read is the amount received so far out of count.
         */
        void onProgress(long read, long count);
    }
}
