/*
 * Models an article or video detail reply. DatasBean holds the page fields plus the related news
 * as news-list rows. getTypeList lets the detail screen give those rows the same layout types a
 * news list would, by handing them to NewsListBean's rule.
 */
package com.calbedor.xzw.bean;

import java.util.List;

/**
 * An article or video detail: the page (datas) and its related news (datas.relnews).
 */
public class NewsDetailBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Gives the related news their list item types, by the same rule as a news list.
     */
    public List<NewsListBean.ListDatasBean> getTypeList(List<NewsListBean.ListDatasBean> relnews) {
        // A fresh NewsListBean is built only to reach its getTypeList, which reads nothing of that
        // instance. The list passed in is changed in place and returned, and a null relnews would
        // throw because the loop iterates it directly.
        return new NewsListBean().getTypeList(relnews);
    }

    public static class DatasBean {
        /**
         * body : the article as HTML; for a video, its description
         * metahead : HTML put into the page head
         */
        private String docid;
        private String cid;
        private String title;
        private String source;
        private String author;
        private String updatedate;
        private String sharelink;
        private String metahead;
        private String body;
        private String videourl;
        private String imgurl;
        /**
         * Its items are ordinary ListDatasBean rows whose itemType stays 0 until they are passed
         * through getTypeList.
         */
        private List<NewsListBean.ListDatasBean> relnews;

        public String getDocid() {
            return docid;
        }

        public String getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getSource() {
            return source;
        }

        public String getAuthor() {
            return author;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public String getSharelink() {
            return sharelink;
        }

        public String getMetahead() {
            return metahead;
        }

        public String getBody() {
            return body;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getImgurl() {
            return imgurl;
        }

        public List<NewsListBean.ListDatasBean> getRelnews() {
            return relnews;
        }
    }
}
