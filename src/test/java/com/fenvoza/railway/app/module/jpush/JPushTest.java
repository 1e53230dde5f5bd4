/*
 * Checks a tapped push notification: JPushInterface.openNotification is called with a JSON extras
 * string for message topic 1, and the app is expected to start MsgDetailActivity from the
 * application. Building that activity from the intent should then make the server record zhangsan
 * as having read message 1.
 */
package com.fenvoza.railway.app.module.jpush;

import android.app.Application;
import android.content.Intent;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.module.main.ui.activity.MsgDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J138: a tapped push notification opens its message. */
public class JPushTest extends AppTest {

    @Test
    public void j138_tappedNotificationOpensTheMessage() {
        login("zhangsan");
        Application app = RuntimeEnvironment.getApplication();
        JPushInterface.openNotification(app, "{\"MsgTopicId\":\"1\",\"MsgType\":\"2\",\"Type\":\"notice\"}");
        // The activity is started from the application, so the check reads the application's
        // started-activity queue.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MsgDetailActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(MsgDetailActivity.class, next).setup();
        // Opening the message marks it read for the logged-in user on the server.
        await(() -> server.data.message("1").readby.contains("zhangsan"));
    }
}
