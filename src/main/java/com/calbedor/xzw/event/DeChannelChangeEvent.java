/*
 * Carries a change flag held as a string, fixed at construction.
 */
package com.calbedor.xzw.event;

public class DeChannelChangeEvent {
    private String isChanged;

    public DeChannelChangeEvent(String isChanged) {
        this.isChanged = isChanged;
    }

    public String getIsChanged() {
        return isChanged;
    }
}
