/*
 * FrameLayout that takes the fixed id R.id.loading, reads the loading and error layout resources
 * from its attributes (falling back to the default layouts), and hides each child as it is added.
 */
package com.alrolia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alrolia.functionbase.R;

public class LoadingLayout extends FrameLayout {

    private int loadingLayoutRes;
    private int errorLayoutRes;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Called after super, so it replaces any android:id given in XML; two such layouts in one
        // hierarchy share this id.
        setId(R.id.loading);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout);
        loadingLayoutRes = array.getResourceId(R.styleable.LoadingLayout_loading, R.layout.loading_layout_default_loading);
        errorLayoutRes = array.getResourceId(R.styleable.LoadingLayout_error, R.layout.loading_layout_default_error);
        array.recycle();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every ViewGroup.addView overload ends here, XML inflation included, so each child starts
        // GONE with alpha 0; showing a child later means restoring both its visibility and its
        // alpha.
        super.addView(child, index, params);
        //在编辑器中不隐藏
        if (! isInEditMode()){
            child.setVisibility(View.GONE);
            child.setAlpha(0);
        }
    }
}
