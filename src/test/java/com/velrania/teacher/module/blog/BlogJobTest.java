/*
 * Drives the blog screens under Robolectric against the rule's fake server. Each step is checked
 * twice: on screen, through the rows of the recycler view, and in the server state, through the
 * blog's comments and likes arrays. Every test logs in first, opens a screen with openBlog or
 * app.start, then taps views. Before reading any row text, it waits until the server state and the
 * row count agree. On the blog screen, row 0 is the blog itself and the following rows are its
 * comments, so the row count is one more than the comment count.
 */
package com.velrania.teacher.module.blog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatPrimaryMenu;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.blog.ui.UserBlogListActivity;
import com.velrania.teacher.module.msg.ui.ChatActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * J20: the teacher reads a blog with its comments, comments on it, answers a comment, praises it,
 * chats with its author, and reads a user's weekly blogs.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogJobTest {

    /**
     * The rule supplies login, screen starting, idling, polling waits and the fake server whose
     * state the tests read.
     */
    @Rule
    public final AppRule app = new AppRule();

    @Before
    public void login() {
        app.login();
    }

    @Test
    public void readCommentReplyAndPraise() {
        // Blog 505 starts with one comment, so the screen has two rows: row 0 is the blog and row
        // 1 is that comment.
        BlogActivity blog = openBlog("505", false);
        assertEquals("李明", rowText(blog, 0, R.id.tv_nick));
        assertEquals("这两个缺陷是怎么定位的？", rowText(blog, 1, R.id.tv_comment));

        // The wait needs both the server and the list to have caught up: two comments give 1 + 2 =
        // 3 rows. The new comment then sits at row 1, above the older one, and the blog row's
        // count reads "2".
        send(blog, "定位方法值得写下来。");
        app.waitFor(() -> comments("505").size() == 2 && rows(blog).size() == 3);
        assertEquals("定位方法值得写下来。", rowText(blog, 1, R.id.tv_comment));
        assertEquals("2", rowText(blog, 0, R.id.tv_comment_num));

        // Tapping a comment row opens the inline reply box instead of the bottom menu. Row 2 is
        // now the older comment, whose author becomes replyToUid of the reply stored at index 2.
        rows(blog).get(2).findViewById(R.id.rly_comment).performClick();
        assertEquals(View.VISIBLE, blog.findViewById(R.id.fly_comment_input).getVisibility());
        ((EditText) blog.findViewById(R.id.et_input)).setText("用浏览器的开发者工具看的。");
        blog.findViewById(R.id.btn_send).performClick();
        app.waitFor(() -> comments("505").size() == 3 && rows(blog).size() == 4);
        assertEquals("20002", comments("505").get(2).getAsJsonObject().get("replyToUid").getAsString());
        assertEquals("@陈静：", rowText(blog, 1, R.id.tv_replay));

        // Pending main-thread work is run first, so the blog row looked up for the praise tap is
        // the one shown after the reply.
        app.idle();
        rows(blog).get(0).findViewById(R.id.lly_ding).performClick();
        // The server records user 10001 in likes first; the row's count is redrawn later, hence
        // the second wait.
        app.waitFor(() -> likes("505").contains(new JsonPrimitive("10001")));
        app.waitFor(() -> rowText(blog, 0, R.id.tv_ding_num).equals("2"));
    }

    @Test
    public void emptyCommentIsRefused() {
        BlogActivity blog = openBlog("505", false);
        // Whitespace-only text from the bottom menu still shows a loading dialog. It is taken
        // right after idling, so it is the dialog this send opened, and the checks run only after
        // it is dismissed.
        send(blog, "   ");
        app.idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        app.waitFor(() -> !loading.isShowing());
        assertEquals(1, comments("505").size());
        assertEquals(2, rows(blog).size());

        // The inline reply box refuses whitespace with a toast instead.
        rows(blog).get(1).findViewById(R.id.rly_comment).performClick();
        ((EditText) blog.findViewById(R.id.et_input)).setText("  ");
        blog.findViewById(R.id.btn_send).performClick();
        app.idle();
        assertEquals("说点什么吧。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatWithTheAuthorOpensTheChat() {
        BlogActivity blog = openBlog("501", true);
        blog.findViewById(R.id.lly_chat).performClick();

        // Robolectric only records the started intent, so the test checks its target and member
        // id, then launches ChatActivity itself to see that it opens.
        Intent chat = shadowOf(blog).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("s20001", chat.getStringExtra("EXTRA_MEMBER_ID"));
        app.start(ChatActivity.class, chat);
    }

    @Test
    public void userBlogListShowsTheUsersWeeklyBlogs() {
        // User 20003 has one blog this week; its row starts BlogActivity with that blog's ID,
        // "516".
        UserBlogListActivity list = app.start(UserBlogListActivity.class, new Intent().putExtra("ID", "20003"));
        app.waitFor(() -> rows(list).size() == 1);
        assertEquals("本周完成了交换机和路由器的基础实验，掌握了VLAN的划分。", rowText(list, 0, R.id.tv_content));

        rows(list).get(0).findViewById(R.id.lly_blog).performClick();
        Intent read = shadowOf(list).getNextStartedActivity();
        assertEquals(BlogActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("516", read.getStringExtra("ID"));
    }

    /** Opens the blog as its starters do (marking opens it with IS_MARKING) and waits for it and its comments. */
    private BlogActivity openBlog(String id, boolean marking) {
        BlogActivity blog = app.start(BlogActivity.class, new Intent().putExtra("ID", id).putExtra("IS_MARKING", marking));
        // The expected count is re-read from the server on each poll, so it also holds for blogs
        // with any number of comments.
        app.waitFor(() -> rows(blog).size() == 1 + comments(id).size());
        return blog;
    }

    /** Types into the bottom comment box and taps send. */
    private void send(BlogActivity blog, String text) {
        // The comment box lives inside the Ease input menu's primary menu, so its EditText and the
        // 发送 button are found by Probe within that menu rather than by id.
        EaseChatPrimaryMenu menu = blog.<EaseChatInputMenu>findViewById(R.id.input_menu).getPrimaryMenu();
        Probe.find(menu, EditText.class).setText(text);
        Probe.tap(menu, "发送");
    }

    private JsonArray comments(String blogId) {
        // The blog is looked up in the server's blogs list by blogId; each call reads the current
        // state, which the polling lambdas rely on.
        return app.server.state().find("blogs", "blogId", blogId).getAsJsonArray("comments");
    }

    private JsonArray likes(String blogId) {
        return app.server.state().find("blogs", "blogId", blogId).getAsJsonArray("likes");
    }

    private List<View> rows(Activity screen) {
        return app.rows(screen.findViewById(R.id.recycler_view));
    }

    private String rowText(Activity screen, int row, int id) {
        // Row indexes count the blog row as 0 on the blog screen; an index past the current rows
        // fails in List.get.
        return ((TextView) rows(screen).get(row).findViewById(id)).getText().toString();
    }
}
