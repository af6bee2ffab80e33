package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in (see MagicIndicator): a row of the adapter's titles, sharing the width in adjust mode.
 * The selected one is told so and the others are not; while the pager scrolls, the title it leaves
 * and the one it enters are told how far.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private final LinearLayout titles;
    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;

    public CommonNavigator(Context context) {
        super(context);
        // This plain row never scrolls, so titles that overflow it stay cut off, unlike the
        // library's navigator outside adjust mode.
        titles = new LinearLayout(context);
        addView(titles, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        titles.removeAllViews();
        // The adapter's getIndicator is never called, so no indicator is drawn, whereas the
        // library draws the one the adapter gives.
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.addView((View) adapter.getTitleView(getContext(), i), adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    private IPagerTitleView title(int index) {
        return (IPagerTitleView) titles.getChildAt(index);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        int count = titles.getChildCount();
        if (positionOffset > 0 && position + 1 < count) {
            // leftToRight is always true here, whereas the library passes the direction the pager
            // is actually scrolling.
            title(position).onLeave(position, count, positionOffset, true);
            title(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        int count = titles.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                title(i).onSelected(i, count);
                title(i).onEnter(i, count, 1f, true);
            } else {
                title(i).onDeselected(i, count);
                title(i).onLeave(i, count, 1f, true);
            }
        }
    }
}
