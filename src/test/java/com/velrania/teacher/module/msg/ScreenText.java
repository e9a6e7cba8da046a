package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the job tests of the message, contact and person screens read and tap: the texts a screen
 * shows, and the row (or dialog button) that shows a given text.
 */
public final class ScreenText {

    private ScreenText() {
    }

    /** The texts of the visible text views under the screen's window, in layout order. */
    public static List<String> of(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** The visible text view showing exactly this text, or null. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the innermost clickable view that holds the text (the text itself or its row). */
    public static void tap(Activity screen, String text) {
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Taps the text in the latest shown dialog that has it. */
    public static void tapInDialog(String text) {
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        Collections.reverse(dialogs);
        for (Dialog dialog : dialogs) {
            if (dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null) {
                tap(dialog.getWindow().getDecorView(), text);
                return;
            }
        }
        fail("no dialog shows \"" + text + "\"");
    }

    /** The same within a window of its own, e.g. a dialog's. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        assertNotNull("no \"" + text + "\" in " + texts, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }
}
