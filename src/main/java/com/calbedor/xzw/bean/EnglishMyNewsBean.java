/*
 * Holds boards, and each board holds its items. The items reuse NewsListBean.ListDatasBean's
 * fields by subclassing it, so the same code that reads a news list item can read a board item.
 */
package com.calbedor.xzw.bean;

import java.util.List;

/**
 * A user's "My News" boards (channel_list), each with the newest items of its channels.
 */
public class EnglishMyNewsBean {

    private List<ChannelListBean> channel_list;

    public List<ChannelListBean> getChannel_list() {
        return channel_list;
    }

    /**
     * Every value is a string, including groupid. Callers must compare board ids as text.
     */
    public static class ChannelListBean {
        /**
         * groupid : the board's id
         * groupname : its name
         * groupurl : the URL of its whole news list
         */
        private String groupid;
        private String groupname;
        private String groupurl;
        /**
         * The board's newest items. The whole list is reached through groupurl.
         */
        private List<ListDatasBean> list_datas;

        public String getGroupid() {
            return groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getGroupurl() {
            return groupurl;
        }

        public List<ListDatasBean> getList_datas() {
            return list_datas;
        }

        /**
         * A board's item has the fields of a news list item.
         */
        public static class ListDatasBean extends NewsListBean.ListDatasBean {
        }
    }
}
