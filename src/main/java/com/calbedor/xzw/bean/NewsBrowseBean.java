/*
 * Holds one page of browsing-history records from the user centre. Each DataBean carries a news
 * id, article type, title, links, source, picture and publish time. The getters only expose what
 * parsing filled in, and toString prints the list through each record's shorter form for logging.
 */
package com.calbedor.xzw.bean;

import java.util.List;

/**
 * One page of the user's browsing history.
 */
public class NewsBrowseBean {

    /**
     * Not initialised here, so it is null unless the parsed reply supplies it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "NewsBrowseBean{" +
                "data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * newsId : the user centre's id of the news record
         * articleType : "putong", "tuji", "shipin" or "wangye"
         * picture : the list image's URL ("" when there is none)
         */
        private String newsId;
        private String articleType;
        private String title;
        private String url;
        private String source;
        private String picture;
        private String publishtime;

        public String getNewsId() {
            return newsId;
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
            // Shows only newsId and title, so the other fields never appear in text built from
            // this object.
            return "DataBean{" +
                    "newsId='" + newsId + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
