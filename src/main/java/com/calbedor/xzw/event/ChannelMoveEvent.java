/*
 * Carries the kept and remaining channel lists by reference, so receivers get the poster's own
 * list objects; TRSHomeFragment posts and handles it after channel editing.
 */
package com.calbedor.xzw.event;

import com.calbedor.xzw.bean.ChannelBean;

import java.util.List;

/**
 * 频道编辑事件
 */
public class ChannelMoveEvent {

    private List<ChannelBean.GdBean> userList;

    private List<ChannelBean.GdBean> otherList;

    public ChannelMoveEvent(List<ChannelBean.GdBean> userList, List<ChannelBean.GdBean> otherList) {
        this.userList = userList;
        this.otherList = otherList;
    }

    public List<ChannelBean.GdBean> getOtherList() {
        return otherList;
    }

    public List<ChannelBean.GdBean> getUserList() {
        return userList;
    }
}
