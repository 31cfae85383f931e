/*
 * Plain holder of two string properties, conten and nums, read and written through getters and
 * setters that check nothing.
 */
package com.calbedor.xzw.bean;

public class MagazineContentsBean {

    /**
     * conten :
     * nums : 1
     */

    private String conten;
    private String nums;

    public String getConten() {
        return conten;
    }

    public void setConten(String conten) {
        this.conten = conten;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }
}
