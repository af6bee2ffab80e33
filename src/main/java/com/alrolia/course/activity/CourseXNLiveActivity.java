/*
 * Shows a lesson screen built on CourseLessonResourceBaseActivity. It fixes the teacher label,
 * wires the back button and sets a dark status bar. The start helper packs lesson ids, names,
 * times and the mobile-data flag into the launch intent. onInitIntent stores the ids, title and
 * teacher name.
 */
package com.alrolia.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.alrolia.course.R;
import com.blankj.utilcode.util.BarUtils;

public class CourseXNLiveActivity extends CourseLessonResourceBaseActivity {

    public CourseXNLiveActivity() {
        super(R.layout.course_activity_xn_live);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        TextView tvTeacherName = findViewById(R.id.tv_teacher_name);
        // The label is a fixed string, not the teacherName extra.
        tvTeacherName.setText("校内老师");
        findViewById(R.id.iv_nav_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reaches the superclass implementation of back directly, from inside the
                        // anonymous listener.
                        CourseXNLiveActivity.super.onBackPressed();
                    }
                });
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#66000000"));
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        // Missing ids fall back to -1.
        courseId = intent.getLongExtra("courseId", -1);
        lessonId = intent.getLongExtra("lessonId", -1);
        title = intent.getStringExtra("lessonName");
        intent.getLongExtra("sysTime", -1);
        intent.getLongExtra("beginTime", -1);
        intent.getLongExtra("endTime", -1);
        teacherName = intent.getStringExtra("teacherName");
        intent.getBooleanExtra("4g", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Extra keys here must match those read in onInitIntent.
     */
    public static void start(Context context,
                             long courseId,
                             long lessonId,
                             String lessonName,
                             long sysTime,
                             long beginTime,
                             long endTime,
                             String teacherName,
                             boolean is4g) {
        Intent intent = new Intent(context, CourseXNLiveActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("lessonName", lessonName);
        intent.putExtra("sysTime", sysTime);
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("teacherName", teacherName);
        intent.putExtra("4g", is4g);
        context.startActivity(intent);
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected String getPageId() {
        return null;
    }

    @Override
    protected String getTimeEventName() {
        return null;
    }
}
