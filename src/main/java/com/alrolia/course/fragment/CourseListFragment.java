/*
 * Shows a paged list of courses inside a pull-to-refresh layout, and swaps to a network-error
 * panel with a retry button when loading fails. onInitData creates the presenter, and
 * onPostViewCreated asks it for page 0. The presenter answers through showCourses, showLoadFailed,
 * showNetworkError or showUnknownError, which switch between the list, the empty view and the
 * error panel. Load-more requests the presenter's current page plus one, but only while the
 * hasMore flag from the last result is true. The adapter binds each row by its watch type and
 * passes taps to the listener set in initListeners, which opens the statistics, lesson-list or
 * recorded-course screen.
 */
package com.alrolia.course.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.commonbase.base.CommonBaseListFragment;
import com.alrolia.course.R;
import com.alrolia.course.activity.CourseLessonListActivity;
import com.alrolia.course.activity.CourseLessonStatisticsActivity;
import com.alrolia.course.activity.RecordCourseActivity;
import com.alrolia.course.bean.CourseDetailVO;
import com.alrolia.course.bean.CourseLessonTeacherVO;
import com.alrolia.course.interfaces.ICourseListContract;
import com.alrolia.course.presenter.CourseListPresenterImpl;
import com.alrolia.course.view.CourseListItemDecoration;
import com.alrolia.report.Report;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Route(path = "/course/courseListFragment")
public class CourseListFragment extends CommonBaseListFragment implements ICourseListContract.View, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView courseRecyclerView;
    private CourseAdapter courseAdapter;
    private LinearLayout emptyLayout;
    private ICourseListContract.Presenter presenter;
    /**
     * Starts true so the first pull-up sends a request. After that it holds the value from the
     * latest showCourses call.
     */
    private boolean hasMore = true;
    private RelativeLayout networkContainer;
    private TextView retryView;

    public CourseListFragment() {
        super(R.layout.course_fragment_list);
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
    protected String getReportKey() {
        return "course_list_timeEvent";
    }

    /**
     * Owns the list of rows shown on screen. The fragment changes it only through addItems, and
     * click handlers read it again at tap time.
     */
    private static class CourseAdapter extends RecyclerView.Adapter<CourseAdapter.ViewHolder> {
        private List<CourseDetailVO> items = new ArrayList<>();
        private Context context;

        private OnItemClickListener listener;

        @Override
        public int getItemCount() {
            return items.size();
        }

        private CourseAdapter(Context context) {
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.course_layout_course_list_item, parent, false);
            return new ViewHolder(itemView);
        }

        /**
         * A null list is ignored and leaves the current rows alone. If append is false the rows
         * are replaced, otherwise they are added. For example, with 20 rows, appending 10 gives
         * 30, while replacing with 10 gives 10. Every row is redrawn afterward.
         */
        private void addItems(List<CourseDetailVO> items, boolean append) {
            if (items == null) {
                return;
            }
            if (!append) {
                this.items.clear();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        private void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        /**
         * Holders are reused, so every view's text and visibility is set on each bind; anything
         * skipped would still show the previous course's state. bindLiveInfo runs before
         * bindLiveStatus, so the latter's choices for type 4 win. For example, type 4 with zero
         * live sessions is first shown with dates and schedule, then has the schedule and teacher
         * headers hidden.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            CourseDetailVO course = items.get(position);
            holder.titleView.setText(course.getCourseName());
            // 课程类型标签
            holder.watchTypeView.setText(getWatchTypeText(course.getWatchType()));
            holder.watchTypeView.setBackgroundColor(getWatchTypeColor(course.getWatchType()));

            // 点播课显示有效期，其他都是上课时间
            if (1 == course.getWatchType()) {
                holder.durationIcon.setVisibility(View.GONE);
                holder.classEndView.setVisibility(View.GONE);
                holder.teacherHeader1.setVisibility(View.GONE);
                holder.teacherHeader2.setVisibility(View.GONE);
                holder.teacherHeader3.setVisibility(View.GONE);
                holder.classBeginView.setText(context.getString(R.string.course_list_course_valid, formatDate(course.getValidDate())));
            } else {
                holder.durationIcon.setVisibility(View.VISIBLE);
                holder.classEndView.setVisibility(View.VISIBLE);
                holder.classBeginView.setText(formatDate(course.getClassBegin()));
                holder.classEndView.setText(formatDate(course.getClassEnd()));

                // Teacher headers are loaded only for types other than 1.
                loadTeacherHeaders(course.getTeacherList(), holder);
            }

            bindLiveInfo(holder, course);
            bindLiveStatus(holder, course);

            bindClickListeners(holder, course);
        }

        /**
         * Type 1 hides the progress views with INVISIBLE, which keeps their space in the row. The
         * type 4 case in bindLiveStatus uses GONE, which removes it.
         */
        private void bindLiveInfo(ViewHolder holder, CourseDetailVO data) {
            // 点播课不显示直播进度
            if (1 == data.getWatchType()) {
                holder.scheduleView.setVisibility(View.INVISIBLE);
                holder.liveProcessNumberView.setVisibility(View.INVISIBLE);
                holder.totalLiveNumberView.setVisibility(View.INVISIBLE);
            } else {
                holder.liveProcessNumberView.setText(String.valueOf(data.getLiveProcessNum()));
                // The string resource is used as a format pattern with the total live count as its
                // argument.
                holder.totalLiveNumberView.setText(String.format(context.getString(R.string.course_live_total_number), data.getTotalLiveNum()));
                holder.scheduleView.setVisibility(View.VISIBLE);
                holder.liveProcessNumberView.setVisibility(View.VISIBLE);
                holder.totalLiveNumberView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Only type 4 is changed here. Every other type keeps the visibility bindLiveInfo just
         * set.
         */
        private void bindLiveStatus(ViewHolder holder, CourseDetailVO data) {
            if (4 == data.getWatchType()) {
                // 没有直播场次时隐藏直播进度和老师头像
                if (data.getTotalLiveNum() == 0) {
                    holder.scheduleView.setVisibility(View.GONE);
                    holder.liveProcessNumberView.setVisibility(View.GONE);
                    holder.totalLiveNumberView.setVisibility(View.GONE);
                    holder.teacherHeader1.setVisibility(View.GONE);
                    holder.teacherHeader2.setVisibility(View.GONE);
                    holder.teacherHeader3.setVisibility(View.GONE);
                } else {
                    holder.scheduleView.setVisibility(View.VISIBLE);
                    holder.liveProcessNumberView.setVisibility(View.VISIBLE);
                    holder.totalLiveNumberView.setVisibility(View.VISIBLE);
                    loadTeacherHeaders(data.getTeacherList(), holder);
                }
            }
        }

        private void bindClickListeners(final ViewHolder holder, CourseDetailVO data) {
            // Equality by value covers a boxed zero as well as null. In either case the statistics
            // entry is greyed out and its listener cleared, so a reused row cannot open another
            // course's statistics.
            if (data.getStudentNumStat() == null || Integer.valueOf(0).equals(data.getStudentNumStat())) {
                holder.lessonDataView.setTextColor(Color.parseColor("#ffd0d1d9"));
                holder.lessonDataLayout.setOnClickListener(null);
            } else {
                holder.lessonDataView.setTextColor(Color.parseColor("#ff282829"));
                // The position is read from the holder when clicked, not captured at bind time, so
                // it follows the holder after the list changes; a tap while the list changes, before
                // the next layout, has none and is ignored.
                holder.lessonDataLayout.setOnClickListener(v -> {
                    // 跳转到日期统计
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        listener.onStatisticsClick(holder.itemView, items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                });
            }

            // The lesson-detail entry is enabled for every course, whatever its statistics count.
            holder.lessonDetailView.setTextColor(Color.parseColor("#ff282829"));
            holder.lessonDetailLayout.setOnClickListener(v -> {
                // 跳转到课程明细
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onLessonClick(holder.itemView, items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            });

        }

        /**
         * Treats the value as epoch milliseconds and renders it as a zero-padded year, month and
         * day, in the default locale.
         */
        private String formatDate(long time) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            return sdf.format(new Date(time));
        }

        /**
         * A null or empty list hides all three headers, so a reused row shows none of the previous
         * course's teachers. At most three teachers are shown and any extras are ignored.
         */
        private void loadTeacherHeaders(List<CourseLessonTeacherVO> teachers, ViewHolder holder) {
            if (teachers == null || teachers.isEmpty()) {
                holder.teacherHeader1.setVisibility(View.GONE);
                holder.teacherHeader2.setVisibility(View.GONE);
                holder.teacherHeader3.setVisibility(View.GONE);
                return;
            }

            // The placeholder and error image are the same drawable, so a missing or failed header
            // image shows the default header.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .circleCrop()
                    .placeholder(R.drawable.course_header_normal)
                    .error(R.drawable.course_header_normal);

            // Each branch sets all three visibilities, so a reused row never keeps a header from a
            // course with more teachers.
            if (1 == teachers.size()) {
                holder.teacherHeader1.setVisibility(View.VISIBLE);
                holder.teacherHeader2.setVisibility(View.GONE);
                holder.teacherHeader3.setVisibility(View.GONE);

                RequestBuilder<Drawable> builder = Glide
                        .with(context)
                        .load(teachers.get(0).getHeaderUrl());
                builder.apply(options);
                builder.into(holder.teacherHeader1);
            } else if (2 == teachers.size()) {
                holder.teacherHeader1.setVisibility(View.VISIBLE);
                holder.teacherHeader2.setVisibility(View.VISIBLE);
                holder.teacherHeader3.setVisibility(View.GONE);

                RequestBuilder<Drawable> builder = Glide
                        .with(context)
                        .load(teachers.get(0).getHeaderUrl());
                builder.apply(options);
                builder.into(holder.teacherHeader1);
                RequestBuilder<Drawable> builder1 = Glide
                        .with(context)
                        .load(teachers.get(1).getHeaderUrl());
                builder1.apply(options);
                builder1.into(holder.teacherHeader2);
            } else if (3 <= teachers.size()) {
                holder.teacherHeader1.setVisibility(View.VISIBLE);
                holder.teacherHeader2.setVisibility(View.VISIBLE);
                holder.teacherHeader3.setVisibility(View.VISIBLE);

                RequestBuilder<Drawable> builder = Glide
                        .with(context)
                        .load(teachers.get(0).getHeaderUrl());
                builder.apply(options);
                builder.into(holder.teacherHeader1);
                RequestBuilder<Drawable> builder1 = Glide
                        .with(context)
                        .load(teachers.get(1).getHeaderUrl());
                builder1.apply(options);
                builder1.into(holder.teacherHeader2);
                RequestBuilder<Drawable> builder2 = Glide
                        .with(context)
                        .load(teachers.get(2).getHeaderUrl());
                builder2.apply(options);
                builder2.into(holder.teacherHeader3);
            }
        }

        /**
         * Type 2 or any unrecognized value falls to default and gets an empty label.
         */
        private String getWatchTypeText(int watchType) {
            switch (watchType) {
                default:
                    return "";
                case 0:
                    return context.getString(R.string.course_lesson_watch_state_live);
                case 1:
                    return context.getString(R.string.course_lesson_watch_state_vod);
                case 3:
                    return context.getString(R.string.course_lesson_watch_state_test);
                case 4:
                    return context.getString(R.string.course_lesson_watch_state_ss);
            }
        }

        /**
         * Any unrecognized type gets the same color as types 0 and 3.
         */
        private int getWatchTypeColor(int watchType) {
            switch (watchType) {
                default:
                    return Color.parseColor("#ffff3200");
                case 0:
                    return Color.parseColor("#ffff3200");
                case 1:
                    return Color.parseColor("#ffff9c00");
                case 3:
                    return Color.parseColor("#ffff3200");
                case 4:
                    return Color.parseColor("#ff454553");
            }
        }

        /**
         * The position passed is the holder's adapter position at tap time, and data is the item
         * at that position.
         */
        interface OnItemClickListener {
            void onStatisticsClick(View itemView, CourseDetailVO data, int position);

            void onLessonClick(View itemView, CourseDetailVO data, int position);
        }

        /**
         * Each view is looked up once per inflated row and then reused for every bind.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            private TextView titleView;
            private TextView watchTypeView;
            private TextView classBeginView;
            private ImageView durationIcon;
            private TextView classEndView;
            private ImageView teacherHeader1;
            private ImageView teacherHeader2;
            private ImageView teacherHeader3;

            private TextView scheduleView;
            private TextView liveProcessNumberView;
            private TextView totalLiveNumberView;

            private LinearLayout lessonDetailLayout;
            private TextView lessonDetailView;
            private LinearLayout lessonDataLayout;
            private TextView lessonDataView;

            ViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.tv_title);
                watchTypeView = itemView.findViewById(R.id.tv_watch_type);
                classBeginView = itemView.findViewById(R.id.tv_class_begin);
                durationIcon = itemView.findViewById(R.id.iv_duration);
                classEndView = itemView.findViewById(R.id.tv_class_end);
                teacherHeader1 = itemView.findViewById(R.id.tv_teachers_header_1);
                teacherHeader2 = itemView.findViewById(R.id.tv_teachers_header_2);
                teacherHeader3 = itemView.findViewById(R.id.tv_teachers_header_3);

                scheduleView = itemView.findViewById(R.id.tv_course_schedule);
                liveProcessNumberView = itemView.findViewById(R.id.tv_live_process_number);
                totalLiveNumberView = itemView.findViewById(R.id.tv_total_live_number);

                lessonDetailLayout = itemView.findViewById(R.id.ll_lesson_detail);
                lessonDetailView = itemView.findViewById(R.id.tv_lesson_detail);
                lessonDataLayout = itemView.findViewById(R.id.ll_lesson_data);
                lessonDataView = itemView.findViewById(R.id.tv_lesson_data);
            }
        }
    }

    /**
     * initRecyclerView must run before initListeners, because the listener is set on the adapter
     * that initRecyclerView creates. The spinner stays up until a presenter callback dismisses it.
     */
    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        super.onInitView(view, savedInstanceState);
        networkContainer = view.findViewById(R.id.rl_network_container);
        retryView = view.findViewById(R.id.tv_retry);
        refreshLayout = view.findViewById(R.id.srl_courses_refresh);
        courseRecyclerView = view.findViewById(R.id.rv_courses);
        emptyLayout = view.findViewById(R.id.ll_empty_list);
        initRecyclerView();
        initListeners();
        showSpinner();
    }

    private void initHeader() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
    }

    private void initFooter() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        courseAdapter = new CourseAdapter(getActivity());
        // Passing an empty list with append false clears the adapter's rows before it is attached.
        courseAdapter.addItems(new ArrayList<>(), false);
        CourseListItemDecoration decoration = new CourseListItemDecoration(Color.TRANSPARENT, 24, RecyclerView.VERTICAL);
        courseRecyclerView.addItemDecoration(decoration);
        courseRecyclerView.setLayoutManager(layoutManager);
        courseRecyclerView.setAdapter(courseAdapter);

        // 初始化header, footer
        initHeader();
        initFooter();
    }

    private void initListeners() {
        courseAdapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onStatisticsClick(View itemView, CourseDetailVO data, int position) {
                Report.INSTANCE.reportEvent("course_list_date_entrance");
                // The course's watch type is passed on together with its id.
                CourseLessonStatisticsActivity.start(getContext(), data.getCourseId(), data.getWatchType());
            }

            @Override
            public void onLessonClick(View itemView, CourseDetailVO data, int position) {
                // 点播课进入录播课程页
                if (data.getWatchType() == 1) {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        RecordCourseActivity.Companion.start(activity, data.getCourseId());
                    }
                } else {
                    CourseLessonListActivity.start(getActivity(), data.getCourseId());
                }
            }
        });
        // These listeners read presenter only when they fire, so it does not have to exist yet
        // when they are attached.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.setRefreshing(true);
                // A refresh always asks for page 0 at the presenter's page size.
                presenter.loadCourses(3, null, 0, presenter.getPageSize());
                // Clears any earlier no-more-data state so load-more works again after a refresh.
                CourseListFragment.this.refreshLayout.setNoMoreData(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // 还有下一页
                if (hasMore) {
                    presenter.setLoadMore(true);
                    // The next page is the presenter's current page plus one; for example, after
                    // page 2 this requests page 3.
                    int pageNumber = presenter.getCurrentPageNo() + 1;
                    presenter.loadCourses(3, null, pageNumber, presenter.getPageSize());
                } else {
                    // No request is sent; the footer is marked finished so further pulls show that
                    // there is no more data.
                    CourseListFragment.this.refreshLayout.setNoMoreData(true);
                    CourseListFragment.this.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * The presenter is created here and used by the initial load, by refresh and load-more, and by
     * retry.
     */
    @Override
    protected void onInitData() {
        super.onInitData();

        // 初始化逻辑
        presenter = new CourseListPresenterImpl(this);
    }

    @Override
    protected void onPostViewCreated() {
        super.onPostViewCreated();

        // fragment加载完成，刷新第一页数据
        presenter.setRefreshing(true);
        presenter.loadCourses(3, null, 0, presenter.getPageSize());
    }

    @Override
    public void hideLoading() {
        dismissSpinner();

    }

    /**
     * Hides the whole refresh layout behind the error panel. The retry listener is attached only
     * here and cleared by the other result callbacks, so retry acts only while this panel is
     * shown.
     */
    @Override
    public void showNetworkError() {
        dismissSpinner();
        retryView.setOnClickListener(this);
        refreshLayout.setVisibility(View.GONE);
        networkContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCourses(List<CourseDetailVO> items, boolean isRefresh, boolean isLoadMore, boolean hasMore) {
        retryView.setOnClickListener(null);
        refreshLayout.setVisibility(View.VISIBLE);
        networkContainer.setVisibility(View.GONE);
        dismissSpinner();
        if (isRefresh && items.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            courseRecyclerView.setVisibility(View.GONE);
            refreshLayout.setEnableLoadMore(false);
        } else {
            emptyLayout.setVisibility(View.GONE);
            courseRecyclerView.setVisibility(View.VISIBLE);
            refreshLayout.setEnableLoadMore(true);
        }

        if (isRefresh) {
            refreshLayout.finishRefresh(true);
        } else if (isLoadMore) {
            refreshLayout.finishLoadMore(true);
        }
        courseAdapter.addItems(items, isLoadMore);
        this.hasMore = hasMore;
    }

    @Override
    public void showLoadFailed(boolean isRefresh, boolean isLoadMore) {
        retryView.setOnClickListener(null);
        refreshLayout.setVisibility(View.VISIBLE);
        networkContainer.setVisibility(View.GONE);
        dismissSpinner();
        if (isRefresh) {
            emptyLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh(false);
        } else if (isLoadMore) {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * An error that is neither the server's nor the network's fails the load under way, as a
     * failed load-more when one was running and as a failed refresh otherwise.
     */
    @Override
    public void showUnknownError() {
        showLoadFailed(!refreshLayout.isLoading(), refreshLayout.isLoading());
    }

    @Override
    public void onClick(View v) {
        // Retry shows the spinner again and reloads page 0 as a refresh, the same way as the first
        // load.
        if (R.id.tv_retry == v.getId()) {
            showSpinner();
            presenter.setRefreshing(true);
            presenter.loadCourses(3, null, 0, presenter.getPageSize());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
