/*
 * Carries a phone string, fixed at construction and read through its getter.
 */
package com.calbedor.xzw.event;

public class ChangePhoneEvent {
    private String phone;

    public ChangePhoneEvent(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }
}
