package com.calbedor.xzw.bean;

import java.util.List;

/**
 * A home page's channels: those shown as tabs (gd) and those the user may add (more).
 */
public class ChannelBean {

    private List<GdBean> gd;
    private List<GdBean> more;

    public List<GdBean> getGd() {
        return gd;
    }

    public void setGd(List<GdBean> gd) {
        this.gd = gd;
    }

    public List<GdBean> getMore() {
        return more;
    }

    public void setMore(List<GdBean> more) {
        this.more = more;
    }

    @Override
    public String toString() {
        return "ChannelBean{" +
                "gd=" + gd +
                ", more=" + more +
                '}';
    }

    public static class GdBean {
        /**
         * cname : the tab title
         * documents : the URL of the channel's news list
         */
        private String cname;
        private String simplecname;
        private String documents;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getSimplecname() {
            return simplecname;
        }

        public void setSimplecname(String simplecname) {
            this.simplecname = simplecname;
        }

        public String getDocuments() {
            return documents;
        }

        public void setDocuments(String documents) {
            this.documents = documents;
        }

        @Override
        public String toString() {
            return "GdBean{" +
                    "cname='" + cname + '\'' +
                    ", documents='" + documents + '\'' +
                    '}';
        }
    }
}
