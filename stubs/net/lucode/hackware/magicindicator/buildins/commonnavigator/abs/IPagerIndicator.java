package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Stand-in (see MagicIndicator): the line under the selected tab; the app draws none. */
public interface IPagerIndicator {
}
