/*
 * Both lists come back through getters as stored. Both levels print their contents in toString,
 * and each channel prints only cname and documents.
 */
package com.calbedor.xzw.bean;

import java.util.List;

/**
 * English, German or French channels: the side menu's list, or a "My News" board's channels (gd)
 * and those still free to add (more).
 */
public class EnChannelBean {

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
        return "EnChannelBean{" +
                "gd=" + gd +
                ", more=" + more +
                '}';
    }

    public static class GdBean {
        /**
         * cname : the channel's name
         * documents : the URL of its news list
         */
        private String cname;
        /**
         * documents holds the URL of the channel's news list as a plain string, not parsed here.
         */
        private String documents;

        public String getCname() {
            return cname;
        }

        public String getDocuments() {
            return documents;
        }

        @Override
        public String toString() {
            // Prints both stored fields, cname and documents.
            return "GdBean{" +
                    "cname='" + cname + '\'' +
                    ", documents='" + documents + '\'' +
                    '}';
        }
    }
}
