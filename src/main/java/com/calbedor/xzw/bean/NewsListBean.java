/*
 * Models a news list reply as two lists: the rows to show and the banner items. getTypeList turns
 * each row's video link, image count and listpictype into the layout type that a multi-type
 * adapter reads through getItemType. TopDatasBean reuses the row fields, so a banner item can also
 * give the banner its title. currentPlay is client-side state that lives on the row rather than
 * the view.
 */
package com.calbedor.xzw.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.List;

/**
 * A news list as the content hosts serve it: the rows (list_datas) and the banner items
 * (top_datas).
 */
public class NewsListBean {

    private List<ListDatasBean> list_datas;
    private List<TopDatasBean> top_datas;

    public List<ListDatasBean> getList_datas() {
        return list_datas;
    }

    public List<TopDatasBean> getTop_datas() {
        return top_datas;
    }

    /**
     * Sets on each item the layout type that NewsListAdapter binds, and returns the same list.
     * An item with a video link is 6 (video). Otherwise the number of images decides: none is 1
     * (text), two is 3, three or more is 4. A single image is laid out as listpictype says:
     * "big" is 5 (big image), "right" is 7 (image on the right), anything else 2 (image on the
     * left).
     */
    public List<ListDatasBean> getTypeList(List<ListDatasBean> list) {
        // Works in place: every item is mutated and the same list object is returned, so a null
        // list throws and an empty list comes back unchanged.
        for (ListDatasBean item : list) {
            // A missing cimgs array counts as zero images, so such a row becomes the text type
            // unless it has a video.
            int size = item.getCimgs() == null ? 0 : item.getCimgs().size();
            // Video is checked first, so a row with a video link and three images is still 6; an
            // empty string counts as no video.
            if (item.getVideourl() != null && !item.getVideourl().isEmpty()) {
                item.setItemType(6);
            } else if (size == 0) {
                item.setItemType(1);
            } else if (size == 2) {
                item.setItemType(3);
            } else if (size >= 3) {
                item.setItemType(4);
            } else if ("big".equals(item.getListpictype())) {
                item.setItemType(5);
            } else if ("right".equals(item.getListpictype())) {
                item.setItemType(7);
            } else {
                item.setItemType(2);
            }
        }
        return list;
    }

    /**
     * Implements MultiItemEntity so the list adapter can pick a row layout from getItemType; the
     * value only means something after getTypeList has run.
     */
    public static class ListDatasBean implements MultiItemEntity {
        /**
         * type : "putong" (article), "tuji" (photo set), "shipin" (video) or "wangye" (web page)
         * url : the detail JSON (".json") or, for a web page, the page itself
         * listpictype : how a single image is laid out, "left", "right" or "big"
         */
        private String docid;
        private String cid;
        private String cname;
        private String title;
        private String docabstrct;
        private String type;
        private String url;
        private String sharelink;
        private String source;
        private String updatedate;
        private String videourl;
        private String listpictype;
        /**
         * Image URLs for the row; only its size drives getTypeList, and null is treated as empty.
         */
        private List<String> cimgs;
        /**
         * Set by getTypeList, not sent by the server.
         */
        private int itemType;
        /**
         * Whether the row's player is playing; kept on the item because rows are recycled.
         */
        private boolean currentPlay;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public boolean isCurrentPlay() {
            return currentPlay;
        }

        public void setCurrentPlay(boolean currentPlay) {
            this.currentPlay = currentPlay;
        }

        public String getDocid() {
            return docid;
        }

        public String getCid() {
            return cid;
        }

        public String getCname() {
            return cname;
        }

        public String getTitle() {
            return title;
        }

        public String getDocabstrct() {
            return docabstrct;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getSharelink() {
            return sharelink;
        }

        public String getSource() {
            return source;
        }

        public String getUpdatedate() {
            return updatedate;
        }

        public String getVideourl() {
            return videourl;
        }

        public String getListpictype() {
            return listpictype;
        }

        public List<String> getCimgs() {
            return cimgs;
        }
    }

    /**
     * A banner page is a news item; its first image and its title are what the banner shows.
     */
    public static class TopDatasBean extends ListDatasBean implements BaseBannerInfo {

        @Override
        public String getXBannerTitle() {
            // Returns the inherited title unchanged, so it is null whenever the item's title is.
            return getTitle();
        }
    }
}
