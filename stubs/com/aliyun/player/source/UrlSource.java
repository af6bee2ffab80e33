package com.aliyun.player.source;

/** Stand-in for the Aliyun player SDK (see com.aliyun.player.AliPlayer): media named by a URL. */
public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
