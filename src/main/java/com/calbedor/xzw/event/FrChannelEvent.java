/*
 * Carries a single url string, fixed at construction.
 */
package com.calbedor.xzw.event;

public class FrChannelEvent {
    private String url;

    public FrChannelEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
