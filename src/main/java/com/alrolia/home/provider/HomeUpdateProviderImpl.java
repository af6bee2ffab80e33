/*
 * Provides update checks and APK downloads over HTTP. fetchUpdateInfo posts a fixed app type,
 * equipment type and version number to the LOGIN endpoint through APIUpdate. download streams the
 * URL into a cache file on the io scheduler and reports progress after every chunk.
 */
package com.alrolia.home.provider;

import com.alrolia.ajzbase.utils.Caches;
import com.alrolia.home.bean.HomeUpdateVO;
import com.alrolia.home.interfaces.APIUpdate;
import com.alrolia.home.interfaces.IUpdateContract;
import com.alrolia.network.API;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HomeUpdateProviderImpl implements IUpdateContract.Provider {

    @Override
    public Observable<File> download(
            final String url,
            final IUpdateContract.DownloadProgressListener listener) {
        return Observable
                .just(url)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, File>() {
                    @Override
                    public File apply(String url) throws IOException {
                        // A new OkHttpClient is built for each download, so none of the API
                        // module's client setup applies here.
                        OkHttpClient client = new OkHttpClient();
                        Request.Builder builder = new Request.Builder();
                        builder.url(url);
                        Response response = client.newCall(builder.build()).execute();
                        // A non-2xx status closes the response and fails the Observable with an
                        // IOException carrying the code and the URL.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("HTTP " + response.code() + " " + url);
                        }
                        ResponseBody body = response.body();
                        if (body == null) return null;
                        File file = Caches.getCacheFile("UPDATE_DOWNLOAD_APK");
                        try (InputStream inputStream = body.byteStream();
                             FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                            // contentLength is the expected size passed along as "sum" to the
                            // listener. For example, 20480 bytes read in two 10240-byte chunks
                            // report (10240, 20480) and then (20480, 20480).
                            long sum = body.contentLength();
                            long total = 0;
                            byte[] bytes = new byte[1024 *10];
                            int read;
                            while ((read = inputStream.read(bytes)) != -1) {
                                fileOutputStream.write(bytes, 0, read);
                                total += read;
                                listener.onProgress(total, sum);
                            }
                        } finally {
                            // The finally block closes the response whether copying succeeds or
                            // throws. The try-with-resources closes both streams.
                            response.close();
                        }
                        return file;
                    }
                });
    }

    @Override
    public Single<IUpdateContract.UpdateVO> fetchUpdateInfo() {
        // The request always sends appType 2, equipmentType 2 and versionNumber "1.9.3". The map
        // only widens HomeUpdateVO to the interface type.
        return API
                .LOGIN
                .create(APIUpdate.class)
                .getAppTypeVersion(2, 2, "1.9.3")
                .map(new Function<HomeUpdateVO, IUpdateContract.UpdateVO>() {
                    @Override
                    public IUpdateContract.UpdateVO apply(HomeUpdateVO updateVO) {
                        return updateVO;
                    }
                });
    }
}
