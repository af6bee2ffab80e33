/*
 * Checks that Robolectric starts the manifest's application class and that its launcher activity
 * is the welcome screen showing the agreement prompt. It also prints the back-end URL, the
 * screen's class and its texts, so a run shows what it reached. Backend.start runs before launch
 * so the app's hosts point at the new server.
 */
package com.alrolia.teacher;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alrolia.home.activity.HomeWelcomeActivity;
import com.alrolia.teacher.application.AJZApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app as Android starts it: the manifest's application, then its launcher activity, with the
 * back-end stand-in running. Also the README's start command, which prints the screen that this reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsOnTheWelcomeScreenAskingForTheAgreement() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AJZApplication);
        System.out.println("Back end: " + Backend.start().url());
        Activity screen = Screens.launch().get();
        List<String> texts = Screens.texts(screen);
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : texts) {
            // Indents the continuation lines of a multi-line text under its first line.
            System.out.println("  " + text.replace("\n", "\n  "));
        }
        assertTrue(screen instanceof HomeWelcomeActivity);
        assertTrue(texts.contains("温馨提示"));
        // Both document titles must appear within a single text, not merely somewhere on the
        // screen.
        assertTrue(texts.stream().anyMatch(t -> t.contains("《用户服务条款》") && t.contains("《隐私权相关政策》")));
        assertTrue(texts.contains("同意并继续"));
    }
}
