package com.calbedor.xzw.bean;

import java.util.List;

/**
 * One page of the user's browsing history.
 */
public class NewsBrowseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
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

        public void setNewsId(String newsId) {
            this.newsId = newsId;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public void setPublishtime(String publishtime) {
            this.publishtime = publishtime;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "newsId='" + newsId + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}
