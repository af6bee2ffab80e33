/*
 * Provides update checks and APK downloads from an FTP server, for the "dev" update mode. Both
 * operations share one FTPClient, which connectIfNeeded connects lazily, and they run on a
 * single-thread scheduler so its commands never overlap. fetchUpdateInfo picks the newest entry
 * two directory levels under a fixed root. It reports the result as "expired" when that path
 * differs from the last URL stored after a download completes. download stores the file in a cache
 * file and records that URL on completion.
 */
package com.alrolia.home.provider;

import com.alrolia.ajzbase.utils.Caches;
import com.alrolia.ajzbase.utils.sp.DeveloperSP;
import com.alrolia.home.interfaces.IUpdateContract;
import com.blankj.utilcode.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executors;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class FTPUpdateProvider implements IUpdateContract.Provider {

    /** The client takes one command at a time, and a start checks twice (create, resume): one thread runs them in turn. */
    private static final Scheduler FTP_THREAD = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * This client is per instance and shared by download and fetchUpdateInfo. Once connected, it
     * is reused until it reports being disconnected.
     */
    private FTPClient ftpClient = new FTPClient();

    private void connectIfNeeded() throws IOException {
        if (!ftpClient.isConnected()) {
            ftpClient.connect(DeveloperSP.getFtpHost(), DeveloperSP.getFtpPort());
            // Login is anonymous, and binary mode is set so the APK bytes are transferred
            // unchanged.
            ftpClient.login("anonymous", "");
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
        }
    }

    @Override
    public Observable<File> download(final String url, final IUpdateContract.DownloadProgressListener listener) {
        return Observable
                .just(url)
                .subscribeOn(FTP_THREAD)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws IOException {
                        connectIfNeeded();
                        return s;
                    }
                })
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String url) throws IOException {
                        // The same cache file is used every time, and the FileOutputStream
                        // truncates it, so each download replaces the last one.
                        File file = Caches.getCacheFile("UPDATE_DOWNLOAD_FTP_APK");
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // retrieveFile returns false on a failed transfer; the server's reply
                            // text becomes the IOException message, and that error reaches the
                            // subscriber.
                            if (!ftpClient.retrieveFile(url, fileOutputStream)) {
                                throw new IOException(ftpClient.getReplyString());
                            }
                        }
                        return file;
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() {
                        // 缓存版本标记
                        SPUtils.getInstance("dev").put("ftp_apk", url);
                    }
                });
    }

    private static FTPFile findLatestFile(FTPClient ftpClient, String parent) throws IOException {
        FTPFile target = null;
        long createAt = 0;
        // Keeps the entry with the strictly greatest timestamp. For times 100, 200 and 200, the
        // first 200 wins. On an empty listing the result is null.
        for (FTPFile file : ftpClient.listFiles(parent)) {
            // 此处按照时间戳进行比较，以获取最新版本
            long timestamp = file.getTimestamp().getTimeInMillis();
            if (timestamp > createAt) {
                target = file;
                createAt = timestamp;
            }
        }
        return target;
    }

    @Override
    public Single<IUpdateContract.UpdateVO> fetchUpdateInfo() {
        return Single.just("/android_apk/teacher")
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws IOException {
                        connectIfNeeded();
                        return s;
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(final String s) throws IOException {
                        // 进入子目录
                        return s + "/" + findLatestFile(ftpClient, s).getName();
                    }
                })
                .map(new Function<String, String>() {
                    @Override
                    public String apply(final String s) throws IOException {
                        // 进入子目录的子目录
                        return s + "/" + findLatestFile(ftpClient, s).getName();
                    }
                })
                .map(new Function<String, IUpdateContract.UpdateVO>() {
                    @Override
                    public IUpdateContract.UpdateVO apply(final String s) {
                        // The stored path is read once, at mapping time, and captured for the
                        // UpdateVO below.
                        final String old = SPUtils.getInstance("dev").getString("ftp_apk");
                        return new IUpdateContract.UpdateVO() {
                            @Override
                            public String getMessage() {
                                return "FTP更新：" + s;
                            }

                            @Override
                            public String getUrl() {
                                return s;
                            }

                            @Override
                            public boolean isUpdateRequired() {
                                // FTP updates are never required, only offered when the path
                                // differs.
                                return false;
                            }

                            @Override
                            public boolean isVersionExpired() {
                                // After a download of the same path has completed, "ftp_apk"
                                // matches it and the next check reports nothing new.
                                return !getUrl().equals(old);
                            }
                        };
                    }
                })
                .subscribeOn(FTP_THREAD);
    }
}
