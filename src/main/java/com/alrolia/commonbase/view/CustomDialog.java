/*
 * Shows a dialog whose content is inflated from a layout id, sized to wrap its content. Either
 * createWithLayout or showWithLayout stores the layout id before onCreate runs initContentView,
 * which inflates the layout, optionally hooks one click listener onto every view that has an id,
 * and sizes the window. Callers therefore set the listener before creating or showing; setTextById
 * needs the content to exist already.
 */
package com.alrolia.commonbase.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public class CustomDialog extends Dialog {

    public interface OnClickListener {
        void onClick(CustomDialog dialog, View v);
    }

    private OnClickListener clickListener;

    /**
     * Read once in onCreate, so it must be set before the dialog is first created.
     */
    private int layoutResId;

    private boolean dimBackground = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate only once, so a layout id passed to a later showWithLayout on an
        // already created dialog does not replace the content.
        initContentView();
    }

    public CustomDialog(@NonNull Context context) {
        this(context,0);
    }

    public CustomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected void initContentView() {
        // Inflated without a parent, so the window is given wrap-content size below instead of
        // relying on the root's layout params.
        View view = getLayoutInflater().inflate(layoutResId, null);
        setContentView(view);
        if(clickListener != null) {
            bindClickListener(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onClick(CustomDialog.this, v);
                }
            });
        }
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (!dimBackground) {
            layoutParams.dimAmount = 0.0f;
        }
        window.setAttributes(layoutParams);
    }

    /**
     * Walks the whole tree depth-first. Only views with an id get the listener, and a ViewGroup
     * with an id gets it as well. For example, an unnamed root holding a Button with an id gives
     * only the Button the listener.
     */
    private void bindClickListener(View v, View.OnClickListener listener) {
        if(v.getId() != View.NO_ID) {
            v.setOnClickListener(listener);
        }
        if(v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            int count = group.getChildCount();
            for(int i=0;i<count;i++) {
                bindClickListener(group.getChildAt(i), listener);
            }
        }
    }

    public CustomDialog setOnDialogClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void setTextById(@IdRes int id, String text) {
        TextView textView = findViewById(id);
        // A null or empty text, or an id not found, leaves the view as it was.
        if(textView != null && !TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
    }

    /** Creates the dialog over the layout at once, so that its views can be found before it shows. */
    public void createWithLayout(int layoutId) {
        this.layoutResId = layoutId;
        create();
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setDimAmount(float amount) {
        getWindow().setDimAmount(amount);
    }

    /**
     * Stores the layout and shows the dialog; the first show creates it, which runs
     * initContentView with this layout.
     */
    public void showWithLayout(int layoutId) {
        this.layoutResId = layoutId;
        super.show();
    }
}
