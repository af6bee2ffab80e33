package com.aliyun.player.bean;

/** Stand-in for the Aliyun player SDK (see com.aliyun.player.AliPlayer): what an InfoBean tells. */
public enum InfoCode {
    CurrentPosition, BufferedPosition, LoopingStart, AutoPlayStart
}
