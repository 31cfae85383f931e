/*
 * Carries a nickname string, fixed at construction and read through its getter.
 */
package com.calbedor.xzw.event;

public class ChangeNameEvent {
    private String nickName;

    public ChangeNameEvent(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }
}
