/*
 * Calls WebAct.start from a plain host activity and builds WebAct from the intent it fired. The
 * test then checks, through Robolectric's WebView shadow, the loaded URL, the JavaScript and
 * user-agent settings and the title text. It pushes two history entries so the first back press
 * goes back a page, and the second back press, with nothing behind, ends the activity.
 */
package com.priletro.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WebAct.start opens the page under the extra's title; back walks the page history, then closes. */
@RunWith(RobolectricTestRunner.class)
public class WebActTest {

    @Test
    public void loadsThePageAndBackWalksHistory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebExtra extra = new WebExtra("https://help.example/manual");
        extra.setTitle("Manual");
        WebAct.start(host, extra);
        // Takes the intent that WebAct.start fired, so the extra reaches WebAct the same way it
        // does in the app.
        Intent intent = shadowOf(host).getNextStartedActivity();
        WebAct web = Robolectric.buildActivity(WebAct.class, intent).setup().get();

        assertEquals("https://help.example/manual", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        // The app name is appended after a semicolon to the WebView's user agent.
        assertTrue(web.webView.getSettings().getUserAgentString().endsWith(";Panel_Solaire"));
        assertEquals("Manual", web.titleView.getTeTitle().getText().toString());

        // The user follows a link: the WebView's history holds both pages.
        shadowOf(web.webView).pushEntryToHistory("https://help.example/manual");
        shadowOf(web.webView).pushEntryToHistory("https://help.example/manual/page2");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // While the WebView can go back, onKeyDown consumes back, calls goBack exactly once and
        // keeps the activity open.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web.webView).getGoBackInvocations());
        assertEquals("https://help.example/manual", web.webView.getUrl());
        assertFalse(web.isFinishing());

        // The first page is now current with nothing behind it, so this back press finishes WebAct
        // instead.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(web.isFinishing());
    }
}
