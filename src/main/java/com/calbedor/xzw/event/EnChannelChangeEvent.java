/*
 * Carries a change flag held as a string, fixed at construction.
 */
package com.calbedor.xzw.event;

public class EnChannelChangeEvent {
    private String isChanged;

    public EnChannelChangeEvent(String isChanged) {
        this.isChanged = isChanged;
    }

    public String getIsChanged() {
        return isChanged;
    }
}
