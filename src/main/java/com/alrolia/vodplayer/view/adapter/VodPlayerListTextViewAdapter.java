/*
 * Shows a list of strings as rows inflated from a layout the caller supplies, writing each string
 * into the TextView with the ID the caller gives. The row at the selected index is drawn white and
 * bold, and every other row grey and normal. The superclass gets resource 0 because getView does
 * its own inflation.
 */
package com.alrolia.vodplayer.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class VodPlayerListTextViewAdapter extends ArrayAdapter<String> {

    /**
     * Defaults to 0, so the first row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;
    private int itemLayoutId;
    private int textViewId;
    private int itemBackgroundRes;

    public VodPlayerListTextViewAdapter(Context context,
                                        int textViewRes,
                                        int itemBackgroundRes,
                                        int layoutId, List<String> list) {

        super(context, 0, list);
        this.itemLayoutId = layoutId;
        this.textViewId = textViewRes;
        this.itemBackgroundRes = itemBackgroundRes;
    }

    /**
     * Nothing is redrawn here; the new highlight shows up only when getView next runs for the
     * affected rows.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        TextView text;

        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and the list attaches it itself; recycled rows skip inflation.
        if (convertView == null) {

            try {
                // Inflate the itemLayout.
                convertView = LayoutInflater.from(getContext()).inflate(itemLayoutId, parent, false);
            } catch (Exception e) {
                throw new IllegalStateException("Failed to find view with source ID " + getContext().getResources().getResourceName(itemLayoutId));
            }
        }
        view = convertView;

        try {
            text = view.findViewById(textViewId);
            if (text == null) {
                // This exception is caught just below and replaced by the generic one, which keeps
                // it as the cause.
                throw new IllegalStateException("Failed to find view with ID " + getContext().getResources().getResourceName(textViewId) + " in item layout");
            }
        } catch (Exception e) {

            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e);
        }

        // Every item except the last one gets the item background
        if (itemBackgroundRes != 0 && getCount() - 1 != position) {
            text.setBackgroundResource(itemBackgroundRes);
        }

        // For example, with selectedPosition 2 only the third row is white and bold, and rows 0, 1
        // and 3 are grey.
        if (selectedPosition == position) {
            text.setTextColor(Color.WHITE);
            text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            text.setTextColor(Color.parseColor("#FF989898"));
            text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        text.setText(getItem(position));
        return view;
    }
}
