package com.velrania.teacher.module.set;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;

/**
 * What the settings tests do on a screen: tap, type into the app's input boxes, read the code the
 * server sent (as a user reads the SMS or mail).
 */
final class Screens {

    private Screens() {
    }

    /** A tap; butterknife takes the next one only after the main looper has run. */
    static void click(AppRule app, View view) {
        view.performClick();
        app.idle();
    }

    static void click(AppRule app, Activity screen, int id) {
        click(app, screen.findViewById(id));
    }

    static void type(Activity screen, int id, String text) {
        ((DorvabexEditText) screen.findViewById(id)).setEditTextContent(text);
    }

    static String text(Activity screen, int id) {
        return ((DorvabexEditText) screen.findViewById(id)).getEditTextContent();
    }

    /** The "get code" button inside the code box. */
    static TextView codeButton(Activity screen) {
        return screen.findViewById(R.id.et_code).findViewById(R.id.tv_code);
    }

    /** Waits for the server to send a code to the phone or email, and reads it. */
    static String sentCode(AppRule app, String address) {
        app.waitFor(() -> app.server.state().section("sentCodes").has(address));
        return app.server.state().section("sentCodes").getAsJsonObject(address).get("code").getAsString();
    }
}
