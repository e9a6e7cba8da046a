/*
 * Covers the work tab of HomeActivity. workTab starts home and clicks the work radio button, and
 * the tests then wait for the server's menus to fill the RecyclerView. tile lays that list out at
 * a fixed size, so each position has a bound view holder to click. The first test sets up location
 * access, checks the banner's dots and detail page, then taps every tile and matches the started
 * activity to a name-to-screen map. The others add a menu code the app does not handle and expect
 * the update dialog, or stay logged out and expect the login screen with TYPE 2.
 */
package com.velrania.teacher.module.home;

import static com.velrania.teacher.Probe.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvabex.weight.CustomDialog;
import com.google.gson.JsonParser;
import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.module.blog_marking.ui.BlogMarkingListActivity;
import com.velrania.teacher.module.common.ui.AdDetailActivity;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.login.ui.LoginForTeacherActivity;
import com.velrania.teacher.module.my_student.ui.MyStudentListActivity;
import com.velrania.teacher.module.notice.ui.NoticeWriteActivity;
import com.velrania.teacher.module.practice_evaluation.ui.PracticeEvaluationActivity;
import com.velrania.teacher.module.reg_review.ui.RegReviewActivity;
import com.velrania.teacher.module.sign.ui.SignActivity;
import com.velrania.teacher.module.sign_statistics.ui.SignStatisticsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * J16: the work tab shows the server's banners and the tiles of the teacher's role; each tile opens its
 * screen, a tile this version does not know asks for an update, and a logged-out user is sent to login.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkTabJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void eachTileOpensItsScreen() {
        // every tile for teacher01, whose role the server otherwise gives no 发公告
        app.server.state().find("menus", "code", "announcement").getAsJsonArray("roleTypes").add(app.server.state().user("10001").get("roleType"));
        app.login();
        // Each tile tap must start its screen directly, so both location permissions and an
        // enabled location service are set up before the tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.context.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        HomeActivity home = workTab();
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        // Tiles come from the server's menus after the tab opens; without this wait, tile would
        // find no view holder.
        app.waitFor(() -> tiles.getAdapter().getItemCount() > 0);
        // the banner: one dot a banner; a tap opens its page from the server
        ViewGroup banner = home.findViewById(R.id.convenientBanner);
        // Child 0 of the banner is the pager and child 1 the dot row; the wait ends when both of
        // the server's banners have their dots.
        app.waitFor(() -> ((ViewGroup) banner.getChildAt(1)).getChildCount() == 2);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        pages.getChildAt(0).performClick();
        AdDetailActivity page = app.start(AdDetailActivity.class, shadowOf(home).getNextStartedActivity());
        // The X5 WebView wraps a system WebView, and getView returns it so the shadow can read
        // what was passed to loadDataWithBaseURL.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview)).getView();
        app.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The detail page loads banner 1's content field as data, so the two must be equal.
        assertEquals(app.server.state().find("banners", "bannerId", "1").get("content").getAsString(),
                shadowOf(web).getLastLoadDataWithBaseURL().data);

        // The loop looks each tile's screen up by its shown name, so the map's order need not
        // match the tiles' order.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("签到", SignActivity.class);
        screens.put("我的实习生", MyStudentListActivity.class);
        screens.put("注册审核", RegReviewActivity.class);
        screens.put("博文批阅", BlogMarkingListActivity.class);
        screens.put("考勤统计", SignStatisticsActivity.class);
        screens.put("指导实践评价", PracticeEvaluationActivity.class);
        screens.put("发公告", NoticeWriteActivity.class);
        // Only tiles with a visible name are counted; the count must equal the seven mapped
        // screens.
        assertEquals(screens.size(), shownTiles(tiles));
        for (int i = 0; i < screens.size(); i++) {
            // The click's work runs during idle, and taking the started intent removes it from the
            // queue before the next tile is tapped.
            tile(tiles, i).performClick();
            app.idle();
            String name = ((TextView) tile(tiles, i).findViewById(R.id.tv_name)).getText().toString();
            Intent next = shadowOf(home).getNextStartedActivity();
            // The tile's name is the assertion message, so a failure says which tile opened the
            // wrong screen.
            assertEquals(name, screens.get(name).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void unknownTileAsksForAnUpdate() {
        app.login();
        // The added menu has a code the app does not map and roleType 4; the wait for more than
        // six items and the tap at position 6 expect it to follow six existing tiles.
        app.server.state().list("menus").add(JsonParser.parseString(
                "{\"code\":\"internship_report\",\"name\":\"实习报告\",\"icon\":\"\",\"roleTypes\":[4]}"));
        HomeActivity home = workTab();
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        app.waitFor(() -> tiles.getAdapter().getItemCount() > 6);

        tile(tiles, 6).performClick();
        app.waitFor(() -> shown(CustomDialog.class) != null);
        Dialog ask = shown(CustomDialog.class);
        // The positive button runs the update check; the fake server reports no newer version,
        // which the toast text states.
        assertEquals("此功能需要新版本才能支持哦", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        ask.findViewById(R.id.positiveButton).performClick();
        app.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTileAsksForLogin() {
        // No login happens here: the tiles still load, but the first tap must open
        // LoginForTeacherActivity with TYPE 2.
        HomeActivity home = workTab();
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        app.waitFor(() -> tiles.getAdapter().getItemCount() > 0);

        tile(tiles, 0).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginForTeacherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("TYPE", 0));
    }

    private HomeActivity workTab() {
        // Clicking rb_work switches home to the work tab, and idle lets that switch finish before
        // the list is looked up.
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_work).performClick();
        app.idle();
        return home;
    }

    private static View tile(RecyclerView tiles, int position) {
        // Robolectric does no real layout, and findViewHolderForAdapterPosition returns null for
        // positions that are not laid out. Measuring and laying out at 1080x4000 binds the holders
        // the tests reach.
        tiles.measure(0, 0);
        tiles.layout(0, 0, 1080, 4000);
        return tiles.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int shownTiles(RecyclerView tiles) {
        // Every adapter item is laid out and checked, and items whose name is hidden are left out
        // of the count.
        int shown = 0;
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            if (tile(tiles, i).findViewById(R.id.tv_name).getVisibility() == View.VISIBLE) shown++;
        }
        return shown;
    }
}
