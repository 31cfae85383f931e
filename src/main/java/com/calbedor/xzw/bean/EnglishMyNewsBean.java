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

    public void setChannel_list(List<ChannelListBean> channel_list) {
        this.channel_list = channel_list;
    }

    public static class ChannelListBean {
        /**
         * groupid : the board's id
         * groupname : its name
         * groupurl : the URL of its whole news list
         */
        private String groupid;
        private String groupname;
        private String groupurl;
        private List<ListDatasBean> list_datas;

        public String getGroupid() {
            return groupid;
        }

        public void setGroupid(String groupid) {
            this.groupid = groupid;
        }

        public String getGroupname() {
            return groupname;
        }

        public void setGroupname(String groupname) {
            this.groupname = groupname;
        }

        public String getGroupurl() {
            return groupurl;
        }

        public void setGroupurl(String groupurl) {
            this.groupurl = groupurl;
        }

        public List<ListDatasBean> getList_datas() {
            return list_datas;
        }

        public void setList_datas(List<ListDatasBean> list_datas) {
            this.list_datas = list_datas;
        }

        /**
         * A board's item has the fields of a news list item.
         */
        public static class ListDatasBean extends NewsListBean.ListDatasBean {
        }
    }
}
