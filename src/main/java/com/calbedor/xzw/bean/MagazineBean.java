package com.calbedor.xzw.bean;

import java.util.List;

/**
 * The magazine issues (allQ).
 */
public class MagazineBean {

    private List<AllQBean> allQ;

    public List<AllQBean> getAllQ() {
        return allQ;
    }

    public static class AllQBean {
        /**
         * magazineName : the magazine's name
         * publication : its publisher
         * year : the year label, e.g. 2024年
         * cname : the issue label, e.g. 第一期
         * titlepage : the cover image's URL ("" when there is none)
         * documents : the URL of the table of contents (a news list)
         */
        private String magazineName;
        private String publication;
        private String year;
        private String cname;
        private String titlepage;
        private String documents;

        public String getMagazineName() {
            return magazineName;
        }

        public String getPublication() {
            return publication;
        }

        public String getYear() {
            return year;
        }

        public String getCname() {
            return cname;
        }

        public String getTitlepage() {
            return titlepage;
        }

        public String getDocuments() {
            return documents;
        }
    }
}
