/*
 * Launches and hosts a second kind of live lesson screen. start copies the fields of a
 * CourseVodParamsVO into intent extras and opens the screen. onInitIntent reads those extras back
 * into the inherited course, lesson, mode, title and teacher fields, with -1 as the default for
 * numbers. onInitLayout wires the back icon and sets a dark, light-content status bar.
 */
package com.alrolia.course.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.alrolia.course.R;
import com.alrolia.course.bean.CourseVodParamsVO;
import com.blankj.utilcode.util.BarUtils;

/**
 * Holds no state of its own. Everything it keeps lives in inherited fields.
 */
public class CourseSSLiveActivity extends CourseLessonResourceBaseActivity {

    public CourseSSLiveActivity() {
        super(R.layout.course_activity_ss_live);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        ImageView backView = findViewById(R.id.iv_nav_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon goes straight to the inherited back handling, with no confirmation
                // dialog.
                CourseSSLiveActivity.super.onBackPressed();
            }
        });
        BarUtils.setStatusBarLightMode(this, false);
        BarUtils.setStatusBarColor(this, Color.parseColor("#66000000"));
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        courseId = intent.getLongExtra("courseId", -1);
        lessonId = intent.getLongExtra("lessonId", -1);
        // The "lessonType" extra is stored as resourceMode, and -1 when it is absent.
        resourceMode = intent.getIntExtra("lessonType", -1);
        title = intent.getStringExtra("lessonName");
        long sysTime = intent.getLongExtra("sysTime", -1);
        long beginTime = intent.getLongExtra("beginTime", -1);
        long endTime = intent.getLongExtra("endTime", -1);
        teacherName = intent.getStringExtra("teacherName");
        boolean allow4g = intent.getBooleanExtra("4g", false);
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
        return "lesson_two_teacher_live_timeEvent";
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
     * The extra keys must match the ones read in onInitIntent. It launches with plain
     * startActivity, with no permission check and no result expected.
     */
    public static void start(Context context, CourseVodParamsVO paramsVO) {
        Intent intent = new Intent(context, CourseSSLiveActivity.class);
        intent.putExtra("courseId", paramsVO.getCourseId());
        intent.putExtra("lessonId", paramsVO.getLessonId());
        intent.putExtra("lessonType", paramsVO.getLessonType());
        intent.putExtra("lessonName", paramsVO.getLessonName());
        intent.putExtra("sysTime", paramsVO.getSysTime());
        intent.putExtra("beginTime", paramsVO.getItemStartTime());
        intent.putExtra("endTime", paramsVO.getItemEndTime());
        intent.putExtra("teacherName", paramsVO.getTeacherName());
        intent.putExtra("4g", paramsVO.isB4GEnable());
        context.startActivity(intent);
    }
}
