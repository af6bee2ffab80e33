package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in (see MagicIndicator): a tab's title, told when it is selected and while it is scrolled to or from. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
