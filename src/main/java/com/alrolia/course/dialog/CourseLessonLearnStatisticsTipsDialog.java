/*
 * Shows a tips panel whose background fades in and whose content slides up from below when the
 * dialog starts, and reverses both on close. showDialog builds and shows it. onStart waits for the
 * content to be laid out, because the content's height is the starting offset. Taps on the
 * background or the close view go through onClick to dismiss. dismiss calls the real dismiss only
 * when the content slide ends, so the window stays until the exit animation has finished. Taps on
 * the content itself are consumed and do not close it.
 */
package com.alrolia.course.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.alrolia.chained.ViewAnimate;
import com.alrolia.commonbase.view.CustomDialog;
import com.alrolia.course.R;
import com.alrolia.extensions.ViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CourseLessonLearnStatisticsTipsDialog extends CustomDialog implements View.OnClickListener {

    private final View background;
    private final View content;

    private CourseLessonLearnStatisticsTipsDialog(Context context) {
        super(context);
        createWithLayout(R.layout.course_lesson_learn_statistics_dialog_tips);
        setGravity(Gravity.NO_GRAVITY);
        // No window dim is applied, so the background view's alpha animation is the only fade this
        // dialog shows.
        setDimAmount(0.0F);

        background = findViewById(R.id.background);
        content = findViewById(R.id.content);
        View closeButton = findViewById(R.id.close);

        background.setOnClickListener(this);
        // The listener makes the content clickable so it takes the tap itself. onClick ignores its
        // id, so tapping the panel does not close the dialog.
        content.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        background.animate()
                .alpha(0.0F)
                .start();

        // The content slides down by its own height. The base dismiss waits for the end action, so
        // the window is removed only after the slide completes.
        content.animate()
                .translationY(content.getHeight())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The qualified super call skips this override; calling dismiss() here
                        // would restart the animation instead of closing.
                        CourseLessonLearnStatisticsTipsDialog.super.dismiss();
                    }
                })
                .start();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.background || id == R.id.close) {
            dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        ViewAnimate alphaAnimate = ViewAnimate.of(background);
        alphaAnimate.alpha(0.0F);
        alphaAnimate.getAnimator()
                .alpha(1.0F)
                .start();

        // Before layout the content height is 0, so the start offset is set after layout: it
        // begins one full height down and animates back to 0.
        ViewKt.afterLayout(content, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                ViewAnimate contentAnimate = ViewAnimate.of(content);
                contentAnimate.translationY(view.getHeight());
                contentAnimate.getAnimator()
                        .translationY(0.0F)
                        .start();
                return null;
            }
        });
    }

    public static void showDialog(Context context) {
        CourseLessonLearnStatisticsTipsDialog dialog = new CourseLessonLearnStatisticsTipsDialog(context);
        dialog.show();
    }

}
