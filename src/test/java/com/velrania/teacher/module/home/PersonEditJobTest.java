/*
 * Drives the profile editor under Robolectric against the rule's test server. Each field opens
 * either a popup, read through the latest popup window, or a picker screen started for a result.
 * For a picker the test starts the screen itself, taps a row, then hands the finished picker's
 * result back up the chain with returnResult, innermost first. Submitting finishes the editor,
 * after which the tests check the user record on the server and the cached session user. The
 * avatar is a generated PNG whose bytes must reach the server's file store unchanged.
 */
package com.velrania.teacher.module.home;

import static com.velrania.teacher.Probe.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.weight.DatePicker;
import com.google.gson.JsonObject;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.Probe;
import com.velrania.teacher.R;
import com.velrania.teacher.db.cache.UserSession;
import com.velrania.teacher.module.common.ui.CityActivity;
import com.velrania.teacher.module.common.ui.DepartmentActivity;
import com.velrania.teacher.module.common.ui.GradeActivity;
import com.velrania.teacher.module.common.ui.MarjorActivity;
import com.velrania.teacher.module.common.ui.ProvinceActivity;
import com.velrania.teacher.module.common.ui.SchoolActivity;
import com.velrania.teacher.module.home.ui.PersonEditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Calendar;

/**
 * J05: the teacher edits the own profile, each field through its picker, the avatar through the image
 * picker and an upload to the object store, and submits.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonEditJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void teacherEditsProfileAndSubmits() throws IOException {
        app.login();
        // as the my tab opens it
        PersonEditActivity edit = app.start(PersonEditActivity.class, new Intent(app.context, PersonEditActivity.class));

        edit.findViewById(R.id.rly_sex).performClick();
        // tv_nv is the option stored as sex 0, as the assertion after submit shows.
        popup().findViewById(R.id.tv_nv).performClick();

        edit.findViewById(R.id.rly_birthday).performClick();
        View dates = popup();
        Calendar birthday = Calendar.getInstance();
        // Calendar months are zero-based, so MAY is 4 here, yet the server must store month 05.
        birthday.set(1986, Calendar.MAY, 20);
        ((DatePicker) dates.findViewById(R.id.date_picker)).setDate(birthday, DatePicker.Type.YEAR_MONTH_DAY);
        dates.findViewById(R.id.tv_ok).performClick();

        edit.findViewById(R.id.rly_hometown).performClick();
        // Robolectric records the started-for-result intent along with its request code, which
        // receiveResult needs to route the reply.
        ShadowActivity.IntentForResult toProvince = shadowOf(edit).getNextStartedActivityForResult();
        ProvinceActivity province = app.start(ProvinceActivity.class, toProvince.intent);
        tapRow(province, "浙江省");
        ShadowActivity.IntentForResult toCity = shadowOf(province).getNextStartedActivityForResult();
        CityActivity city = app.start(CityActivity.class, toCity.intent);
        tapRow(city, "杭州市");
        // The city's result reaches the province first, and the province then finishes with its
        // own result for the editor.
        returnResult(city, province, toCity);
        returnResult(province, edit, toProvince);
        assertEquals("浙江省杭州市", text(edit, R.id.tv_hometown));

        // the image picker hands back the cropped picture's path
        edit.findViewById(R.id.rly_head).performClick();
        ShadowActivity.IntentForResult toPicker = shadowOf(edit).getNextStartedActivityForResult();
        File avatar = picture(200, 200);
        shadowOf(edit).receiveResult(toPicker.intent, Activity.RESULT_OK, new Intent().putExtra("DATA", avatar.getPath()));

        edit.findViewById(R.id.tv_right).performClick();
        // Finishing is the signal that the submit reply arrived; the toast and the server record
        // are checked only after it.
        app.waitFor(edit::isFinishing);

        assertEquals("提交成功。", ShadowToast.getTextOfLatestToast());
        JsonObject user = app.server.state().user("10001");
        assertEquals(0, user.get("sex").getAsInt());
        assertEquals("1986-05-20", user.get("birthday").getAsString());
        assertEquals("浙江省", user.get("provinceName").getAsString());
        assertEquals("杭州市", user.get("cityName").getAsString());
        String avatarUrl = user.get("userImgUrl").getAsString();
        assertEquals(avatarUrl, UserSession.getCurrentUser(app.context).getUserImgUrl());
        // The key is the URL with the server's base URL stripped off, so the URL must start with
        // that base; 10001 in the path is the teacher's uid.
        String key = avatarUrl.substring(app.server.url().length());
        assertTrue(key, key.startsWith("upload/picture/avatar/10001/"));
        // Equal bytes show that the picture was stored exactly as written.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), app.server.state().file(key));
    }

    /**
     * School, department, major and grade are picked in that order; each picker lists what lies below the last pick.
     * A user who is no counselor sends them with the new nickname.
     */
    @Test
    public void eachPickerFollowsTheOneBeforeAndANonCounselorSendsThem() {
        // Role type 2 makes the user the non-counselor case that the method's comment names.
        app.server.state().user("10001").addProperty("roleType", 2);
        app.login();
        PersonEditActivity edit = app.start(PersonEditActivity.class, new Intent(app.context, PersonEditActivity.class));

        edit.findViewById(R.id.rly_name).performClick();
        ShadowActivity.IntentForResult toName = shadowOf(edit).getNextStartedActivityForResult();
        // The nickname screen is never started; its result is handed straight back with the new
        // name under DATA.
        shadowOf(edit).receiveResult(toName.intent, Activity.RESULT_OK, new Intent().putExtra("DATA", "小王"));

        edit.findViewById(R.id.rly_department).performClick();
        // Without a school, the department picker does not open and a toast is shown instead.
        assertEquals("请先选择学校。", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.rly_school).performClick();
        ShadowActivity.IntentForResult toProvince = shadowOf(edit).getNextStartedActivityForResult();
        ProvinceActivity province = app.start(ProvinceActivity.class, toProvince.intent);
        tapRow(province, "湖北省");
        ShadowActivity.IntentForResult toCity = shadowOf(province).getNextStartedActivityForResult();
        CityActivity city = app.start(CityActivity.class, toCity.intent);
        tapRow(city, "武汉市");
        // For the school field, the city screen goes one level further and opens the school list.
        ShadowActivity.IntentForResult toSchool = shadowOf(city).getNextStartedActivityForResult();
        SchoolActivity school = app.start(SchoolActivity.class, toSchool.intent);
        tapRow(school, "江城职业技术学院");
        // The three results unwind in order: school to city, city to province, province to editor.
        returnResult(school, city, toSchool);
        returnResult(city, province, toCity);
        returnResult(province, edit, toProvince);
        assertEquals("江城职业技术学院", text(edit, R.id.tv_school));

        edit.findViewById(R.id.rly_department).performClick();
        ShadowActivity.IntentForResult toDepartment = shadowOf(edit).getNextStartedActivityForResult();
        DepartmentActivity department = app.start(DepartmentActivity.class, toDepartment.intent);
        tapRow(department, "经济管理学院");
        returnResult(department, edit, toDepartment);

        edit.findViewById(R.id.rly_major).performClick();
        ShadowActivity.IntentForResult toMajor = shadowOf(edit).getNextStartedActivityForResult();
        MarjorActivity major = app.start(MarjorActivity.class, toMajor.intent);
        // The major list loads after the department pick, so the wait comes before the check that
        // a major outside that department is absent.
        app.waitFor(() -> row(major, "市场营销") != null);
        assertEquals(null, row(major, "软件技术"));
        tapRow(major, "市场营销");
        returnResult(major, edit, toMajor);

        edit.findViewById(R.id.rly_year).performClick();
        ShadowActivity.IntentForResult toGrade = shadowOf(edit).getNextStartedActivityForResult();
        GradeActivity grade = app.start(GradeActivity.class, toGrade.intent);
        tapRow(grade, "2021级");
        returnResult(grade, edit, toGrade);

        assertEquals("经济管理学院", text(edit, R.id.tv_department));
        assertEquals("市场营销", text(edit, R.id.tv_major));
        assertEquals("2021级", text(edit, R.id.tv_year));

        edit.findViewById(R.id.tv_right).performClick();
        app.waitFor(edit::isFinishing);
        JsonObject user = app.server.state().user("10001");
        assertEquals("小王", user.get("nickname").getAsString());
        assertEquals("经济管理学院", user.get("facultyName").getAsString());
        assertEquals("市场营销", user.get("specialtyName").getAsString());
        assertEquals("2021级", user.get("gradeName").getAsString());
        // The session's cached user takes the new nickname too, not only the server record.
        assertEquals("小王", UserSession.getCurrentUser(app.context).getNickname());
    }

    /** The content of the popup shown last. */
    private View popup() {
        // Idling first lets the click's popup show before the latest one is read.
        app.idle();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** Waits for a row of the screen's list that shows the text, then taps it. */
    private void tapRow(Activity screen, String text) {
        // Rows appear only after the list loads, so the wait comes before the tap.
        app.waitFor(() -> row(screen, text) != null);
        Probe.tap(screen.findViewById(R.id.recycler_view), text);
        app.idle();
    }

    /** The view showing the text in the screen's list, laid out anew, or null. */
    private View row(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Laying the list out makes the adapter's rows exist as views before the text is searched.
        app.rows(list);
        return Probe.find(list, text);
    }

    /** Hands what the finished picker set as its result to the screen that started it. */
    private static void returnResult(Activity picker, Activity caller, ShadowActivity.IntentForResult started) {
        // A picker that has not finished has set no final result, so this check stops a half-done
        // pick from being handed on.
        assertTrue(picker.isFinishing());
        // receiveResult calls the caller's onActivityResult with the picker's result code and
        // intent.
        shadowOf(caller).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private File picture(int width, int height) throws IOException {
        File file = new File(app.context.getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The alpha byte is FF, so the bitmap is one opaque colour and the file has fixed content.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
