package com.aliyun.vodplayer.media;

import java.io.Serializable;

/** Stand-in for the older Aliyun player SDK's media description (closed): the app only extends it. */
public class AliyunMediaInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
