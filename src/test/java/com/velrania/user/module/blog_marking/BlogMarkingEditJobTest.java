package com.velrania.user.module.blog_marking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog.entity.BlogDetailVO;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.user.module.blog_marking.ui.BlogMarkingEditActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The older version's edit of a marking comment: the teacher changes the comment of a review shown on
 * the blog page; an empty comment is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogMarkingEditJobTest {

    @Rule
    public final AppRule app = new AppRule();

    private BlogMarkingEditActivity edit;

    @Before
    public void openTheEditOfTheBlogsReview() {
        app.login();
        // as the marking list opens a blog: with its reviews shown
        Intent blogIntent = new Intent().putExtra("ID", "503").putExtra("IS_MARKING", true);
        BlogActivity blog = app.start(BlogActivity.class, blogIntent);
        app.waitFor(() -> reviewList(blog) != null && reviewList(blog).getAdapter().getCount() == 1);
        BlogDetailVO.ReviewedInfo review = (BlogDetailVO.ReviewedInfo) reviewList(blog).getAdapter().getItem(0);
        edit = app.start(BlogMarkingEditActivity.class, new Intent().putExtra("DATA", review));
    }

    @Test
    public void newCommentReplacesTheReviewsComment() {
        ((EditText) edit.findViewById(R.id.et_marking_content)).setText("  记录清楚，格式规范。 ");
        edit.findViewById(R.id.btn_ok).performClick();
        app.waitFor(edit::isFinishing);

        JsonObject blog = app.server.state().find("blogs", "blogId", "503");
        assertEquals("记录清楚，格式规范。", blog.getAsJsonArray("reviews").get(0).getAsJsonObject()
                .get("reviewedContent").getAsString());
        assertEquals("记录清楚，格式规范。", blog.get("reviewComment").getAsString());
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankCommentIsRefused() {
        ((EditText) edit.findViewById(R.id.et_marking_content)).setText("   ");
        edit.findViewById(R.id.btn_ok).performClick();
        app.idle();

        assertEquals("请输入评语", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        assertEquals("记录清楚。", app.server.state().find("blogs", "blogId", "503").get("reviewComment").getAsString());
    }

    /** The list of the blog's reviews, in the blog page's head row, once the page has it. */
    private ListView reviewList(BlogActivity blog) {
        for (View row : app.rows(blog.findViewById(R.id.recycler_view))) {
            ListView reviews = row.findViewById(R.id.lvis_blog_marking);
            if (reviews != null) return reviews;
        }
        return null;
    }
}
