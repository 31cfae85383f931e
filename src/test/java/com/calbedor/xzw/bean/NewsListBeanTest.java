/*
 * Checks the layout type that getTypeList gives each news item. It uses a news list and an article
 * fetched through HttpMethods, blocking until each reply arrives. StandIn.start must run before
 * the requests so they get answers. types maps each item's docid to its type, so the expected maps
 * can be compared directly.
 */
package com.calbedor.xzw.bean;

import static org.junit.Assert.assertEquals;

import com.calbedor.xzw.StandIn;
import com.calbedor.xzw.net.HttpMethods;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class NewsListBeanTest {

    /**
     * Each kind of item gets the layout type that NewsListAdapter binds, in a news list and in an
     * article's related news alike.
     */
    @Test
    public void typeListGivesEachKindOfItemItsLayout() {
        StandIn.start();
        // blockingFirst waits for the first emitted reply, so the assertions always see a complete
        // list.
        NewsListBean list = HttpMethods.getInstance().info
                .getNewsList("http://app.news.example/cn/sy/yw/documents.json").blockingFirst();

        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("10111", 1); // no image: text
        expected.put("10112", 2); // one image, listpictype "left"
        expected.put("10113", 3); // two images
        expected.put("10114", 4); // three images
        expected.put("10115", 5); // one image, listpictype "big"
        expected.put("10116", 6); // a video link (and one image)
        expected.put("10117", 7); // one image, listpictype "right"
        // Map equality ignores insertion order, so this checks the set of docids and each one's
        // type, but not their order in the list.
        assertEquals(expected, types(list.getTypeList(list.getList_datas())));

        NewsDetailBean article = HttpMethods.getInstance().info
                .getNewsDetail("http://app.news.example/cn/sy/yw/202401/t20240105_10111.json").blockingFirst();
        Map<String, Integer> related = new LinkedHashMap<>();
        related.put("10112", 2);
        related.put("10113", 3);
        related.put("10114", 4);
        // The article's related news goes through getTypeList on NewsDetailBean and must give
        // those docids the same types they have in the news list.
        assertEquals(related, types(article.getTypeList(article.getDatas().getRelnews())));
    }

    private static Map<String, Integer> types(List<NewsListBean.ListDatasBean> items) {
        Map<String, Integer> types = new LinkedHashMap<>();
        for (NewsListBean.ListDatasBean item : items) {
            types.put(item.getDocid(), item.getItemType());
        }
        return types;
    }
}
