/*
 * Draws a horizontal seek bar from up to four optional drawables plus a list of tick marks, and
 * turns touches into progress changes. onDraw stacks the layers, and each layer gets its place
 * from a bounds helper. Each helper maps a progress value onto the width left after padding and
 * one thumb width, divided by range. A press on the thumb starts tracking, later moves set
 * progress with fromUser true, and releasing ends tracking; a press elsewhere may hit a tick
 * instead. Subclasses learn of these events through the empty protected hooks.
 */
package com.alrolia.vodplayer.view.seekbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import com.alrolia.vodplayer.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class VodPlayerAbsTickSeekBar extends View {


    // 刻度点
    List<TickMarkPoint> tickMarkPoints = new ArrayList<>();

    // 拖动按钮宽度的一半
    private int thumbHalfWidth;
    // 拖动点
    private Drawable thumbDrawable;
    // Indeterminate
    private Drawable indeterminateDrawable;
    // 已到达的进度
    private Drawable progressDrawable;
    // 缓冲的进度
    private Drawable secondaryProgressDrawable;
    // 最小的进度
    private int min;
    // 最大的进度
    private int max;
    // 范围
    private int range;
    // 进度
    private int progress;
    // 二级进度
    private int secondaryProgress;
    /**
     * True only between an ACTION_DOWN that landed on the thumb and the following ACTION_UP or
     * ACTION_CANCEL; while it is false, ACTION_MOVE leaves progress alone.
     */
    private boolean tracking;
    private boolean touchable = true; // 控制滑动手势能否触发滑动动作

    /**
     * Pixel size limits, 0 unless set by attributes. onMeasure clamps the progress drawable's
     * intrinsic size between them, and maxHeight also sets the height of the track, fill and
     * buffered bands in the bounds helpers.
     */
    int minWidth;
    int maxWidth;
    int minHeight;
    int maxHeight;


    /**
     * Each shorter constructor passes null or 0 down this chain, ending in the four-argument super
     * call.
     */
    public VodPlayerAbsTickSeekBar(Context context) {
        this(context, null);
    }

    public VodPlayerAbsTickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodPlayerAbsTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The four-argument View constructor exists only from Lollipop on, so the whole chain depends
     * on that API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VodPlayerAbsTickSeekBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initFromAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Feeds the attributes through the public setters, so drawable callbacks and min/max
     * validation apply. Each int default is the field's current value, which is still 0 here.
     */
    private void initFromAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // A negative vodplayer_max throws from setMax, because min is still 0 when it is checked.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VodPlayerAbsTickSeekBar,
                defStyleAttr, defStyleRes);
        // 设置已缓冲部分的drawable
        setSecondaryProgressDrawable(a.getDrawable(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_secondaryProgressDrawable));
        // 设置进度条drawable
        setProgressDrawable(a.getDrawable(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_progressDrawable));

        // 拖动点
        setThumb(a.getDrawable(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_thumb));
        // 最大值
        setMax(a.getInt(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_max, max));
        // 最小值
        setMin(a.getInt(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_min, min));
        // 进度
        setProgress(a.getInt(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_progress, progress));
        // 已缓冲的
        setSecondaryProgress(a.getInt(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_secondaryProgress, secondaryProgress));

        // These sizes are read after the progress setters. Nothing above needs them, because
        // bounds are only computed at draw time.
        minWidth = a.getDimensionPixelSize(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_minWidth, minWidth);
        maxWidth = a.getDimensionPixelSize(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_maxWidth, maxWidth);
        minHeight = a.getDimensionPixelSize(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_minHeight, minHeight);
        maxHeight = a.getDimensionPixelSize(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_maxHeight, maxHeight);

        // Negative spans become 0 here, in setMax and in setMin; every position computation
        // divides by range.
        range = max - min > 0 ? max - min : 0;
        // indeterminate
        setIndeterminateDrawable(a.getDrawable(R.styleable.VodPlayerAbsTickSeekBar_vodplayer_indeterminateDrawable));

        // Returns the TypedArray to the framework, so it must not be read after this.
        a.recycle();
    }

    /**
     * Stores the value without clamping to min, max or range, then redraws and notifies
     * onProgressChanged. The hook fires even when the value did not change.
     */
    private synchronized void setProgressInternal(int progress, boolean fromUser) {
        this.progress = progress;
        // 更新View
        invalidate();
        onProgressChanged(progress, fromUser);
    }

    /**
     * Single funnel for programmatic and touch updates; fromUser tells the two apart for the hook.
     */
    private synchronized void updateProgress(int progress, boolean fromUser) {
        setProgressInternal(progress, fromUser);
    }


    /**
     * 绘制刻度
     */
    protected synchronized void drawTickMarks(Canvas canvas) {
        // Saving and restoring keeps any canvas change made by a point drawable out of the later
        // layers.
        int count = canvas.save();
        for (TickMarkPoint point : tickMarkPoints) {
            // Bounds are reset right before each draw, so several points may share one Drawable
            // instance.
            Drawable pointDrawable = point.getPointDrawable();
            Rect tickBounds = getTickBounds(point.getProgress(), point.getSize());
            pointDrawable.setBounds(tickBounds);
            pointDrawable.draw(canvas);
        }
        canvas.restoreToCount(count);
    }

    /**
     * 绘制进度条
     */
    protected synchronized void drawProgress(Canvas canvas) {
        // Without a progress drawable there is no filled band; the other layers still draw.
        if (progressDrawable == null) return;

        int count = canvas.save();
        Rect progressBounds = getProgressBounds(progress);
        progressDrawable.setBounds(progressBounds);
        progressDrawable.draw(canvas);
        canvas.restoreToCount(count);
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getMin() {
        return min;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized int getSecondaryProgress() {
        return secondaryProgress;
    }

    /**
     * 绘制整体
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Layers are painted bottom to top in this order. The thumb covers the ticks, the ticks
        // cover the fill, and the fill covers the buffered band and the track.
        super.onDraw(canvas);
        // 不确定进度条
        drawIndeterminate(canvas);
        // 缓冲进度
        drawSecondaryProgress(canvas);
        // 进度条
        drawProgress(canvas);
        // 刻度点
        drawTickMarks(canvas);
        // 拖动按钮
        drawThumb(canvas);
    }

    /**
     * 计算大小
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size comes from the progress drawable; without one, only padding is
        // requested.
        Drawable d = progressDrawable;

        int dw = 0;
        int dh = 0;
        // The thumb height raises the content height only when a progress drawable exists.
        int thumbHeight = thumbDrawable == null ? 0 : thumbDrawable.getIntrinsicHeight();
        if (d != null) {
            // A drawable with no intrinsic width reports -1, so the clamp yields minWidth.
            // Otherwise, with minWidth 0, maxWidth 400 and an intrinsic width of 600, the result
            // is 400.
            dw = Math.max(minWidth, Math.min(maxWidth, d.getIntrinsicWidth()));
            dh = Math.max(thumbHeight, Math.max(minHeight, Math.min(maxHeight, d.getIntrinsicHeight())));
        }
        dw += getPaddingLeft() + getPaddingRight();
        dh += getPaddingTop() + getPaddingBottom();
        // resolveSizeAndState honours EXACTLY and AT_MOST specs, so the padded sizes are only
        // requests.
        setMeasuredDimension(View.resolveSizeAndState(dw, widthMeasureSpec, 0), View.resolveSizeAndState(dh, heightMeasureSpec, 0));
    }

    // ============================  touch ============================
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on ACTION_DOWN also means the rest of that gesture is not delivered to
        // this view.
        if (!touchable || !isEnabled()) {
            return false;
        }
        // The action is read unmasked, so pointer actions from a second finger match no case yet
        // are still consumed by the final return true.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every press counts as a click, whether or not it hits the thumb or a tick.
                performClick();
                // 判断是否是点在了按钮上面
                if (isThumbTouched(event)) {
                    onStartTracking();
                } else {
                    int touchTickIndex = findTouchedTick(event);
                    if (touchTickIndex > -1) {
                        onTickMarkClick(touchTickIndex);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a drag that began on the thumb moves progress; pressing the track and
                // sliding does nothing.
                if (tracking) {
                    setProgressFromTouch(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    onStopTracking();
                }
                // Redraws on every release, tracked or not.
                invalidate();
                break;
        }
        return true;
    }


    /**
     * Same swap rule as the other drawable setters. The old drawable's callback is cleared so it
     * stops invalidating this view, and the new one is attached so its own invalidations redraw
     * it. Nothing happens when the same instance is passed again.
     */
    public synchronized void setIndeterminateDrawable(Drawable d) {
        if (d != indeterminateDrawable) {
            if (indeterminateDrawable != null) {
                indeterminateDrawable.setCallback(null);
            }
            indeterminateDrawable = d;
            if (d != null) {
                d.setCallback(this);
            }
            invalidate();
        }
    }

    /**
     * 设置最大进度
     */
    public synchronized void setMax(int max) {
        // Checked against the current min; a max equal to min is allowed and gives a range of 0.
        if (max < min) {
            throw new IllegalStateException("Invalid max value.");
        }
        this.max = max;
        range = max - min > 0 ? max - min : 0;
        invalidate();
    }

    /**
     * Validated against the current max, so raising both bounds needs setMax first, as
     * initFromAttributes does.
     */
    public synchronized void setMin(int min) {
        if (max < min) {
            throw new IllegalStateException("Invalid min value.");
        }
        this.min = min;
        range = max - min > 0 ? max - min : 0;
        invalidate();
    }

    /**
     * Programmatic progress: stored unclamped and reported with fromUser false.
     */
    public synchronized void setProgress(int progress) {
        updateProgress(progress, /* fromUser=*/false);
    }

    public synchronized void setProgressDrawable(Drawable d) {
        if (d != progressDrawable) {
            if (progressDrawable != null) {
                progressDrawable.setCallback(null);
            }
            progressDrawable = d;
            if (d != null) {
                d.setCallback(this);
            }
            invalidate();
        }
    }

    /**
     * 设置缓冲后的进度
     */
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        // Stored unclamped and with no callback; it only moves the buffered band.
        this.secondaryProgress = secondaryProgress;
        invalidate();
    }

    public synchronized void setSecondaryProgressDrawable(Drawable d) {
        if (d != secondaryProgressDrawable) {
            if (secondaryProgressDrawable != null) {
                secondaryProgressDrawable.setCallback(null);
            }
            secondaryProgressDrawable = d;
            if (d != null) {
                d.setCallback(this);
            }
            invalidate();
        }
    }

    /**
     * The old thumb's callback is cleared only when a different thumb replaces a non-null one.
     * Layout is redone only when the replacement's intrinsic size differs, since onMeasure reads
     * the thumb height.
     */
    public synchronized void setThumb(Drawable thumb) {
        boolean needUpdate;
        if (thumbDrawable != null && thumb != thumbDrawable) {
            thumbDrawable.setCallback(null);
            needUpdate = true;
        } else {
            needUpdate = false;
        }
        if (thumb != null) {
            thumb.setCallback(this);
            // The half width rounds down: an intrinsic width of 31 gives 15, so the thumb is drawn
            // 30 wide. Passing null leaves the previous half width in place.
            thumbHalfWidth = thumb.getIntrinsicWidth() / 2;
            if (needUpdate && (thumb.getIntrinsicWidth() != thumbDrawable.getIntrinsicWidth()
                    || thumb.getIntrinsicHeight() != thumbDrawable.getIntrinsicHeight())) {
                requestLayout();
            }
        }
        thumbDrawable = thumb;
        invalidate();
    }


    /**
     * The thumb is placed from the stored progress, not from the raw touch point.
     */
    protected synchronized void drawThumb(Canvas canvas) {
        if (thumbDrawable == null) return;
        int count = canvas.save();
        Rect thumbRect = getThumbBounds(progress);
        thumbDrawable.setBounds(thumbRect);
        thumbDrawable.draw(canvas);
        canvas.restoreToCount(count);
    }


    /**
     * Uses the same geometry as the main fill, so the buffered band shares its scale.
     */
    protected synchronized void drawSecondaryProgress(Canvas canvas) {
        if (secondaryProgressDrawable == null) return;

        int count = canvas.save();
        // 获取缓冲进度条的bounds
        Rect secondaryProgressBounds = getProgressBounds(secondaryProgress);
        secondaryProgressDrawable.setBounds(secondaryProgressBounds);
        secondaryProgressDrawable.draw(canvas);
        canvas.restoreToCount(count);
    }

    // ============================  获取bounds ============================

    /**
     * 获取主Track的bounds
     */
    private synchronized Rect getTrackBounds() {
        // The track is inset by padding plus half a thumb on each side, so the thumb stays inside
        // the view at both ends. Vertically it is a band maxHeight tall, centred in the height and
        // then shifted down by paddingTop: height 40, maxHeight 4 and no padding give 18 to 22.
        Rect trackRect = new Rect();
        int width = getWidth();
        int height = getHeight();
        int right = width - getPaddingRight() - thumbHalfWidth;
        int top = getPaddingTop() + (height - maxHeight) / 2;
        int bottom = getPaddingTop() + (height - maxHeight) / 2 + maxHeight;
        trackRect.left = getPaddingLeft() + thumbHalfWidth;
        trackRect.right = right;
        trackRect.top = top;
        trackRect.bottom = bottom;
        return trackRect;
    }

    /**
     * 获取进度条的bounds
     */
    private synchronized Rect getProgressBounds(int progress) {
        // The fill runs from the track start to the thumb centre. For width 1000, no padding,
        // thumbHalfWidth 20, range 100 and progress 50, the usable width is 960. 960 / 100 * 50 =
        // 480, plus 20 gives a right edge of 500.
        Rect progressRect = new Rect();
        int width = getWidth();
        int height = getHeight();
        // 计算出一个进度位置
        float useableWidth = width - getPaddingLeft() - getPaddingRight() - thumbHalfWidth * 2;
        int thumbPosition = (int) (useableWidth / range * progress) + thumbHalfWidth + getPaddingLeft();
        int top = getPaddingTop() + (height - maxHeight) / 2;
        int bottom = getPaddingTop() + (height - maxHeight) / 2 + maxHeight;
        progressRect.left = getPaddingLeft() + thumbHalfWidth;
        progressRect.right = thumbPosition;
        progressRect.top = top;
        progressRect.bottom = bottom;
        return progressRect;
    }

    /**
     * 获取刻度的bounds
     */
    private synchronized Rect getTickBounds(int progress, int pointSize) {
        Rect tickRect = new Rect();
        int width = getWidth();
        int height = getHeight();
        // The usable width is also narrowed by the point size, so a tick sits a little left of the
        // thumb at the same progress. With the figures above and a size 10 point at progress 50,
        // 950 / 100 * 50 = 475, plus 20 gives a centre of 495 against the thumb's 500.
        float tickRealWidth = width - getPaddingLeft() - getPaddingRight() - pointSize;
        // 计算出一个进度位置
        float useableWidth = tickRealWidth - thumbHalfWidth * 2;

        int thumbPosition = (int) (useableWidth / range * progress) + thumbHalfWidth + getPaddingLeft();
        // For an odd size the halves truncate, so a size 9 point gets a box 8 wide.
        int left = thumbPosition - pointSize / 2;
        int right = thumbPosition + pointSize / 2;

        // Vertical centring uses the whole height and ignores padding, unlike the track bands.
        int top = (height - pointSize) / 2;
        int bottom = top + pointSize;
        tickRect.left = left;
        tickRect.right = right;
        tickRect.top = top;
        tickRect.bottom = bottom;
        return tickRect;
    }

    /**
     * 获取进度按钮的bounds
     */
    private synchronized Rect getThumbBounds(int progress) {
        // The thumb box is a square twice the half width. Its centre x is paddingLeft plus the
        // scaled progress plus thumbHalfWidth, which matches the fill's right edge. Its height
        // comes from the width, not from the drawable's intrinsic height, and it is centred on the
        // full height.
        Rect thumbRect = new Rect();
        int width = getWidth();
        int height = getHeight();
        // 计算出一个进度位置
        float useableWidth = width - getPaddingLeft() - getPaddingRight() - thumbHalfWidth * 2;

        int left = getPaddingLeft() + (int) (useableWidth / range * progress);
        int right = getPaddingLeft() + (int) (useableWidth / range * progress) + thumbHalfWidth * 2;
        int top = (height - thumbHalfWidth * 2) / 2;
        int bottom = top + thumbHalfWidth * 2;
        thumbRect.left = left;
        thumbRect.right = right;
        thumbRect.top = top;
        thumbRect.bottom = bottom;
        return thumbRect;
    }

    /**
     * 进度变化时得回调
     */
    protected synchronized void onProgressChanged(int progress, boolean fromUser) {

    }

    /**
     * 找到触及到的刻度
     */
    private int findTouchedTick(MotionEvent event) {
        // The tick centre and the touch are both measured from the track start, using the thumb's
        // usable width rather than the narrower one getTickBounds draws with. The hit window runs
        // from the centre minus half the size minus the offset to the centre plus half the size,
        // ends excluded. For example, size 10, offset 6 and centre 100 give 89 to 105. The first
        // match in list order is returned, or -1 when none match.
        int width = getWidth();
        // 计算出一个进度位置
        float useableWidth = width - getPaddingLeft() - getPaddingRight() - thumbHalfWidth * 2;
        for (int i = 0; i < tickMarkPoints.size(); i++) {
            TickMarkPoint point = tickMarkPoints.get(i);
            // 当前index刻度 x坐标位置
            float centerX = point.getProgress() / (float) range * useableWidth;
            int touchedOffset = point.getTouchedOffset();
            float touchLeft = centerX - point.getSize() / 2f - touchedOffset;
            float touchRight = point.getSize() + touchLeft + touchedOffset;
            float x = event.getX() - getPaddingLeft() - thumbHalfWidth;
            if (touchLeft < x && touchRight > x) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stretches the indeterminate drawable over the whole track, whatever the progress.
     */
    protected synchronized void drawIndeterminate(Canvas canvas) {
        if (indeterminateDrawable == null) return;

        int count = canvas.save();
        Rect trackBounds = getTrackBounds();
        indeterminateDrawable.setBounds(trackBounds);
        indeterminateDrawable.draw(canvas);
        canvas.restoreToCount(count);
    }

    /**
     * Clamps the drag x into the track between the two half-thumb insets, shifts it to start at 0,
     * scales it by range and truncates. With width 1000, no padding, thumbHalfWidth 20 and range
     * 100, a touch at 500 gives 480 / 960 * 100 = 50. A touch at 5 clamps to 20 and gives 0; one
     * at 990 clamps to 980 and gives 100.
     */
    private synchronized void setProgressFromTouch(MotionEvent event) {
        float eventX = event.getX() - getPaddingLeft();
        float rollbackRight = getWidth() - getPaddingLeft() - getPaddingRight() - thumbHalfWidth;
        if (eventX <= thumbHalfWidth) {
            eventX = thumbHalfWidth;
        }
        if (rollbackRight <= eventX) {
            eventX = rollbackRight;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight() - thumbHalfWidth * 2;
        float eventLeftX = eventX - thumbHalfWidth;
        int fromTouchProgress = (int) (eventLeftX / width * range);
        // 根据触摸位置更新进度
        updateProgress(fromTouchProgress, true);
    }

    /**
     * 开始拖动
     */
    protected void onStartTracking() {
        // Stops a scrolling parent from intercepting the rest of this drag.
        setPressed(true);
        tracking = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }

    /**
     * Clears tracking, so further moves are ignored until the thumb is pressed again.
     */
    protected void onStopTracking() {
        setPressed(false);
        tracking = false;
    }

    private boolean isThumbTouched(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Both sides are shifted by thumbHalfWidth, so this tests eventX - paddingLeft against
        // (pos, pos + 2 * thumbHalfWidth), where pos is progress / range times the usable width.
        // The ends are exclusive.
        float thumbLeft = (float) progress / range * (width - thumbHalfWidth * 2) - thumbHalfWidth;
        float thumbRight = thumbLeft + thumbHalfWidth * 2;
        float x = event.getX() - getPaddingLeft() - thumbHalfWidth;
        return thumbLeft < x && thumbRight > x;
    }

    /**
     * 点击中一个刻度点得回调
     */
    protected void onTickMarkClick(int index) {
    }


    @Keep
    public static class TickMarkPoint implements Comparable<TickMarkPoint> {
        private int mIndex;
        private int mProgress;
        private Drawable mPointDrawable;
        private int mSize;
        private int mTouchedOffset;

        /**
         * Leaves the touched offset at 0, so the hit area is just the drawn size.
         */
        public TickMarkPoint(int index, int progress, Drawable pointDrawable, int size) {
            this.mIndex = index;
            mProgress = progress;
            mPointDrawable = pointDrawable;
            mSize = size;
        }

        public TickMarkPoint(int index, int progress, Drawable pointDrawable, int size, int touchedOffset) {
            this.mIndex = index;
            mProgress = progress;
            mPointDrawable = pointDrawable;
            mSize = size;
            mTouchedOffset = touchedOffset;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof TickMarkPoint)) return false;
            TickMarkPoint point = (TickMarkPoint) obj;
            return point.mProgress == mProgress;
        }

        public int getIndex() {
            return mIndex;
        }

        Drawable getPointDrawable() {
            return mPointDrawable;
        }

        int getProgress() {
            return mProgress;
        }

        int getSize() {
            return mSize;
        }

        int getTouchedOffset() {
            return mTouchedOffset;
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(mProgress);
        }

        @Override
        public int compareTo(TickMarkPoint o) {
            // Sorts ascending by progress.
            return getProgress() - o.getProgress();
        }

    }
}
