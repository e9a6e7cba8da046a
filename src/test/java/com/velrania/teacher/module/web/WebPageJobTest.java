package com.velrania.teacher.module.web;

import static com.velrania.teacher.Probe.opened;
import static com.velrania.teacher.Probe.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.RxBus;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.common.rx.RxWeb;
import com.velrania.teacher.common.utils.LinkSpan;
import com.velrania.teacher.common.utils.UiHelper;
import com.velrania.teacher.config.ApiUrls;
import com.velrania.teacher.module.blog.ui.BlogActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.topic.ui.QuestionActivity;
import com.velrania.teacher.module.web.entity.WebInfo;
import com.velrania.teacher.module.web.ui.WebActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;

/**
 * J54: an H5 page (the feed's page advert) opens in WebActivity and talks to the app through the JS
 * bridge: the app asks the page for its header, the page has the app call the server for it (a page
 * of another site gets no call), opens a topic or a blog of the app, or goes back; links in text open
 * their page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void thePageSetsItsHeaderAndHasTheAppCallTheServer() {
        app.login();
        HomeActivity home = app.start(HomeActivity.class, null);
        RecyclerView feed = home.findViewById(R.id.recycler_view);
        // The feed has 12 rows once loaded, and row 1 is the page advert.
        app.waitFor(() -> feed.getAdapter().getItemCount() == 12);
        row(feed, 1).findViewById(R.id.lly_ad).performClick();
        WebActivity page = app.start(WebActivity.class, opened(app, WebActivity.class));
        WebView web = loaded(page);

        // The app asks for the header with a script that has a callback id such as JAVA_CB_
        // followed by digits. The page must answer with that exact id as responseId.
        Matcher asked = Pattern.compile("JAVA_CB_[0-9_]+").matcher(lastScript(web));
        assertTrue(asked.find());
        JsonObject header = new JsonObject();
        header.addProperty("title", "实习周专题");
        header.addProperty("type", "share");
        header.addProperty("url", app.server.url() + "h5/internshipWeek");
        header.addProperty("des", "听听学长学姐怎么说");
        JsonObject answer = new JsonObject();
        answer.addProperty("responseId", asked.group());
        answer.addProperty("responseData", header.toString());
        fromPage(web, answer);
        assertEquals("实习周专题", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // With type share, the header shows the right-hand button.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_right).getVisibility());

        JsonObject request = new JsonObject();
        request.addProperty("url", "topic/info");
        JsonObject param = new JsonObject();
        param.addProperty("id", "801");
        request.add("param", param);
        request.addProperty("login", true);
        // requestUrl asks the app to call the server at url with param, as the logged-in user. The
        // app answers through a script that names cb_1 and holds the response.
        fromPage(web, call("requestUrl", request, "cb_1"));
        app.waitFor(() -> lastScript(web).contains("cb_1"));
        assertTrue(lastScript(web).contains("实习期间如何平衡工作与学习？"));
        // A views count of 1 shows exactly one call reached the server.
        assertEquals(1, app.server.state().find("topics", "questionId", "801").get("views").getAsInt());
    }

    @Test
    public void onlyThePagesOfTheAppsServerHaveTheAppCallIt() {
        app.login();
        WebInfo info = new WebInfo();
        info.setUrl("https://example.org/offer");
        WebActivity page = app.start(WebActivity.class, new Intent().putExtra("DATA", info));
        WebView web = loaded(page);
        JsonObject request = new JsonObject();
        request.addProperty("url", "topic/info");
        JsonObject param = new JsonObject();
        param.addProperty("id", "801");
        request.add("param", param);
        request.addProperty("login", true);
        // The same call from a page of another site: nothing comes back, and the count stays at 0.
        fromPage(web, call("requestUrl", request, "cb_1"));

        // its link leads to a page of the app's server, whose call is answered
        web.loadUrl(app.server.url() + "h5/internshipWeek");
        // The callbacks run again for the new URL, so the bridge now counts the page as the
        // server's.
        loaded(page);
        fromPage(web, call("requestUrl", request, "cb_2"));
        app.waitFor(() -> lastScript(web).contains("cb_2"));
        // Still 1 after both calls, so only the second call reached the server.
        assertEquals(1, app.server.state().find("topics", "questionId", "801").get("views").getAsInt());
    }

    @Test
    public void thePageOpensATopicOrABlogOrGoesBack() {
        app.login();
        WebInfo info = new WebInfo();
        info.setUrl(app.server.url() + "h5/internshipWeek");
        WebActivity page = app.start(WebActivity.class, new Intent().putExtra("DATA", info));
        WebView web = loaded(page);
        // Collects what the app posts on WEB_EVENT during the three calls below. It is
        // unregistered before the asserts so it does not outlive the test.
        List<RxWeb> heard = new ArrayList<>();
        Observable<RxWeb> events = RxBus.getInstance().register("WEB_EVENT");
        events.subscribe(heard::add);

        JsonObject topic = new JsonObject();
        topic.addProperty("questionId", "801");
        // A null callbackId leaves the message without one, for calls that need no answer.
        fromPage(web, call("gotoQuestionDetailViewController", topic, null));
        assertEquals("801", opened(app, QuestionActivity.class).getStringExtra("ID"));
        JsonObject blog = new JsonObject();
        blog.addProperty("blogId", "501");
        fromPage(web, call("gotoBlogDetailViewController", blog, null));
        assertEquals("501", opened(app, BlogActivity.class).getStringExtra("ID"));
        fromPage(web, call("goback", new JsonObject(), null));
        RxBus.getInstance().unregister("WEB_EVENT", events);

        // Only one event is posted across the three calls, and goback finishes the screen.
        assertEquals(1, heard.size());
        assertTrue(page.isFinishing());
    }

    @Test
    public void aLinkInTextOpensItsPageWithItsTitle() {
        // No login is needed: the screen only serves as the context for the link.
        WebActivity screen = app.start(WebActivity.class, new Intent());
        TextView text = new TextView(screen);
        UiHelper.showHtmlWithLinks(screen, "请阅读<a href=\"" + ApiUrls.PLATFORM_AGREEMENT_URL + "\">平台服务协议</a>", text, "#1e82d2", "");
        Spanned shown = (Spanned) text.getText();
        // Clicking the first LinkSpan fires the WebActivity intent. The title comes from the link
        // text and the url from the href.
        shown.getSpans(0, shown.length(), LinkSpan.class)[0].onClick(text);

        WebInfo info = (WebInfo) opened(app, WebActivity.class).getSerializableExtra("DATA");
        assertEquals("平台服务协议", info.getTitle());
        assertEquals(ApiUrls.PLATFORM_AGREEMENT_URL, info.getUrl());
    }

    /** The page's web view once the page has loaded (the bridge script is in and queued calls are sent). */
    private WebView loaded(WebActivity page) {
        // The layout's web view is a wrapper, and getView gives the Android WebView that
        // Robolectric shadows.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webview)).getView();
        // Without these two calls, the bridge script is not injected and queued calls are not
        // sent.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        app.idle();
        return web;
    }

    private static String lastScript(WebView web) {
        // Only scripts the app sends through loadUrl show up here.
        return shadowOf(web).getLastLoadedUrl();
    }

    /** A call of a bridge handler, as the page's bridge script queues it. */
    private static JsonObject call(String handler, JsonObject data, String callbackId) {
        JsonObject message = new JsonObject();
        message.addProperty("handlerName", handler);
        // data goes in as a JSON string inside the message, not as a nested object.
        message.addProperty("data", data.toString());
        if (callbackId != null) message.addProperty("callbackId", callbackId);
        return message;
    }

    /** The page hands its message queue to the app, as its bridge script does. */
    private void fromPage(WebView web, JsonObject message) {
        // A queue of one message, JSON-encoded and then URL-encoded into the fetch-queue link.
        // idle then runs the app's handling.
        JsonArray queue = new JsonArray();
        queue.add(message);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "yy://return/_fetchQueue/" + URLEncoder.encode(queue.toString(), StandardCharsets.UTF_8));
        app.idle();
    }
}
