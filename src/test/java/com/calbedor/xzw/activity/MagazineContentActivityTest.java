/*
 * Opens MagazineContentActivity with the extras an issue tap supplies (name, contents URL, cover
 * and author) and waits for its contents list. It then checks the headings, and checks that
 * tapping a row opens NewsDetailActivity with that article's url, title and imgurl.
 */
package com.calbedor.xzw.activity;

import static com.calbedor.xzw.activity.Screens.extras;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbedor.xzw.App;
import com.calbedor.xzw.Await;
import com.calbedor.xzw.R;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MagazineContentActivityTest {

    /** An issue picked on the Tibetan magazine tab: its name, cover and contents; an article opens by its URL. */
    @Test
    public void listsTheIssueAndOpensAnArticle() {
        App.fresh(2);
        MagazineContentActivity activity = Screens.start(MagazineContentActivity.class, extras("name", "བོད་ལྗོངས་དུས་དེབ།",
                "url", "http://app.news.example/tb/zz/2024_1/documents.json", "imgurl", "http://img.news.example/tb/magazine_2024_1.jpg",
                "author", "བོད་ལྗོངས་དུས་དེབ་ཁང་།"));
        RecyclerView contents = activity.findViewById(R.id.rv_reading);
        // The list loads asynchronously; the wait ends once the adapter holds both rows, before
        // any heading text is checked.
        Await.until(() -> contents.getAdapter().getItemCount() == 2);

        assertEquals("དཀར་ཆག་", ((TextView) activity.findViewById(R.id.tv_content_title)).getText().toString());
        assertEquals("བོད་ལྗོངས་དུས་དེབ།", ((TextView) activity.findViewById(R.id.tv_magazine_name)).getText().toString());
        // The tapped row shows the same article title that is passed on, with a leading ● added.
        App.row(contents, 1).performClick();
        assertEquals("●དེབ་དང་པོ། རིག་གནས།", ((TextView) contents.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_magazine_content)).getText().toString());
        assertEquals(Map.of("url", "http://app.news.example/tb/zz/2024_1/202401/t20240105_20502.json", "title", "དེབ་དང་པོ། རིག་གནས།",
                "imgurl", "http://img.news.example/tb/20502_1.jpg"), Screens.opened(activity, NewsDetailActivity.class));
    }
}
