/*
 * Carries a single url string, fixed at construction.
 */
package com.calbedor.xzw.event;

public class DeChannelEvent {
    private String url;

    public DeChannelEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
