/*
 * Binding gives the row full width and the given height in pixels, then paints its background; the
 * colour defaults to transparent, so by default only the height shows.
 */
package com.alrolia.recycler.holder

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.helper.RecyclerHolder

/** An empty row of a given height and colour that spaces a list's rows. */
class SpaceHolder(parent: ViewGroup) : RecyclerHolder<SpaceHolder.Data>(parent) {

    class Data(val height: Int, val color: Int = Color.TRANSPARENT)

    override fun onBind(position: Int, data: Data) {
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data.height)
        itemView.setBackgroundColor(data.color)
    }
}
