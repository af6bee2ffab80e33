/*
 * Base activity that runs the app update flow through an update presenter and shows its results.
 * The presenter is created in onInitIntent and checkUpdate runs from onInitComplete, so the first
 * must have run before the second; the presenter then calls back into the view methods here. A
 * required update shows a dialog that cannot be dismissed, and an optional one is offered until it
 * is declined for the day. Confirming either one starts a download whose progress dialog is fed
 * through a handler until the APK is installed or a failure dialog is shown.
 */
package com.alrolia.home.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.commonbase.view.CustomDialog;
import com.alrolia.home.R;
import com.alrolia.home.interfaces.IUpdateContract;
import com.alrolia.home.presenter.HomeUpdatePresenterImpl;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.lang.ref.SoftReference;

public abstract class HomeUpdateActivity extends CommonBaseActivity implements IUpdateContract.View {
    /**
     * The key is computed once when the class loads, as "sp_update_state" followed by eight date
     * digits. Each day therefore gets a fresh key whose missing value reads as true. A process
     * that runs past midnight keeps the earlier day's key.
     */
    public static final String UPDATE_STATE_KEY = "sp_update_state" + DateFormat.format("yyyyMMdd", System.currentTimeMillis());
    private ProgressDialog progressDialog;
    private IUpdateContract.Presenter presenter;
    private UpdateHandler updateHandler;

    public HomeUpdateActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void checkUpdate() {
        this.presenter.checkUpdate();
    }

    private void releaseProgressDialog() {
        // Dropping the dialog reference lets messages still queued in the handler fall through its
        // null check instead of touching a dismissed dialog.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
        if (this.updateHandler != null) {
            this.updateHandler = null;
        }
    }

    @Override
    protected void onInitIntent(Intent intent) {
        this.presenter = new HomeUpdatePresenterImpl(this);
    }

    @Override
    protected void onInitComplete() {
        checkUpdate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the dev store's update_from is set to dev, the day's decline is cleared and the
        // check reruns on every resume. The empty default keeps equals from being called on null.
        if (SPUtils.getInstance("dev").getString("update_from", "").equals("dev")) {
            SPUtils.getInstance("sp_update_name", Context.MODE_PRIVATE).put(UPDATE_STATE_KEY, true);
            checkUpdate();
        }
    }

    @Override
    public void showDownloadProgress() {
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // looper thread such as the main one. updateDownloadProgress needs this handler and fails
        // if this method has not been called first.
        this.updateHandler = new UpdateHandler(this);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setIndeterminate(false);
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    public void updateDownloadProgress(float progress) {
        // The fraction becomes a whole percent carried as the message code, e.g. 0.425 gives 42.
        // The dialog is updated when the handler processes the message.
        this.updateHandler.sendEmptyMessage((int) (100.0f * progress));
    }

    @Override
    public void onDownloadComplete(File apk) {
        releaseProgressDialog();
        this.presenter.installApk(apk);
        finish();
    }

    @Override
    public void showUpdateFailureContinue() {
        releaseProgressDialog();
        new AlertDialog.Builder(this).setTitle(R.string.home_update_failure_remind).setPositiveButton(R.string.home_update_failure_remind_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Retrying runs the whole update check again, not just the download.
                HomeUpdateActivity.this.checkUpdate();
            }
        }).show();
    }

    @Override
    public void showUpdateFailureFinish() {
        releaseProgressDialog();
        new AlertDialog.Builder(this).setTitle(R.string.home_update_failure_remind).setPositiveButton(R.string.home_update_failure_remind_finish, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HomeUpdateActivity.this.finish();
            }
        }).show();
    }

    @Override
    public void showUpdateRequired(String message) {
        // A required update has no cancel branch and cannot be dismissed. Confirming starts the
        // download, or, when offline, shows the no-network dialog over it and leaves it open.
        CustomDialog mUpdateRequiredDialog = new CustomDialog(this);
        mUpdateRequiredDialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                int viewId = view.getId();
                if (R.id.tv_sure == viewId) {
                    if (NetworkUtils.isConnected()) {
                        download();
                        dialog.dismiss();
                    } else {
                        HomeUpdateActivity.this.showNoNetworkDialog();
                    }
                }
            }

            private void download() {
                HomeUpdateActivity.this.presenter.downloadApk();
            }
        });
        mUpdateRequiredDialog.setCancelable(false);
        mUpdateRequiredDialog.showWithLayout(R.layout.home_layout_update_required_dialog);
        mUpdateRequiredDialog.setTextById(R.id.tv_message, message);
    }

    @Override
    public void showUpdateExpired(String message) {
        // Optional update is offered until the user declines it for the current day
        if (SPUtils.getInstance("sp_update_name", Context.MODE_PRIVATE).getBoolean(UPDATE_STATE_KEY, true)) {
            CustomDialog mUpdateExpiredDialog = new CustomDialog(this);
            mUpdateExpiredDialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
                @Override
                public void onClick(CustomDialog dialog, View view) {
                    int viewId = view.getId();
                    if (R.id.tv_sure == viewId) {
                        if (NetworkUtils.isConnected()) {
                            download();
                        } else {
                            HomeUpdateActivity.this.showNoNetworkDialog();
                        }
                        // Unlike the required dialog, this one closes whether or not the download
                        // could start. Declining writes false under today's key, so the dialog
                        // stays away until the key changes.
                        dialog.dismiss();
                    } else if (R.id.tv_cancel == viewId) {
                        dialog.dismiss();
                        SPUtils.getInstance("sp_update_name", Context.MODE_PRIVATE).put(HomeUpdateActivity.UPDATE_STATE_KEY, false);
                    }
                }

                private void download() {
                    HomeUpdateActivity.this.presenter.downloadApk();
                }
            });
            mUpdateExpiredDialog.showWithLayout(R.layout.home_layout_update_expired_dialog);
            mUpdateExpiredDialog.setTextById(R.id.tv_message, message);
        }
    }

    private void showNoNetworkDialog() {
        CustomDialog mNoNetworkDialog = new CustomDialog(this);
        mNoNetworkDialog.setOnDialogClickListener(new CustomDialog.OnClickListener() {
            @Override
            public void onClick(CustomDialog dialog, View view) {
                int viewId = view.getId();
                if (R.id.tv_sure == viewId) {
                    // Confirming retries the download only if the network is back now. Either way
                    // this dialog closes, leaving any required-update dialog beneath it open for
                    // another try.
                    if (NetworkUtils.isConnected()) {
                        download();
                    }
                    dialog.dismiss();
                } else if (R.id.tv_cancel == viewId) {
                    dialog.dismiss();
                }
            }

            private void download() {
                HomeUpdateActivity.this.presenter.downloadApk();
            }
        });
        mNoNetworkDialog.showWithLayout(R.layout.home_layout_update_not_network_dialog);
    }

    /**
     * The handler is static and holds the activity through a SoftReference, so queued progress
     * messages do not hold the activity strongly. Each message's what field carries the percent.
     */
    private static class UpdateHandler extends Handler {
        private SoftReference<HomeUpdateActivity> activityRef;

        UpdateHandler(HomeUpdateActivity activity) {
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeUpdateActivity activity = this.activityRef.get();
            // Messages that arrive after the activity is gone or after the dialog was released are
            // dropped.
            if (activity != null && activity.progressDialog != null) {
                activity.progressDialog.setProgress(msg.what);
            }
        }
    }
}
