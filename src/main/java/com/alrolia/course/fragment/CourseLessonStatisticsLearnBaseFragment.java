/*
 * Base for the per-lesson learning statistics lists, giving a refreshable, paged list of students.
 * Subclasses supply the course and lesson ids, the sort key, the presenter and the header and row
 * holder classes. initView builds the recycler and the refresh layout, initData asks the presenter
 * for the first page, and the presenter answers through the show callbacks. Once the first page
 * arrives, position 0 holds the header row, and reloads clear only the rows after it. A
 * full-screen overlay shows loading or an error only while the adapter is still empty.
 */
package com.alrolia.course.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrolia.course.BaseFragment;
import com.alrolia.course.R;
import com.alrolia.course.interfaces.ICourseLessonLearnStatisticsContract;
import com.alrolia.helper.RecyclerHolder;
import com.alrolia.helper.ViewHolder;
import com.alrolia.initializer.Recycler;
import com.alrolia.initializer.SimpleRecyclerInitializer;
import com.alrolia.initializer.ViewInitializer;
import com.alrolia.view.AJZText;
import com.alrolia.view.FrameOverlayLayout;
import com.alrolia.view.overlay.LoadingOverlay;
import com.alrolia.view.overlay.ThrowableOverlay;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.why94.recycler.RecyclerAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CourseLessonStatisticsLearnBaseFragment extends BaseFragment implements ICourseLessonLearnStatisticsContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * These stay -1 until a subclass fills them in initArguments; they are passed to the presenter
     * as they are.
     */
    protected long courseId = -1;
    protected long lessonId = -1;
    protected String sortedBy = ICourseLessonLearnStatisticsContract.SortedBy.SORT_KEY;
    /**
     * Null means no filter. Subclasses set it from the header switch, and it is sent on refresh,
     * load-more and error retry, but initData always passes null.
     */
    protected String filterKey = null;

    /**
     * Subclasses assign this in initArguments. Every load here goes through it, so it must be set
     * before initData runs.
     */
    protected ICourseLessonLearnStatisticsContract.Presenter presenter;

    public CourseLessonStatisticsLearnBaseFragment() {
        super(R.layout.course_lesson_statistics_learn_base_fragment);
    }

    /**
     * Header row of the list. The switch forwards each checked change to onFilterChanged, which
     * does nothing here; subclasses override it to change filterKey and reload.
     */
    protected class HeaderHolder extends RecyclerHolder<Object> implements CompoundButton.OnCheckedChangeListener {

        protected final ProgressBar progress = view(R.id.progress);
        protected final AJZText valueLeft = view(R.id.value_left);
        protected final AJZText labelLeft = view(R.id.label_left);
        protected final AJZText valueRight = view(R.id.value_right);
        protected final AJZText labelRight = view(R.id.label_right);
        protected final Switch filterSwitch = view(R.id.filter);
        protected final AJZText filterText = view(R.id.filter_text);

        public HeaderHolder(ViewGroup parent) {
            super(parent, R.layout.course_lesson_learn_statistics_header);

            filterSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            onFilterChanged(isChecked);
        }

        protected void onFilterChanged(boolean isChecked) {

        }
    }

    /**
     * One row per student. onBind is final, so subclasses change a row only through bindExtra and
     * bindRightExtra, which fill the center and right label/value pairs.
     */
    protected abstract class LearnStateHolder extends RecyclerHolder<ICourseLessonLearnStatisticsContract.LearnState> {

        protected final AJZText name = view(R.id.name);
        protected final AJZText phone = view(R.id.phone);
        protected final AJZText labelCenter = view(R.id.label_center);
        protected final AJZText valueCenter = view(R.id.value_center);
        protected final AJZText labelRight = view(R.id.label_right);
        protected final AJZText valueRight = view(R.id.value_right);

        public LearnStateHolder(ViewGroup parent) {
            super(parent, R.layout.course_lesson_exam_statistics_list_item);
        }

        @Override
        protected final void onBind(int pos, ICourseLessonLearnStatisticsContract.LearnState item) {
            // TextUtils.isEmpty covers both null and "", so either one gets the placeholder name.
            if (!TextUtils.isEmpty(item.getStudentName())) {
                name.setText(item.getStudentName());
            } else {
                name.setText("无真实姓名");
            }
            phone.setText(item.getStudentPhone());

            // Both hooks do nothing by default, which leaves the layout's own texts in the center
            // and right columns.
            bindExtra(item);
            bindRightExtra(item);
        }

        protected void bindExtra(ICourseLessonLearnStatisticsContract.LearnState item) {

        }

        protected void bindRightExtra(ICourseLessonLearnStatisticsContract.LearnState item) {

        }

        protected void setCenterLabelValue(String label, String value) {
            labelCenter.setText(label);
            valueCenter.setText(value);
        }

        protected void setRightLabelValue(String label, String value) {
            labelRight.setText(label);
            valueRight.setText(value);
        }
    }

    class Views extends ViewHolder {

        final FrameOverlayLayout loading = findView(R.id.loading);
        final Recycler<LinearLayoutManager, RecyclerAdapter> recycler;
        final SmartRefreshLayout refresh;

        /**
         * The refresh layout is built with this fragment as both listeners, so the initializer
         * turns on both pull-to-refresh and load-more.
         */
        Views(View root) {
            super(root);

            // Recycler
            recycler = initView(R.id.recycler, new SimpleRecyclerInitializer()
                    .setContext(CourseLessonStatisticsLearnBaseFragment.this.getContext())
                    .setAdapter(new RecyclerAdapter(CourseLessonStatisticsLearnBaseFragment.this))
            );

            // Refresh
            refresh = (SmartRefreshLayout) initView(R.id.refresh, new SmartRefreshLayoutInitializer()
                    .setRefreshListener(CourseLessonStatisticsLearnBaseFragment.this)
                    .setLoadMoreListener(CourseLessonStatisticsLearnBaseFragment.this)
            );
        }
    }

    protected Views views;

    @Override
    protected void initView(View root) {
        views = new Views(root);
    }

    @Override
    protected void initData() {
        // The first load always passes a null filter. Shown subclasses also reset filterKey to
        // null in initArguments, so the two agree at start.
        presenter.loadLearnStates(courseId, lessonId, sortedBy, null);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMoreLearnStates(courseId, lessonId, sortedBy, filterKey);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadLearnStates(courseId, lessonId, sortedBy, filterKey);
    }

    @Override
    public void showLearnStates(boolean hasMore, List<ICourseLessonLearnStatisticsContract.LearnState> learnStates) {
        // clearItems keeps the header at position 0 and drops the rows from position 1 on, so a
        // reload replaces the students but reuses the header and its switch.
        clearItems();

        views.refresh.finishRefresh(true);

        // loading
        if (views.recycler.adapter.isEmpty()) {
            // The adapter is empty only before the first successful load. That is when the loading
            // overlay is removed and the header is added, once.
            views.loading.hideOverlay();

            // Header holder
            views.recycler.adapter.add(headerHolderClass(), (Object) null);
        }

        // With no more pages, load-more is closed off. If only the header is present and this page
        // is empty, a placeholder row is added instead of an empty list. For example, switching on
        // the filter when every student has finished gives the header plus that row.
        if (!hasMore) {
            views.refresh.finishLoadMoreWithNoMoreData();
            if (views.recycler.adapter.getItemCount() == 1 && learnStates.isEmpty()) {
                views.recycler.adapter.add(EmptyHolder.class, "暂无学生");
            }
        }

        views.recycler.adapter.add(stateHolderClass(), learnStates);
    }


    @Override
    public void showMoreLearnStates(boolean hasMore, List<ICourseLessonLearnStatisticsContract.LearnState> learnStates) {
        // When more pages remain, finishLoadMore(true) just stops the footer spinner so the next
        // scroll can load again.
        if (!hasMore) {
            views.refresh.finishLoadMoreWithNoMoreData();
            if (views.recycler.adapter.getItemCount() == 1 && learnStates.isEmpty()) {
                views.recycler.adapter.add(EmptyHolder.class, "暂无学生");
            }
        } else {
            views.refresh.finishLoadMore(true);
        }

        views.recycler.adapter.add(stateHolderClass(), learnStates);
    }

    @Override
    public void showLearnStatesError(Throwable throwable) {
        // The refresh stops as failed. The error overlay with retry appears only if nothing has
        // been shown yet; otherwise the rows already shown stay as they are.
        views.refresh.finishRefresh(false);

        if (views.recycler.adapter.isEmpty()) {
            views.loading.showOverlay(new ThrowableOverlay(throwable, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Retry reloads the first page with the current filter, not the null filter
                    // used by initData.
                    presenter.loadLearnStates(courseId, lessonId, sortedBy, filterKey);
                    return null;
                }
            }));
        }
    }

    @Override
    public void showMoreLearnStatesError(Throwable throwable) {
        // Only the footer is stopped as failed; the rows and the paging state stay as they are.
        views.refresh.finishLoadMore(false);
    }

    @Override
    public void showLoading() {
        // The overlay covers the list only when it is empty, so a reload does not hide rows
        // already on screen.
        if (views.recycler.adapter.isEmpty()) {
            views.loading.showOverlay(new LoadingOverlay());
        }

        views.refresh.finishRefresh();
    }

    /**
     * The adapter receives holder classes, not instances. The shown subclasses give each class a
     * constructor that takes the parent ViewGroup.
     */
    protected abstract Class<? extends HeaderHolder> headerHolderClass();

    protected abstract Class<? extends LearnStateHolder> stateHolderClass();

    /**
     * Configures a SmartRefreshLayout from the listeners set on it. A set listener turns that
     * gesture on with a small classic header or footer; an unset one turns it off. initialize
     * casts its argument, so anything other than a SmartRefreshLayout throws ClassCastException.
     */
    public static class SmartRefreshLayoutInitializer implements ViewInitializer {

        private OnRefreshListener refreshListener;
        private OnLoadMoreListener loadMoreListener;

        @Override
        public Object initialize(Object view) {
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view;
            return setup(refreshLayout);
        }

        public SmartRefreshLayout setup(SmartRefreshLayout refreshLayout) {
            if (refreshListener != null) {
                refreshLayout.setEnableRefresh(true);
                ClassicsHeader header = new ClassicsHeader(refreshLayout.getContext());
                header.setTextSizeTitle(12.0F);
                header.setTextSizeTime(10.0F);
                header.setDrawableSize(16.0F);
                refreshLayout.setRefreshHeader(header);
                refreshLayout.setOnRefreshListener(refreshListener);
            } else {
                refreshLayout.setEnableRefresh(false);
            }

            if (loadMoreListener != null) {
                refreshLayout.setEnableLoadMore(true);
                ClassicsFooter footer = new ClassicsFooter(refreshLayout.getContext());
                footer.setTextSizeTitle(12.0F);
                footer.setDrawableSize(16.0F);
                refreshLayout.setRefreshFooter(footer);
                refreshLayout.setOnLoadMoreListener(loadMoreListener);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            return refreshLayout;
        }

        public SmartRefreshLayoutInitializer setRefreshListener(OnRefreshListener refreshListener) {
            this.refreshListener = refreshListener;
            return this;
        }

        public SmartRefreshLayoutInitializer setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            return this;
        }
    }

    private void clearItems() {
        // An empty adapter has no header yet, so there is nothing after position 0 to remove.
        if (views.recycler.adapter.isEmpty()) {
            return;
        }

        views.recycler.adapter.remove(1, views.recycler.adapter.getItemCount());
    }

    /**
     * Row shown when the list holds only the header and no students; its data is the message text.
     */
    public class EmptyHolder extends RecyclerHolder<String> {

        private AJZText emptyText = view(R.id.tv);

        public EmptyHolder(ViewGroup parent) {
            super(parent, R.layout.course_lesson_statistics_list_item_empty);
        }

        @Override
        protected void onBind(int pos, String data) {
            emptyText.setText(data);
        }
    }
}
