/*
 * Both lists are returned as stored, not copied. ChannelAdapter then edits them in place, so
 * reordering or moving channels changes this bean's gd and more.
 */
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

    public List<GdBean> getMore() {
        return more;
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
        /**
         * simplecname has a getter but is left out of toString.
         */
        private String simplecname;
        private String documents;

        public String getCname() {
            return cname;
        }

        public String getSimplecname() {
            return simplecname;
        }

        public String getDocuments() {
            return documents;
        }

        @Override
        public String toString() {
            // Prints only cname and documents.
            return "GdBean{" +
                    "cname='" + cname + '\'' +
                    ", documents='" + documents + '\'' +
                    '}';
        }
    }
}
