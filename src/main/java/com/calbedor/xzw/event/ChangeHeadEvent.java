/*
 * Carries a head portrait string as an event payload, fixed at construction.
 */
package com.calbedor.xzw.event;

public class ChangeHeadEvent {
    private String headportrait;

    public ChangeHeadEvent(String headportrait) {
        this.headportrait = headportrait;
    }

    public String getHeadportrait() {
        return headportrait;
    }
}
