/*
 * Drives the update flow for an IUpdateContract.View. The constructor picks an HTTP or FTP
 * provider from the "update_from" preference. checkUpdate fetches version info, stores it in
 * versionInfo and asks the view to prompt. downloadApk uses the stored info to fetch the APK, so
 * it does nothing before a successful check. installApk hands the downloaded file to the system
 * package installer through a view intent.
 */
package com.alrolia.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.alrolia.ajzbase.helper.RequestMutexHelper;
import com.alrolia.ajzbase.interfaces.AObserver;
import com.alrolia.home.activity.HomeUpdateActivity;
import com.alrolia.home.interfaces.IUpdateContract;
import com.alrolia.home.provider.FTPUpdateProvider;
import com.alrolia.home.provider.HomeUpdateProviderImpl;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class HomeUpdatePresenterImpl implements IUpdateContract.Presenter {

    private IUpdateContract.View view;
    private IUpdateContract.Provider provider;
    private RequestMutexHelper requestMutex;
    /**
     * Set only by a successful checkUpdate; downloadApk reads its URL and its updateRequired flag.
     */
    private IUpdateContract.UpdateVO versionInfo;

    public HomeUpdatePresenterImpl(IUpdateContract.View view) {
        this.view = view;
        // 【区分版本】设置更新地址
        switch (SPUtils.getInstance("dev").getString("update_from", "")) {
            default:
                provider = new HomeUpdateProviderImpl();
                break;
            case "dev":
                // 从FTP更新升级
                provider = new FTPUpdateProvider();
                // 写入更新状态标记
                SPUtils.getInstance("sp_update_name", Context.MODE_PRIVATE)
                        .put(HomeUpdateActivity.UPDATE_STATE_KEY, true);
                break;
        }
    }

    @Override
    public void downloadApk() {
        if (versionInfo == null) return;
        if (requestMutex == null) {
            requestMutex = new RequestMutexHelper();
        }
        // requestMutex is created lazily and kept. While it reports a running request, a repeated
        // call returns before showing progress again.
        if (requestMutex.isRunning()) return;
        view.showDownloadProgress();
        provider.download(versionInfo.getUrl(), new IUpdateContract.DownloadProgressListener() {
            @Override
            public void onProgress(long total, long sum) {
                // The first argument is bytes received and the second is the expected length, so
                // 5120 of 10240 gives 0.5.
                view.updateDownloadProgress((float) total / sum);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .compose(requestMutex.transformer())
                .subscribe(new AObserver<File>() {
                    @Override
                    public void onError(Throwable e) {
                        // A required update that fails to download leads to the view's finishing
                        // failure path. An optional one leads to the path that lets the user
                        // continue.
                        if (versionInfo.isUpdateRequired()) {
                            view.showUpdateFailureFinish();
                        } else {
                            view.showUpdateFailureContinue();
                        }
                    }

                    @Override
                    public void onResult(File file) {
                        view.onDownloadComplete(file);
                    }
                });
    }

    @Override
    public void checkUpdate() {
        // The fetch runs on the io scheduler and the result arrives on the main thread.
        // bindToLifecycle ties the subscription to the view's lifecycle.
        provider.fetchUpdateInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(view.bindToLifecycle())
                .subscribe(new SingleObserver<IUpdateContract.UpdateVO>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(IUpdateContract.UpdateVO updateVO) {
                        versionInfo = updateVO;
                        // "Required" takes precedence over "expired". When neither flag is set,
                        // the view is not told anything, although versionInfo is still stored.
                        if (updateVO.isUpdateRequired()) {
                            view.showUpdateRequired(updateVO.getMessage());
                        } else if (updateVO.isVersionExpired()) {
                            view.showUpdateExpired(updateVO.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 等同于下方 openApk() 方法
     *
     * @see #openApk(File)
     */
    @Override
    public void installApk(File file) {
        openApk(file);
    }

    private static void openApk(File file) {
        // A null or missing file is silently ignored, so no installer is opened.
        if (file != null && file.exists())
            Utils.getApp().startActivity(createInstallIntent(file));
    }

    private static Intent createInstallIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // Below Android N a plain file URI is used. From N on, the file is exposed through the
        // FileProvider whose authority is the package name plus ".fileprovider".
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            data = Uri.fromFile(file);
        } else {
            String authority = Utils.getApp().getPackageName() + ".fileprovider";
            data = FileProvider.getUriForFile(Utils.getApp(), authority, file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Grants read and write access on the content URI to each package that
        // queryIntentActivities returns for the intent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            List<ResolveInfo> resInfoList =
                    Utils.getApp().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                Utils.getApp().grantUriPermission(
                        packageName,
                        data,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        // NEW_TASK is added because the activity is started from the application context, not from
        // an activity.
        return intent.setDataAndType(data, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
