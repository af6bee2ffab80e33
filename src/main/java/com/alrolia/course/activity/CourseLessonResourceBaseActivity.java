/*
 * Shows a lesson's resources in a list and opens each one by its type. The presenter is created in
 * onInitIntent and used in onInitComplete, so that hook must run first or loadResources would hit
 * a null presenter. onInitLayout finds the views, fills the header from title and teacherName, and
 * sets up the list. The presenter answers through showResources or showEmpty. courseId, lessonId,
 * resourceMode, title and teacherName keep their defaults unless a subclass assigns them.
 */
package com.alrolia.course.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.commonbase.base.CommonBaseActivity;
import com.alrolia.course.R;
import com.alrolia.course.bean.CourseResourceExpandVO;
import com.alrolia.course.bean.CourseResourceVO;
import com.alrolia.course.interfaces.ICourseLessonResourceContract;
import com.alrolia.course.presenter.CourseResourcePresenterImpl;
import com.alrolia.course.provider.CourseLessonHomeworkAnalysisProvider;
import com.alrolia.course.provider.CourseLessonLessontopicAnalysisProvider;
import com.alrolia.course.recycler.adapter.CourseResourceAdapter;
import com.alrolia.examination.activity.QuestionBoardActivity;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class CourseLessonResourceBaseActivity extends CommonBaseActivity implements ICourseLessonResourceContract.View {

    /**
     * Null until onInitIntent creates it with this activity as its view.
     */
    protected ICourseLessonResourceContract.Presenter presenter;

    /**
     * -1 marks an id or mode that has not been assigned.
     */
    protected long courseId = -1;
    protected long lessonId = -1;
    /**
     * A value of 4 makes showResources drop lesson-topic items.
     */
    protected int resourceMode = -1;

    protected String title = "";
    protected String teacherName = "";

    //views
    protected TextView titleView;

    protected TextView teacherNameView;

    protected LinearLayout emptyLayout;

    protected CourseResourceAdapter resourceAdapter;
    protected RecyclerView recyclerView;

    public CourseLessonResourceBaseActivity(int layoutResID) {
        super(layoutResID);
    }

    @Override
    protected void onInitComplete() {
        super.onInitComplete();
        // Loads with whatever ids the fields hold at this point, so they must be set before
        // initialization completes.
        presenter.loadResources(courseId, lessonId);
    }

    @Override
    protected void onInitLayout() {
        super.onInitLayout();
        titleView = findViewById(R.id.tv_title);
        teacherNameView = findViewById(R.id.tv_teacher_name);
        emptyLayout = findViewById(R.id.ll_empty_list);
        recyclerView = findViewById(R.id.rv_resources);
        // Copies title and teacherName into the views once, so a later change to those fields
        // needs another bindHeader call.
        bindHeader();
        initRecyclerView();
    }

    protected void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        resourceAdapter = new CourseResourceAdapter(this);
        // Starts with an empty list so the adapter has data before the presenter answers.
        resourceAdapter.setData(Collections.<CourseResourceVO>emptyList());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(resourceAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        resourceAdapter.setOnItemClickListener(new CourseResourceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, CourseResourceVO item, int position) {
                // Picks the screen to open from the item's type; any other type does nothing on
                // click.
                if (TextUtils.equals("HANDOUT", item.getSubassemblyType())) {
                    // Opens the PDF viewer at the item's upload address. The caption is the lesson
                    // title plus ".pdf", so "Lesson 3" becomes "Lesson 3.pdf".
                    ARouter.getInstance()
                            .build("/commonbusiness/PDFViewActivity")
                            .withString("TITLE", title + ".pdf")
                            .withString("PDF_URL", item.getUploadAddress())
                            .withString("TYPE", item.getSubassemblyType())
                            .navigation(CourseLessonResourceBaseActivity.this, CourseLessonResourceBaseActivity.this);
                }
                else if (TextUtils.equals("LESSONTOPIC", item.getSubassemblyType())) {
                    QuestionBoardActivity.Builder builder = new QuestionBoardActivity.Builder(CourseLessonResourceBaseActivity.this);
                    // The analysis provider is built from lessonId alone, not from the clicked
                    // item.
                    builder.setProvider(new CourseLessonLessontopicAnalysisProvider(lessonId));
                    builder.setTitle("练习详解");
                    builder.start();
                }
                else if (TextUtils.equals("HOMEWORK", item.getSubassemblyType())) {
                    QuestionBoardActivity.Builder builder = new QuestionBoardActivity.Builder(CourseLessonResourceBaseActivity.this);
                    builder.setProvider(new CourseLessonHomeworkAnalysisProvider(lessonId));
                    builder.setTitle("作业详解");
                    builder.start();
                }
            }
        });
    }


    protected void bindHeader() {
        titleView.setText(title);
        teacherNameView.setText(teacherName);
    }

    @Override
    public void showResources(CourseResourceExpandVO resourceExpandVO) {
        List<CourseResourceVO> resourceVOS = resourceExpandVO.getResourceList();
        // lesson topics are hidden in mode 4 or while the push state is not 1
        if (4 == resourceMode || 1 != resourceExpandVO.getPushState()) {
            // Items are removed through the iterator, so the returned list is changed in place.
            // For example, mode 2 with push state 0 drops topics, while mode 2 with push state 1
            // keeps them.
            Iterator<CourseResourceVO> it = resourceVOS.iterator();
            while (it.hasNext()) {
                CourseResourceVO resource = it.next();
                if (TextUtils.equals("LESSONTOPIC", resource.getSubassemblyType())) {
                    it.remove();
                }
            }
        }
        // The check runs after filtering, so a lesson whose only items were topics shows the empty
        // view.
        if (resourceVOS.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        }
        else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        resourceAdapter.setData(resourceVOS);
    }

    @Override
    public void showEmpty() {
        // Replaces the list with an empty one so earlier resources stop showing.
        resourceAdapter.setData(Collections.<CourseResourceVO>emptyList());
    }

    @Override
    protected void onInitIntent(Intent intent) {
        super.onInitIntent(intent);
        presenter = new CourseResourcePresenterImpl(this);
    }
}
