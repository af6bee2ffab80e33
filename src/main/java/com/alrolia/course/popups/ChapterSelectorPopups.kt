/*
 * Shows a popup that slides up from the bottom, lists chapters by name with optional progress, and
 * hands the tapped Item to a lambda before dismissing. Items and the lambda are set through
 * chained calls. onCreate then fills a generic RecyclerAdapter with one ItemHolder row per item
 * plus a trailing spacer. Each row sends its click to notifyItemSelected.
 */
package com.alrolia.course.popups

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrolia.course.R
import com.alrolia.extensions.dp
import com.alrolia.helper.RecyclerHolder
import com.alrolia.popups.Popups
import com.alrolia.recycler.holder.SpaceHolder
import com.why94.recycler.RecyclerAdapter

class ChapterSelectorPopups(context: Context) : Popups(context, R.layout.course_chapter_selector) {
    /**
     * Handed to the adapter once, in setupRecyclerView, and addItems does nothing to the adapter
     * itself, so items must be added before onCreate.
     */
    private val items = mutableListOf<Item>()

    private var itemListener: ((Item) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupRecyclerView()
        bindCloseButton()

    }

    fun addItems(items: List<Item>): ChapterSelectorPopups {
        this.items.addAll(items)
        return this
    }

    fun setItemListener(itemListener: (Item) -> Unit): ChapterSelectorPopups {
        this.itemListener = itemListener
        return this
    }

    /**
     * The base class animates only the container, and the content slides up from one height below.
     */
    override fun animateShow(container: View?, contentView: View?) {
        super.animateShow(container, null)
        contentView?.let {
            it.translationY = it.height.toFloat()
            it.animate()
                    .translationY(0f)
                    .start()
        }
    }

    override fun animateDismiss(container: View?, contentView: View?, callback: Runnable?) {
        super.animateDismiss(container, null, callback)
        contentView?.let {
            it.animate()
                    .translationY(it.height.toFloat())
                    .withEndAction(callback)
                    .start()
        }
    }

    private fun setupRecyclerView() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)

        // Typed as Any so that chapter Items and the spacer's data share one adapter.
        val adapter = RecyclerAdapter<Any>(this)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        adapter.add(ItemHolder::class.java, items)
        // Adds a 24dp spacer after the last chapter row.
        adapter.add(SpaceHolder::class.java, SpaceHolder.Data(24.dp))
    }

    private fun bindCloseButton() {
        findViewById<ImageView>(R.id.action_close).setOnClickListener { dismiss() }
    }

    /**
     * Calls the lambda first, then always dismisses, even when no lambda was set.
     */
    private fun notifyItemSelected(item: Item) {
        itemListener?.invoke(item)
        dismiss()
    }

    /**
     * A null progress leaves the row's progress text empty.
     */
    data class Item(val id: Int, val name: String, val progress: Float? = null)

    /**
     * Inner class so that its click handler can call the popup's notifyItemSelected.
     */
    private inner class ItemHolder(group: ViewGroup) : RecyclerHolder<Item>(group, R.layout.course_chapter_selector_item) {
        private val divider = view<View>(R.id.divider)
        private val chapterNameView = view<TextView>(R.id.tv_chapter_name)
        private val progressView = view<TextView>(R.id.tv_chapter_progress)

        init {
            // Set once per holder, with data read when the row is clicked rather than captured at
            // bind.
            itemView.setOnClickListener {
                notifyItemSelected(data)
            }
        }

        @SuppressLint("SetTextI18n")
        override fun onBind(index: Int, item: Item, _payloads: MutableList<Any>) {
            // Only the first row hides its divider, so dividers sit between rows.
            divider.visibility = if (index == 0) View.GONE else View.VISIBLE
            chapterNameView.text = item.name
            // Progress is a fraction and is rounded up, so 0.423 becomes 42.3, then 43, then
            // "43%". A null progress shows no text.
            progressView.text = item.progress?.let { "%.0f%%".format(Math.ceil((it * 100).toDouble()).toFloat()) } ?: ""
        }
    }
}
