package com.calbedor.xzw.bean;

/**
 * The flag is text, so compare it with "1" rather than parse it as a boolean.
 */
public class BlackModeBean {
    /**
     * 是否是黑白灰模式
     * 1-开启
     * 0-关闭
     */

    public String isBlackWhiteEnable;
}
