package com.velrania.teacher.module.home;

import static com.velrania.teacher.Probe.shown;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.utils.FileUtils;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.home.entity.StartAdNewSaveBean;
import com.velrania.teacher.module.home.ui.HomeActivity;
import com.velrania.teacher.module.home.weight.AdDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * J03: when the teacher's school has joined the mini program, the work tab pops up an advert leading to
 * it, once a day; tapping it opens the mini program's login page (with the account and school, never the
 * password) and closes the advert.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void joinedSchoolShowsTheAdvertOnceADay() {
        app.login();
        workTab();
        app.waitFor(() -> shown(AdDialog.class) != null);
        Dialog advert = shown(AdDialog.class);
        StartAdNewSaveBean saved = (StartAdNewSaveBean) FileUtils.readObject(
                new File(FileUtils.getDir(app.context), UserSession.getUid(app.context) + "START_AD_INFO_NEW"));
        String link = saved.getAdList().get(0).getJumpLink();
        assertTrue(link, link.startsWith("/pages/login/login/login?teacheraccount=teacher01&selectSchool="));
        assertFalse(link, link.contains("Password"));
        advert.findViewById(R.id.iv_img).performClick();
        assertFalse(advert.isShowing());

        workTab();
        SystemClock.sleep(300);
        app.idle();
        assertNull(shown(AdDialog.class));
    }

    @Test
    public void schoolNotJoinedShowsNoAdvert() {
        app.server.state().find("schools", "id", "1").addProperty("miniProgramJoined", false);
        app.login();
        workTab();
        SystemClock.sleep(300);
        app.idle();
        assertNull(shown(AdDialog.class));
    }

    /** Opens the work tab and waits for its tiles (the school status is asked for with them). */
    private void workTab() {
        HomeActivity home = app.start(HomeActivity.class, null);
        home.findViewById(R.id.rb_work).performClick();
        app.idle();
        RecyclerView tiles = home.findViewById(R.id.recycler_view);
        app.waitFor(() -> tiles.getAdapter().getItemCount() > 0);
    }
}
