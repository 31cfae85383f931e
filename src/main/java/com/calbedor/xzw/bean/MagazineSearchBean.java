/*
 * Holds a list of MagazineBean.AllQBean entries behind a plain getter and setter.
 */
package com.calbedor.xzw.bean;

import java.util.List;

public class MagazineSearchBean {

    private List<MagazineBean.AllQBean> list_datas;

    public List<MagazineBean.AllQBean> getList_datas() {
        return list_datas;
    }

    public void setList_datas(List<MagazineBean.AllQBean> list_datas) {
        this.list_datas = list_datas;
    }

    @Override
    public String toString() {
        // Prints the list under the label list, not the field name list_datas.
        return "MagazineSearchBean{" +
                "list=" + list_datas +
                '}';
    }
}
