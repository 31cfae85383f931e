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

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * Gives the related news their list item types, by the same rule as a news list.
     */
    public List<NewsListBean.ListDatasBean> getTypeList(List<NewsListBean.ListDatasBean> relnews) {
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
        private List<NewsListBean.ListDatasBean> relnews;

        public String getDocid() {
            return docid;
        }

        public void setDocid(String docid) {
            this.docid = docid;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public void setUpdatedate(String updatedate) {
            this.updatedate = updatedate;
        }

        public String getSharelink() {
            return sharelink;
        }

        public void setSharelink(String sharelink) {
            this.sharelink = sharelink;
        }

        public String getMetahead() {
            return metahead;
        }

        public void setMetahead(String metahead) {
            this.metahead = metahead;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public List<NewsListBean.ListDatasBean> getRelnews() {
            return relnews;
        }

        public void setRelnews(List<NewsListBean.ListDatasBean> relnews) {
            this.relnews = relnews;
        }
    }
}
