/*
 * Models a photo-set detail reply. DatasBean carries the set's ids, title, source, update date and
 * share link. Its images list holds one ImagesBean per picture, each a URL with its caption, in
 * the order the reply lists them.
 */
package com.calbedor.xzw.bean;

import java.util.List;

/**
 * A photo set ("tuji"): its pictures, each with a caption.
 */
public class TujiDetailBean {

    private DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String docid;
        private String cid;
        private String title;
        private String source;
        private String updatedate;
        private String sharelink;
        /**
         * Null unless the reply supplies it; its size is the number of pictures in the set.
         */
        private List<ImagesBean> images;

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

        public String getUpdatedate() {
            return updatedate;
        }

        public String getSharelink() {
            return sharelink;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public static class ImagesBean {
            /**
             * src : the picture's URL
             * desc : its caption
             */
            private String src;
            private String desc;

            public String getSrc() {
                return src;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
