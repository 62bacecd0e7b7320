/*
 * Robolectric tests that check the Preeti-to-Unicode script, the home screen's navigation buttons,
 * the store link and the copy button on the conversion page. Each test gets its own activity and
 * NavController from the field initializers. The tap helper clicks a view and then drains the main
 * looper, so navigation and click handlers finish before any assertion runs. The convert helper
 * runs the page's script under Rhino instead of a WebView.
 */
package com.nortario.preetitounicode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for each test, so every test starts on a freshly created and
     * resumed activity.
     */
    private MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    private NavController nav = Navigation.findNavController(activity, R.id.nav_host);

    private void tap(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as a navigation transaction,
        // before the caller checks the result.
        shadowOf(getMainLooper()).idle();
    }

    private String convert(String preeti) throws Exception {
        // The path is resolved against the working directory, so tests must run from the module
        // root.
        String page = Files.readString(Path.of("src/main/assets/p2u.html"));
        try (Context cx = Context.enter()) {
            var scope = cx.initStandardObjects();
            scope.put("t", scope, preeti);
            // Splitting on opening or closing script tags leaves the body of the first script
            // element at index 1. Appending convert(t) runs that script and then calls its convert
            // function on the bound input.
            return Context.toString(cx.evaluateString(scope, page.split("</?script>")[1] + "convert(t)", "p2u", 1, null));
        }
    }

    @Test
    public void convertsPreetiToUnicode() throws Exception {
        assertEquals("नेपाल हिमालय धर्म काठमाडौं आमा ईश्वर स्थिर",
                convert("g]kfn lxdfno wd{ sf7df8f}+ cfdf O{Zj/ l:y/"));
        // The expected text shows that the character ! becomes the Devanagari digit one.
        assertEquals("क्ष ओ औ को ऐ १,", convert("If cf] cf} sf] P] !,"));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        // The array holds pairs of a button id and the destination that button should open, for
        // example h2u opens howToUse.
        int[] buttons = {R.id.second, R.id.second2, R.id.h2u, R.id.howToUse, R.id.abd, R.id.blankFragment};
        for (int i = 0; i < buttons.length; i += 2) {
            assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
            tap(buttons[i]);
            assertEquals(buttons[i + 1], nav.getCurrentDestination().getId());
            // Going back has to return to home, because the next pass of the loop asserts that
            // first.
            activity.onBackPressed();
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void moreAppsOpensStore() {
        tap(R.id.mrc);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", intent.getDataString());
    }

    @Test
    public void convertPageCopiesUnicode() throws Exception {
        tap(R.id.first);
        WebView web = activity.findViewById(R.id.firstWeb);
        var page = shadowOf(web);
        assertEquals("file:///android_asset/p2u.html", page.getLastLoadedUrl());
        View copy = activity.findViewById(R.id.button);
        assertEquals(View.GONE, copy.getVisibility());
        // The shadow WebView does not load pages, so the test calls the client callback itself to
        // stand for the page becoming visible.
        page.getWebViewClient().onPageCommitVisible(web, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, copy.getVisibility());
        copy.performClick();
        // evaluateJavascript returns its result JSON-encoded, so the input is a quoted string with
        // escaped newline and quotes, and the assertion checks that it was decoded.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"नेपाल\\n\\\"हिमालय\\\"\"");
        assertEquals("नेपाल\n\"हिमालय\"", activity.getSystemService(android.content.ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }
}
