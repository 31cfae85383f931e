/*
 * Carries a single url string, fixed at construction.
 */
package com.calbedor.xzw.event;

public class EnChannelEvent {
    private String url;

    public EnChannelEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
