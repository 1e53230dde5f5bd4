/*
 * Checks how RequestUtils calls reach the BaseObserver callbacks. Each test gives an Outcome
 * recorder to a RequestUtils call, waits for its done flag, and then reads which callback fired.
 * Server data and AppContext.APIToken are changed to force a success, a fail with or without
 * relogin, or a connection error, and every change is undone in finally. The last test checks that
 * the two Config getter and setter pairs read each other's writes.
 */
package com.fenvoza.railway.app.model.api;

import com.fenvoza.android.http.BaseObserver;
import com.fenvoza.railway.app.AppContext;
import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.model.entity.IndexData;
import com.fenvoza.railway.app.model.entity.MsgCountBean;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The data layer as presenters use it: RequestUtils calls answered through BaseObserver. */
public class RequestUtilsTest extends AppTest {

    /** Records which BaseObserver callback a call reached. */
    static class Outcome<T> extends BaseObserver<T> {
        /**
         * Each field is written by only one callback and the others stay null, so a test can tell
         * which path ran.
         */
        T success;
        String fail, relogin, error;
        /**
         * Set last in every callback, so once await sees it the result fields are already filled.
         */
        boolean done;

        @Override
        protected void onHandleSuccess(T t) { success = t; done = true; }

        @Override
        protected void onHandleError(String message) { error = message; done = true; }

        @Override
        protected void onHandleFail(int code, String message, String reLogin) { fail = message; relogin = reLogin; done = true; }
    }

    private Outcome<IndexData> index() {
        Outcome<IndexData> outcome = new Outcome<>();
        // AppContext.APIToken is read at call time, so the swap in http401BodyIsReadAsTheEnvelope
        // takes effect.
        RequestUtils.init().getIndexData(AppContext.APIToken, outcome);
        await(() -> outcome.done);
        return outcome;
    }

    @Test
    public void successReachesOnHandleSuccessWithTheServersData() {
        // The first menu is renamed on the server before the request. A matching list then proves
        // the names came from this response.
        server.data.index.iconmenu.get(0).menuname = "职工书屋";
        List<String> names = new ArrayList<>();
        for (IndexData.IconmenuBean menu : index().success.getIconmenu()) names.add(menu.getMenuname());
        List<String> expected = new ArrayList<>();
        for (Data.Menu menu : server.data.index.iconmenu) expected.add(menu.menuname);
        assertEquals(expected, names);
    }

    @Test
    public void unknownTokenReachesOnHandleFailWithRelogin() {
        Map<String, String> params = new HashMap<>();
        params.put("userName", "zhangsan");
        // A token the server does not know should come back as a fail whose relogin flag is the
        // string "true".
        params.put("token", "no-such-token");
        params.put("apiToken", AppContext.APIToken);
        Outcome<MsgCountBean> outcome = new Outcome<>();
        RequestUtils.init().getMsgCountData(params, outcome);
        await(() -> outcome.done);
        assertEquals("true", outcome.relogin);
    }

    @Test
    public void http401BodyIsReadAsTheEnvelope() {
        String key = AppContext.APIToken;
        // A wrong API key makes the server answer 401. The test shows the body is still parsed
        // into the fail message, with relogin "false".
        AppContext.APIToken = "other-key";
        try {
            Outcome<IndexData> outcome = index();
            assertEquals("apiToken 无效", outcome.fail);
            assertEquals("false", outcome.relogin);
        } finally {
            AppContext.APIToken = key;
        }
    }

    @Test
    public void refusedConnectionReachesOnHandleError() throws Exception {
        server.stop();
        try {
            // A refused connection reaches onHandleError, and the message is 连接失败.
            assertEquals("连接失败", index().error);
        } finally {
            server.restart();
        }
    }

    @Test
    public void configReadsWhatTheOtherPairWrote() {
        // Values are written with one setter and read back with the other pair's getter, so both
        // pairs must use the same storage.
        Config.setValue(RuntimeEnvironment.getApplication(), "username", "zhangsan");
        Config.setStringValue(RuntimeEnvironment.getApplication(), "readmode", "night");
        assertEquals("zhangsan", Config.getStringValue(RuntimeEnvironment.getApplication(), "username"));
        assertEquals("night", Config.getValue(RuntimeEnvironment.getApplication(), "readmode"));
    }
}
