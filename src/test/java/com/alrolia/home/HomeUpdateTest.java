/*
 * Drives the in-app update flow on the home board. Releases are appended to the backend's version
 * list, and the board's version check shows an offer dialog. The tests follow that offer through
 * the install intent, declining, no network, an HTTP error, a failed download and an FTP channel.
 * When a test restarts the backend it replaces the server field, and the checks and failure
 * assertions read that server's request log. An install is verified by reading the bytes behind
 * the started ACTION_VIEW intent's data URI.
 */
package com.alrolia.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alrolia.home.activity.HomeMainBoardActivity;
import com.alrolia.teacher.Backend;
import com.alrolia.teacher.Screens;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockftpserver.fake.FakeFtpServer;
import org.mockftpserver.fake.UserAccount;
import org.mockftpserver.fake.filesystem.DirectoryEntry;
import org.mockftpserver.fake.filesystem.FileEntry;
import org.mockftpserver.fake.filesystem.UnixFakeFileSystem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest {

    /**
     * Reassigned when a test restarts the backend, so release and checks always act on the running
     * server.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
    }

    /** A release put into the server's data, as its operator would (the app itself is 1.9.3). */
    private void release(String version, boolean required) throws Exception {
        // Uses the default APK file name the backend serves.
        release(version, required, "teacher.apk");
    }

    private void release(String version, boolean required, String apk) throws Exception {
        // The backend keeps its data in a private JsonObject field, and reflection lets a release
        // be added without a request. The message begins with the version number, giving each
        // release a distinct text the tests can wait for on screen.
        Field data = BackendServer.class.getDeclaredField("data");
        data.setAccessible(true);
        ((JsonObject) data.get(server)).getAsJsonArray("appVersions").add(JsonParser.parseString(
                "{appType: 2, equipmentType: 2, versionNumber: '" + version + "', required: " + required
                        + ", message: '" + version + "：新版本', apk: '" + apk + "'}"));
    }

    /**
     * Asserts the intent is a package-archive ACTION_VIEW, then returns the bytes behind its data
     * URI. Reading through the application's content resolver works for content URIs as well as
     * file ones.
     */
    private static byte[] installed(Intent install) throws Exception {
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }

    @Test
    public void aNewerRequiredVersionIsDownloadedIntoTheInstallStep() throws Exception {
        // 2.0.0 is above the app's own 1.9.3, so it is offered; because it is required, the dialog
        // can't be cancelled.
        release("2.0.0", true);
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        Screens.idleUntil(() -> Screens.texts(board).contains("2.0.0：新版本"));
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        // The dialog must be at least 280dp wide: its pixel width is compared with 280 times the
        // density, for example 560 px at density 2.
        assertTrue(ShadowDialog.getLatestDialog().getWindow().getDecorView().getWidth() >= 280 * board.getResources().getDisplayMetrics().density);

        Screens.find(board, "立即更新").performClick();
        Intent install = Screens.nextStarted();
        // The installed bytes must equal the APK file the backend serves, proving the whole
        // download reached the install step; the board then finishes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/apk/teacher.apk")), installed(install));
        assertTrue(board.isFinishing());
    }

    private long checks() {
        // Counts version-check requests in the server log; the second board is awaited by this
        // count reaching 2.
        return server.log().stream().filter(l -> l.startsWith("POST login/getAppTypeVersion")).count();
    }

    @Test
    public void anOptionalVersionDeclinedIsNotOfferedAgainTheSameDay() throws Exception {
        release("1.9.4", false);
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        Screens.idleUntil(() -> Screens.texts(board).contains("1.9.4：新版本"));
        // Declining with 以后再说 closes the offer.
        Screens.find(board, "以后再说").performClick();
        assertFalse(Screens.texts(board).contains("1.9.4：新版本"));

        HomeMainBoardActivity next = MainBoard.open("13800000001", "teach123");
        // Two checks mean the second board has asked; after a further second for its answer, the
        // offer must stay hidden because it was declined earlier that day.
        Screens.idleUntil(() -> checks() == 2);
        long settled = System.currentTimeMillis() + 1000; // the answer reaches the screen
        Screens.idleUntil(() -> System.currentTimeMillis() > settled);
        assertFalse(Screens.texts(next).contains("1.9.4：新版本"));
    }

    @Test
    public void withoutANetworkTheUpdateShowsTheNoNetworkDialogAndDownloadsNothing() throws Exception {
        release("1.9.4", false);
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        Screens.idleUntil(() -> Screens.texts(board).contains("1.9.4：新版本"));
        // Clearing the active network info makes the app see no connection while the backend keeps
        // running.
        shadowOf((ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Screens.find(board, "立即更新").performClick();
        assertTrue(Screens.texts(board).contains("当前没有网络，请连接网络后更新"));
        // Pressing 重试 with the network still off closes the message, and the log shows no APK
        // request, so nothing was downloaded.
        Screens.find(board, "重试").performClick();
        assertFalse(Screens.texts(board).contains("当前没有网络，请连接网络后更新"));
        assertTrue(server.log().stream().noneMatch(l -> l.contains("files/apk")));
    }

    @Test
    public void aRequiredVersionStaysOfferedOfflineAndAnApkAnsweredWithAnErrorIsNotInstalled() throws Exception {
        release("2.0.0", true, "gone/teacher.apk"); // a path the server serves nothing at: HTTP 404
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        Screens.idleUntil(() -> Screens.texts(board).contains("2.0.0：新版本"));
        ConnectivityManager connectivity = (ConnectivityManager) board.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline, cancelling the no-network dialog leaves the required offer on screen.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Screens.find(board, "立即更新").performClick();
        Screens.find(board, "取消").performClick();
        assertTrue(Screens.texts(board).contains("2.0.0：新版本"));

        // Back online, the download gets the 404 and must end at the 退出 choice without starting
        // any install activity.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        Screens.find(board, "立即更新").performClick();
        Screens.idleUntil(() -> Screens.texts(board).contains("退出"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aFailedDownloadChecksAgainForAnOptionalVersionAndQuitsForARequiredOne() throws Exception {
        release("1.9.4", false);
        HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
        Screens.idleUntil(() -> Screens.texts(board).contains("1.9.4：新版本"));
        // Stopping the server makes the optional download fail, which shows the failure screen
        // offering 重新检查.
        server.stop();
        Screens.find(board, "立即更新").performClick();
        Screens.idleUntil(() -> Screens.texts(board).contains("新版本下载失败"));

        // The release is added after the restart so that it goes into the new server's data; the
        // recheck then finds 2.0.0, and its failed download leads to 退出, which finishes the board.
        server = Backend.start();
        release("2.0.0", true);
        Screens.find(board, "重新检查").performClick();
        Screens.idleUntil(() -> Screens.texts(board).contains("2.0.0：新版本"));
        server.stop();
        Screens.find(board, "立即更新").performClick();
        Screens.idleUntil(() -> Screens.texts(board).contains("退出"));
        Screens.find(board, "退出").performClick();
        Screens.idleUntil(board::isFinishing);
    }

    /**
     * Adds a directory when contents is null and a file otherwise. Date's deprecated constructor
     * counts years from 1900 and months from 0, so entries differ only by the day passed in.
     */
    private static void entry(UnixFakeFileSystem files, String path, int day, String contents) {
        DirectoryEntry directory = new DirectoryEntry(path);
        FileEntry file = new FileEntry(path, contents);
        (contents == null ? directory : file).setLastModified(new Date(120, 5, day));
        files.add(contents == null ? directory : file);
    }

    @Test
    public void theFtpChannelOffersTheNewestBuildTwoLevelsDownAndDownloadsIt() throws Exception {
        UnixFakeFileSystem files = new UnixFakeFileSystem();
        // The directory named a-… is newer by date but sorts before b-…, and inside it
        // teacher-1.apk has the latest day. Expecting teacher-1.apk therefore shows the pick
        // follows modification dates, not names.
        entry(files, "/android_apk/teacher", 1, null);
        entry(files, "/android_apk/teacher/b-2020-05", 2, null);
        entry(files, "/android_apk/teacher/b-2020-05/teacher-9.apk", 2, "May build");
        entry(files, "/android_apk/teacher/a-2020-06", 6, null);
        entry(files, "/android_apk/teacher/a-2020-06/teacher-2.apk", 5, "June 5 build");
        entry(files, "/android_apk/teacher/a-2020-06/teacher-1.apk", 6, "June 6 build");
        entry(files, "/android_apk/teacher/a-2020-06/teacher-0.apk", 4, "June 4 build");
        FakeFtpServer ftp = new FakeFtpServer();
        // Port 0 lets the server take a free port, which getServerControlPort reads back below.
        ftp.setServerControlPort(0);
        ftp.setSystemName("UNIX");
        // An anonymous account that needs no password and is rooted at /.
        UserAccount anonymous = new UserAccount("anonymous", null, "/");
        anonymous.setPasswordRequiredForLogin(false);
        ftp.addUserAccount(anonymous);
        ftp.setFileSystem(files);
        ftp.start();
        try {
            Screens.idleUntil(ftp::isStarted);
            // These dev preferences switch the update source to FTP and point it at the local
            // server; they must be set before the board opens and runs its check.
            SPUtils dev = SPUtils.getInstance("dev");
            dev.put("update_from", "dev");
            dev.put("ftp_host", "127.0.0.1");
            dev.put("ftp_port", ftp.getServerControlPort());

            HomeMainBoardActivity board = MainBoard.open("13800000001", "teach123");
            String newest = "/android_apk/teacher/a-2020-06/teacher-1.apk";
            Screens.idleUntil(() -> Screens.texts(board).contains("FTP更新：" + newest));
            files.delete(newest); // taken down before it is fetched
            // The download of the removed file fails, no install starts, and ftp_apk stays unset,
            // so the path is stored only after a successful fetch.
            Screens.find(board, "立即更新").performClick();
            Screens.idleUntil(() -> Screens.texts(board).contains("新版本下载失败"));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertNull(dev.getString("ftp_apk", null));

            // With the file restored, a recheck offers it again; this time the installed bytes
            // match and the path is stored in ftp_apk.
            entry(files, newest, 6, "June 6 build");
            Screens.find(board, "重新检查").performClick();
            Screens.idleUntil(() -> Screens.texts(board).contains("FTP更新：" + newest));
            Screens.find(board, "立即更新").performClick();
            assertArrayEquals("June 6 build".getBytes("UTF-8"), installed(Screens.nextStarted()));
            assertEquals(newest, dev.getString("ftp_apk"));
        } finally {
            // Stopped in finally so that a failed assertion doesn't leave the FTP server running.
            ftp.stop();
        }
    }
}
