/*
 * Displays a PDF from a URL and keeps a local copy in the app cache plus the last page read.
 * onInitIntent injects the extras, names the cache file by the URL's MD5 and loads the saved page.
 * onInitComplete then shows the cached file or downloads it with OkHttp, streaming it to disk with
 * percentage updates before displaying it. Page changes update savedPage, which onStop writes to
 * preferences, and onDestroy cancels an unfinished download and deletes its partial file. Network
 * callbacks run off the main thread, so every view change is posted through runOnUiThread.
 */
package com.alrolia.commonbusiness.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.commonbusiness.R;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Route(path = "/commonbusiness/PDFViewActivity")
public class PDFViewActivity extends CommonBaseActivity implements View.OnClickListener {
    /**
     * Package-private so the injector in this package can assign them.
     */
    String mPdfUrl;
    String mTitle;
    String mSubType;

    /**
     * Hex MD5 of the URL, so the same URL always maps to the same cache file and the same
     * preference key.
     */
    private String cacheFileName;
    /**
     * Zero-based page shared by restore, the page listener and save.
     */
    private int savedPage;

    private ProgressBar progressBar;
    private TextView progressText;
    private PDFView pdfView;

    public PDFViewActivity() {
        super(R.layout.commonbusiness_activity_pdf_view);
    }

    private void cancelDownload() {
        // downloadCall and downloadFile are non-null only while a download is running, because
        // every completion path clears them.
        if (downloadCall != null) {
            downloadCall.cancel();
            downloadCall = null;
        }
        // Deleting the half-written file matters because onInitComplete treats any existing cache
        // file as complete.
        if (downloadFile != null && downloadFile.exists()) {
            FileUtils.delete(downloadFile);
            downloadFile = null;
        }
    }

    @Override
    protected String getPageId() {
        return "/course/lessonresource";
    }

    @Override
    protected String getPageName() {
        return getString(R.string.commonbusiness_lesson_resource_name);
    }

    @Override
    protected String getTimeEventName() {
        // TextUtils.equals tolerates null, so a missing TYPE extra falls through to the empty
        // name.
        if (TextUtils.equals("HANDOUT", mSubType)) {
            return "lesson_detail_lecture_notes_timeEvent";
        } else if (TextUtils.equals("LESSONTOPIC", mSubType)) {
            return "lesson_detail_practice_answer_timeEvent";
        } else if (TextUtils.equals("HOMEWORK", mSubType)) {
            return "lesson_detail_homework_answer_timeEvent";
        }
        return "";
    }

    private void restoreReadProgress() {
        // Defaults to 0, the first page, for a document never opened before.
        savedPage = SPUtils.getInstance("READ_PROGRESS").getInt("PDF:" + cacheFileName, 0);
    }

    private void saveReadProgress() {
        // Called from onStop, so the position survives the process being killed while in the
        // background.
        SPUtils.getInstance("READ_PROGRESS").put("PDF:" + cacheFileName, savedPage);
    }

    private void showError(String errorMessage) {
        // Sets the text's alpha back to 1 because showPdf may have faded it to 0.
        pdfView.setVisibility(View.GONE);
        progressText.setVisibility(View.VISIBLE);
        progressText.setAlpha(1.0f);
        progressText.setText(errorMessage);
    }

    @Override
    protected void onInitComplete() {
        // Needs cacheFileName, which onInitIntent computes.
        File cacheFile = new File(getCacheDir(), cacheFileName);
        if (cacheFile.exists()) {
            showPdf(cacheFile);
        } else {
            downloadPdf(cacheFile);
        }
    }

    @Override
    protected void onInitLayout() {
        TextView tvTitle = findViewById(R.id.tv_nav_title);
        pdfView = findViewById(R.id.pdf_view);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_progress);

        findViewById(R.id.iv_back).setOnClickListener(this);
        tvTitle.setText(TextUtils.isEmpty(mTitle) ? "" : mTitle);
    }

    @Override
    protected void onInitIntent(Intent intent) {
        ARouter.getInstance().inject(this);
        // Injection must come first because the hash is computed from the injected mPdfUrl.
        cacheFileName = EncryptUtils.encryptMD5ToString(mPdfUrl);
        restoreReadProgress();
    }

    @Override
    public void onClick(@NonNull View v) {
        int id = v.getId();
        if (R.id.iv_back == id) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelDownload();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        saveReadProgress();
    }

    private void showPdf(File file) {
        // Also called from the OkHttp callback thread, so the view work is posted to the UI
        // thread.
        runOnUiThread(() -> {
            PDFView.Configurator configurator = pdfView.fromFile(file);
            configurator.defaultPage(savedPage);
            configurator.onPageChange(new OnPageChangeListener() {
                @Override
                public void onPageChanged(int page, int pageCount) {
                    // Only updates the field; it is saved when the activity stops.
                    savedPage = page;
                }
            });
            configurator.onError(new OnErrorListener() {
                @Override
                public void onError(Throwable throwable) {
                    showError(getString(R.string.commonbusiness_load_document_failure));
                }
            });
            configurator.enableAnnotationRendering(true);
            configurator.load();
            ((ViewGroup) progressBar.getParent()).removeView(progressBar);
            // The text is faded rather than hidden, so showError can bring it back by resetting
            // alpha.
            progressText.setAlpha(0.0f);
        });
    }

    private Call downloadCall;
    private File downloadFile;

    private void downloadPdf(File targetFile) {
        // Writes straight to the final cache path; the failure paths below delete or skip it so no
        // partial file counts as cached.
        this.downloadFile = targetFile;
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        Request.Builder builder = new Request.Builder();
        builder.url(mPdfUrl);
        Request request = builder.build();
        downloadCall = okHttpClient.newCall(request);
        downloadCall.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                hideProgressWithMessage(e.getMessage());
                downloadFile = null;
                downloadCall = null;
            }

            @Override
            public void onResponse(@NonNull Call call,@NonNull Response response) {
                // Closing the body through try-with-resources releases the connection on every
                // path.
                try (ResponseBody body = response.body()) {
                    if (body == null) {
                        hideProgressWithMessage("body == null");
                        downloadFile = null;
                        downloadCall = null;
                        return;
                    }
                    // an error status carries no document: nothing is cached, so the next open asks again
                    if (!response.isSuccessful()) {
                        hideProgressWithMessage(getString(R.string.commonbusiness_load_document_failure));
                        downloadFile = null;
                        downloadCall = null;
                        return;
                    }
                    long max = body.contentLength();
                    long current = 0;
                    // Copies in 10 KiB chunks and reports progress after each chunk.
                    final byte[] buffer = new byte[1024 * 10];
                    try (InputStream inputStream = body.byteStream();
                         FileOutputStream outputStream = new FileOutputStream(downloadFile)) {
                        int num;
                        while ((num = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, num);
                            current += num;
                            // For a 5,242,880-byte file, the first chunk gives 10240 / 5242880 ≈
                            // 0.00195, shown as "0.2%".
                            updateProgress(current / (float) max);
                        }
                        showPdf(downloadFile);
                    } catch (Exception e) {
                        // remove the partially written file
                        FileUtils.delete(downloadFile);
                        hideProgressWithMessage(e.getMessage());
                    } finally {
                        // Clearing the fields here keeps a later onDestroy from deleting a fully
                        // written cache file.
                        downloadFile = null;
                        downloadCall = null;
                    }
                }
            }
        });
    }

    private void hideProgressWithMessage(String message) {
        runOnUiThread(() -> {
            // Fades the bar out and removes it from its parent only when the animation ends; the
            // message replaces the percentage.
            progressBar.animate().alpha(0.0f).withEndAction(() -> ((ViewGroup) progressBar.getParent()).removeView(progressBar)).start();
            progressText.setText(message);
        });
    }

    private void updateProgress(final float progress) {
        // One decimal in the device locale, so 0.4567 prints as "45.7%" in an English locale.
        runOnUiThread(() -> progressText.setText(String.format(Locale.getDefault(), "%.1f%%", progress * 100.0f)));
    }
}
