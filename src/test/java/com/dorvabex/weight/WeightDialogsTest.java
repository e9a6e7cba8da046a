/*
 * Creates the custom widgets of the weight package inside a Robolectric activity and drives them
 * through clicks, text changes and looper time. Each test checks visibility, enabled state, colors
 * or listener calls. The dialog test covers button wiring in CustomDialog and CustomUpdateDialog;
 * the others cover the header's text fallback, a button that tracks bound inputs, the
 * verification-code countdown, the empty view's retry click and a search field's clear icon.
 */
package com.dorvabex.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.velrania.teacher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WeightDialogsTest {
    /**
     * A started activity supplies the context and window that the views and dialogs need.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * An empty attribute set lets the views' two-argument constructors run without custom
     * attributes.
     */
    private final AttributeSet attrs = Robolectric.buildAttributeSet().build();

    @Test
    public void dialogButtonsReportToTheirListenersAndLeaveClosingToThem() {
        // One-element arrays let the lambda record the DialogInterface and the button code it was
        // called with.
        final DialogInterface[] clicked = new DialogInterface[1];
        final int[] which = new int[1];
        CustomDialog dialog = new CustomDialog.Builder(activity)
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", (d, w) -> {
                    clicked[0] = d;
                    which[0] = w;
                })
                .setNegativeButton("取消", (d, w) -> d.dismiss())
                .create();
        dialog.show();
        // No title was set, so the title view is hidden; with both buttons present, the divider
        // between them shows.
        assertEquals(View.GONE, dialog.findViewById(R.id.title).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_vertical_line).getVisibility());

        dialog.findViewById(R.id.positiveButton).performClick();
        assertSame(dialog, clicked[0]);
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        // The positive listener did not dismiss, so the dialog stays open: closing is left to each
        // listener.
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.negativeButton).performClick();
        // The negative listener dismisses explicitly, and only that closes the dialog.
        assertFalse(dialog.isShowing());

        // 强制更新：没有“以后再说”的监听就没有该按钮
        Dialog update = new CustomUpdateDialog.Builder(activity)
                .setVersionName("2.1.2")
                .setContent("修复问题")
                .setPositiveButton((d, w) -> d.cancel())
                .create();
        // create() alone builds the views, so visibility can be read without showing the dialog.
        assertEquals(View.VISIBLE, update.findViewById(R.id.positiveButton).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.negativeButton).getVisibility());
        assertEquals(View.GONE, update.findViewById(R.id.tv_vertical_line).getVisibility());
    }

    @Test
    public void headerWithoutUrlShowsTheEndOfTheName() {
        HeaderLayout header = new HeaderLayout(activity, attrs);
        header.setUid("1001");
        header.setName("张小明");
        header.setHeaderUrl(null);
        // With no header URL, the text view shows the last two characters of the name and the
        // image view is made invisible.
        assertEquals("小明", header.getTvHeader().getText().toString());
        assertEquals(View.VISIBLE, header.getTvHeader().getVisibility());
        assertEquals(View.INVISIBLE, header.getImageView().getVisibility());

        // Setting an image resource swaps the roles: the image becomes visible and the text
        // invisible.
        header.setImageResource(R.drawable.dorvabex_ic_del);
        assertEquals(View.VISIBLE, header.getImageView().getVisibility());
        assertEquals(View.INVISIBLE, header.getTvHeader().getVisibility());
    }

    @Test
    public void buttonIsClickableOnlyWhileEveryBoundInputIsFilled() {
        DorvabexEditText user = new DorvabexEditText(activity, attrs);
        DorvabexEditText pwd = new DorvabexEditText(activity, attrs);
        ButtonForEdit button = new ButtonForEdit(activity, attrs);
        // The button watches both inputs, so it starts unclickable while both are empty.
        button.bindEditTexts(user, pwd);
        // The assertions below show the first color in use while clickable and the third while
        // not; the drawables only need to be valid resources.
        button.setStyle(Color.WHITE, R.drawable.dorvabex_bg_dialog, Color.GRAY, R.drawable.dorvabex_ic_del, false);
        assertFalse(button.isClickable());

        user.getEditText().setText("t001");
        assertFalse(button.isClickable());
        pwd.getEditText().setText("123456");
        assertTrue(button.isClickable());
        assertEquals(Color.WHITE, button.getCurrentTextColor());

        // Whitespace-only text counts as empty, so the button turns unclickable again and takes
        // the gray text color.
        pwd.getEditText().setText("   ");
        assertFalse(button.isClickable());
        assertEquals(Color.GRAY, button.getCurrentTextColor());
    }

    @Test
    public void codeButtonStaysDisabledUntilTheCountDownEnds() {
        DorvabexEditText code = new DorvabexEditText(activity, attrs);
        // A get-code listener is registered before the countdown starts.
        code.setGetCodeOnClickListener(v -> { });
        TextView codeView = code.findViewById(R.id.tv_code);
        // The countdown lasts 3000 ms in 1000 ms ticks.
        code.setCountDown(3000, 1000);
        code.startCountDown("重新发送");
        assertFalse(codeView.isEnabled());
        // Enabling the code view mid-countdown has no effect; it stays disabled until the
        // countdown finishes.
        code.setClicable(true);
        assertFalse(codeView.isEnabled());

        // Advancing the main looper four seconds, past the three-second countdown, runs the ticks
        // and the finish step, which sets the retry label and re-enables the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("重新发送", codeView.getText().toString());
        assertTrue(codeView.isEnabled());
    }

    @Test
    public void emptyViewRetriesThroughTheErrorClick() {
        DorvabexEmptyView empty = new DorvabexEmptyView(activity, attrs);
        final boolean[] retried = new boolean[1];
        // showError shows the error text and makes the listener the click handler of the whole
        // view, so clicking the view itself triggers the retry.
        empty.showError(v -> retried[0] = true);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tv_error).getVisibility());
        empty.performClick();
        assertTrue(retried[0]);

        // Switching to loading hides the error text again.
        empty.showLoading();
        assertEquals(View.GONE, empty.findViewById(R.id.tv_error).getVisibility());
    }

    @Test
    public void deleteIconShowsWithTextAndClearsIt() {
        EditTextWithDel search = new EditTextWithDel(activity, attrs);
        View del = search.findViewById(R.id.iv_del);
        // Entering text reveals the delete icon.
        search.getEditText().setText("云启");
        assertEquals(View.VISIBLE, del.getVisibility());
        // Clicking the icon empties the field, and the empty text hides the icon again.
        del.performClick();
        assertEquals("", search.getEditTextContent());
        assertEquals(View.GONE, del.getVisibility());
    }
}
