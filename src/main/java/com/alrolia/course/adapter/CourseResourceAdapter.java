/*
 * Shows a list of course resources as titled rows and reports taps to an optional listener.
 * setResources copies the given items into the adapter's own list and redraws every row. Binding
 * reads each row's name from that copy. A click looks up the resource at the holder's current
 * position in the same list.
 */
package com.alrolia.course.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alrolia.course.R;
import com.alrolia.course.bean.CourseResourceVO;

import java.util.ArrayList;
import java.util.List;

public class CourseResourceAdapter
        extends RecyclerView.Adapter<CourseResourceAdapter.ResourceHolder> {

    private Context context;
    private OnItemClickListener itemClickListener;

    /**
     * The adapter's own list. It starts empty, so getItemCount is 0 until setResources is called.
     */
    private List<CourseResourceVO> resources = new ArrayList<>();

    public CourseResourceAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears every row. The
     * items are copied, so later changes to the caller's list do not reach the adapter.
     */
    public void setResources(List<CourseResourceVO> resources) {
        if (resources == null) {
            return;
        }
        this.resources.clear();
        this.resources.addAll(resources);
        // Every row is rebound because no finer change information is kept.
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ResourceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.course_layout_lesson_resource_list_item, parent, false);
        return new ResourceHolder(view);
    }

    @Override
    public void onBindViewHolder(final ResourceHolder holder, int position) {
        holder.titleView.setText(resources.get(position).getSubassemblyName());
        // Each bind sets a new listener, which replaces the one left on a reused row view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position is read when the click happens, not captured at bind time,
                    // because the holder may have moved since it was bound. A tap while the data
                    // changes, before the next layout, has no position and is ignored.
                    itemClickListener.onItemClick(
                            holder.itemView,
                            resources.get(holder.getAdapterPosition()),
                            holder.getAdapterPosition()
                    );
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    static class ResourceHolder
            extends RecyclerView.ViewHolder {

        private TextView titleView;

        private ResourceHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder, not on each bind.
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {

        /**
         * Receives the tapped row view, its resource and its adapter position at tap time.
         */
        void onItemClick(View view, CourseResourceVO resource, int postion);
    }
}
