/*
 * Shows a lesson's resources as a clickable list. setData copies the items in and redraws
 * everything. Each row's title is chosen from the resource's subassembly type, and taps go to the
 * registered listener with the row's current data and position.
 */
package com.alrolia.course.recycler.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.course.R;
import com.alrolia.course.bean.CourseResourceVO;

import java.util.ArrayList;
import java.util.List;

public class CourseResourceAdapter extends RecyclerView.Adapter<CourseResourceAdapter.ResourceHolder> {

    /**
     * 适配器对应的context
     */
    private Context context;
    /**
     * 适配器对应的数据
     */
    private List<CourseResourceVO> resources = new ArrayList<>();
    /**
     * 适配器内点击事件监听对象，供使用者重写
     */
    private CourseResourceAdapter.OnItemClickListener itemClickListener;


    public CourseResourceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    /**
     * 设置适配器数据
     */
    public void setData(List<CourseResourceVO> resources) {
        // A null list is ignored and the current rows stay. An empty list clears the rows. Entries
        // are copied into the adapter's own list, so later changes to the caller's list are not
        // shown.
        if (resources == null) {
            return;
        }
        this.resources.clear();
        this.resources.addAll(resources);
        // Every row is rebound, because no finer change events are sent.
        notifyDataSetChanged();
    }

    /**
     * 设置点击事件监听对象
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public ResourceHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // gives the row the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.course_layout_lesson_resource_list_item,
                parent, false);

        return new ResourceHolder(view);
    }

    @Override
    public void onBindViewHolder(final ResourceHolder holder, int position) {
        // Only three types set a title. Any other type, null included, leaves the TextView
        // unchanged, so it keeps whatever a recycled holder last showed.
        if(TextUtils.equals("HANDOUT",resources.get(position).getSubassemblyType())){
            holder.titleView.setText("课节讲义");
        }else if (TextUtils.equals("LESSONTOPIC",resources.get(position).getSubassemblyType())){
            holder.titleView.setText("练习详解");
        }else if(TextUtils.equals("HOMEWORK",resources.get(position).getSubassemblyType())){
            holder.titleView.setText("作业详解");
        }
        // A new listener is set on every bind and replaces the one from the holder's previous row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CourseResourceAdapter.this.itemClickListener != null
                        && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // Uses getAdapterPosition rather than the bound position, which can be stale
                    // after items move. A tap while the data changes, before the next layout,
                    // has no position and is ignored.
                    CourseResourceAdapter.this.itemClickListener.onItemClick(holder.itemView,
                            resources.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * 适配器内部条目点击监听接口
     */
    public interface OnItemClickListener {
        /**
         * 点击
         * @param resourceVO 点击条目对应数据对象
         * @param position 点击条目position
         */
        void onItemClick(View itemView, CourseResourceVO resourceVO, int position);
    }

    /**
     * Looks up the title view once when the holder is created, so binds need not search the row
     * again.
     */
    static class  ResourceHolder extends RecyclerView.ViewHolder {
        /**
         * 条目标题
         */
        private TextView titleView;


        /**
         * The constructor is private, but the enclosing adapter can still call it.
         */
        private ResourceHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

    }
}
