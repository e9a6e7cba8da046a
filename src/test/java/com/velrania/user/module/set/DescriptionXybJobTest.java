/*
 * Checks that the feature description page loads the HTML held in the server's description section
 * into its web view. The SDK web view is a wrapper, so the test reaches the platform WebView
 * inside it to read what was loaded.
 */
package com.velrania.user.module.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.tencent.smtt.sdk.WebView;
import com.velrania.teacher.AppRule;
import com.velrania.teacher.R;
import com.velrania.user.module.set.ui.DescriptionXybActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Older version, feature description: the HTML the server keeps is shown in the page.
 */
@RunWith(RobolectricTestRunner.class)
public class DescriptionXybJobTest {

    @Rule
    public final AppRule app = new AppRule();

    @Test
    public void showsTheServersDescription() {
        // The expected HTML is read from the server state before the page requests it.
        String html = app.server.state().section("description").get("descriptionXyb").getAsString();
        DescriptionXybActivity page = app.start(DescriptionXybActivity.class, null);
        // getView returns the platform WebView inside the SDK wrapper, and Robolectric's shadow
        // reads from that view.
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) page.findViewById(R.id.webview)).getView();
        // The data is loaded once the server answers, so the test waits for the first
        // loadDataWithBaseURL.
        app.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
