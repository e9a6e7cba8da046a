package com.velrania.teacher.module.msg;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the job tests of the message, contact and person screens read and tap: the texts a screen
 * shows, and the row that shows a given text.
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
