/*
 * Base holder that keeps one root view in a final public field.
 */
package com.alrolia.base;

import android.view.View;

public abstract class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
