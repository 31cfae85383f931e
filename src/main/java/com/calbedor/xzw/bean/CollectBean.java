/*
 * One page holds a code and a list of DataBean. Every field is private and read-only through
 * getters. Each item's toString prints only newsid and title, so the other fields are absent from
 * logs.
 */
package com.calbedor.xzw.bean;

import java.util.List;

/**
 * One page of the user's favourites.
 */
public class CollectBean {

    /**
     * Returned as a string, so callers compare it as text.
     */
    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "CollectBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * One favourite: its record id, type, title, link, source, image and publish time, all kept as
     * strings.
     */
    public static class DataBean {
        /**
         * newsid : the user centre's id of the news record
         * articleType : "putong", "tuji", "shipin" or "wangye"
         * picture : the list image's URL ("" when there is none)
         */
        private String newsid;
        private String articleType;
        private String title;
        private String url;
        private String source;
        private String picture;
        /**
         * publishtime is a string with no parsing here. Any formatting is left to the reader.
         */
        private String publishtime;

        public String getNewsid() {
            return newsid;
        }

        public String getArticleType() {
            return articleType;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getSource() {
            return source;
        }

        public String getPicture() {
            return picture;
        }

        public String getPublishtime() {
            return publishtime;
        }

        @Override
        public String toString() {
            // Leaves out articleType, url, source, picture and publishtime.
            return "DataBean{" +
                    "newsid='" + newsid + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
