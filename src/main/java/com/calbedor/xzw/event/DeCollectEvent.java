/*
 * Carries a collect flag held as a string, fixed at construction.
 */
package com.calbedor.xzw.event;

public class DeCollectEvent {
    private String isCollect;

    public DeCollectEvent(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getIsCollect() {
        return isCollect;
    }
}
