package com.velrania.teacher.module.set;

import android.app.Activity;
import android.widget.TextView;

import com.dorvabex.weight.DorvabexEditText;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;

/**
 * What the settings tests do on a screen: type into the app's input boxes, read the code the server
 * sent (as a user reads the SMS or mail).
 */
public final class Screens {

    private Screens() {
    }

    public static void type(Activity screen, int id, String text) {
        ((DorvabexEditText) screen.findViewById(id)).setEditTextContent(text);
    }

    public static String text(Activity screen, int id) {
        return ((DorvabexEditText) screen.findViewById(id)).getEditTextContent();
    }

    /** The "get code" button inside the code box. */
    public static TextView codeButton(Activity screen) {
        return screen.findViewById(R.id.et_code).findViewById(R.id.tv_code);
    }

    /** Waits for the screen to count down from the code's sending, then reads the code the server sent to the phone or email. */
    public static String sentCode(AppRule app, Activity screen, String address) {
        app.waitFor(() -> codeButton(screen).getText().toString().endsWith("秒"));
        return app.server.state().section("sentCodes").getAsJsonObject(address).get("code").getAsString();
    }
}
