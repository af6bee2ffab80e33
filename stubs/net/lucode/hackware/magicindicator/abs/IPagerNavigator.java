package net.lucode.hackware.magicindicator.abs;

/** Stand-in (see MagicIndicator): what an indicator shows, told of the pager's scrolling and selection. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset);

    void onPageSelected(int position);
}
