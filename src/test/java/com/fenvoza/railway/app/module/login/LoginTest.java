/*
 * Exercises the account screens against the in-process test server: password and SMS login,
 * leaving login, registration, forgotten and reset password, forced relogin and logout. Each test
 * drives real activities through Robolectric and clicks views through the local click helper. It
 * then checks the toasts, the values saved in Config and the activities started next. An RxBus
 * subscription, opened before each test and closed after it, records the event codes the screens
 * post. This lets tests assert exact sequences, such as 3 then 1 after a successful login and 4
 * when the user backs out. Several flows chain screens by starting the activity the previous
 * screen launched.
 */
package com.fenvoza.railway.app.module.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.ForgotPasswordActivity;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.login.ui.activity.RegisterActivity;
import com.fenvoza.railway.app.module.login.ui.activity.ResetPasswordActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J51–J58: login, leaving login, register, forgotten password, re-login, log out. */
public class LoginTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Event codes in the order they were posted; JUnit makes a new test instance per test, so each
     * test starts with an empty list.
     */
    private final List<Integer> events = new ArrayList<>();
    private Subscription subscription;

    @Before
    public void listen() {
        // Subscribing before each test catches events posted while activities are set up;
        // unsubscribing afterwards stops a finished test's list from receiving later events.
        subscription = RxBus.getInstance().toObserverable(Event.class).subscribe(e -> events.add(e.getEventCode()));
    }

    @After
    public void stopListening() {
        subscription.unsubscribe();
    }

    /** Clicks a view, then idles the main looper (ButterKnife lets the next click through). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void assertToast(int id) {
        // Compares the latest toast with a string resource, so the check follows the app's own
        // wording.
        assertEquals(app.getString(id), getTextOfLatestToast());
    }

    private static Activity start(Class<? extends Activity> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The login screen as a gate opens it: the personal tab while logged out. */
    private Activity loginFromGate() {
        Activity main = start(MainActivity.class, null);
        click(main, R.id.ll_personal);
        return start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private Activity passwordLogin(String account, String password) {
        // Opens a fresh login screen from the gate on every call, so each attempt starts with
        // empty fields.
        Activity login = loginFromGate();
        type(login, R.id.login_account_phone_et, account);
        type(login, R.id.login_account_password_et, password);
        click(login, R.id.logint_tv);
        return login;
    }

    @Test
    public void j51_loginWithPassword() throws Exception {
        // Clears the alias first, so the final alias check can pass only if login set it to the
        // user's ID number.
        JPushInterface.setAlias(app, 0, null);
        Activity login = loginFromGate();
        // Validation runs in a fixed order: an empty account is reported before the password, and
        // an account with no password is rejected before any server call.
        click(login, R.id.logint_tv);
        assertToast(R.string.login_account_wrong);
        type(login, R.id.login_account_phone_et, "zhangsan");
        click(login, R.id.logint_tv);
        assertToast(R.string.login_pwd_not_empty);
        type(login, R.id.login_account_password_et, "000000");
        click(login, R.id.logint_tv);
        await(() -> "用户名或密码错误".equals(getTextOfLatestToast()));
        // A wrong password keeps the screen open for another try.
        assertFalse(login.isFinishing());

        login = passwordLogin("zhangsan", "123456");
        await(login::isFinishing);
        Data.User u = server.data.user("zhangsan");
        // Each profile field saved in Config must equal the server user's public field of the same
        // name, read by reflection. The key is the assertion message, so a failure names the
        // field.
        for (String key : new String[]{"username", "realname", "mobile", "email", "memberid", "branchname", "stations", "jobstate",
                "sex", "ethnicgroup", "politicalstatus", "joblevel", "idnumber", "address"})
            assertEquals(key, Data.User.class.getField(key).get(u), Config.getStringValue(app, key));
        assertEquals("zhangsan", server.data.tokens.get(Config.getStringValue(app, "token")));
        // The logo is saved as the server's file reference for the user's logofile, not as the raw
        // value.
        assertEquals(server.file(u.logofile), Config.getStringValue(app, "logofile"));
        assertEquals(server.data.config.aboutappid, Config.getStringValue(app, "softwareid"));
        assertEquals(server.data.config.contactusid, Config.getStringValue(app, "contactusid"));
        assertEquals(u.idnumber, JPushInterface.getAlias());
        // A successful login posts event 3 and then event 1, and nothing else.
        assertEquals(Arrays.asList(3, 1), events);
    }

    @Test
    public void j52_loginWithPhoneAndSmsCode() {
        Activity login = loginFromGate();
        // Switches to the phone-and-code form, which checks in its own order: phone format on
        // sending, then an empty phone, then an empty code.
        click(login, R.id.login_quick_ll);
        click(login, R.id.login_send_code_tv);
        assertToast(R.string.login_phone_wrong);
        click(login, R.id.logint_tv);
        assertToast(R.string.login_phone_not_empty);
        type(login, R.id.login_phone_et, "13800000001");
        click(login, R.id.logint_tv);
        assertToast(R.string.login_code_not_empty);
        click(login, R.id.login_send_code_tv);
        TextView send = login.findViewById(R.id.login_send_code_tv);
        // Once the code is sent, the send button turns into a countdown ending in the resend text.
        await(() -> send.getText().toString().endsWith("秒后可重新发送"));
        assertEquals("验证码已发送，请注意查收", getTextOfLatestToast());
        // The code is the one the test server issued for this phone, and the phone signs in as
        // zhangsan.
        type(login, R.id.login_code_et, server.data.smsCodes.get("13800000001"));
        click(login, R.id.logint_tv);
        await(login::isFinishing);
        assertEquals("zhangsan", Config.getStringValue(app, "username"));
        assertEquals(Arrays.asList(3, 1), events);
    }

    /**
     * Opens login directly with the given "from" extra and leaves through the back view; every
     * source must finish the screen.
     */
    private Activity loginFrom(String from) {
        Activity login = start(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("from", from));
        click(login, R.id.login_back_ll);
        assertTrue(login.isFinishing());
        return login;
    }

    @Test
    public void j53_leaveLogin() {
        // Leaving from a push message posts no event.
        loginFrom("msgPush");
        Intent next = shadowOf(loginFrom("start_up_page")).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Leaving from the start-up page opens Main as a new task with exactly these flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(events.isEmpty());
        // With no "from" extra, leaving posts event 4. Pressing system back on a login opened by
        // the gate does the same, which gives two 4s.
        loginFrom(null);
        assertEquals(Arrays.asList(4), events);
        Activity login = loginFromGate();
        login.onBackPressed();
        assertTrue(login.isFinishing());
        assertEquals(Arrays.asList(4, 4), events);
    }

    @Test
    public void j54_registerThenLogin() {
        Activity login = loginFromGate();
        click(login, R.id.login_to_register_tv);
        // Going to register finishes the login screen rather than leaving it underneath.
        assertTrue(login.isFinishing());
        Activity register = start(RegisterActivity.class, shadowOf(login).getNextStartedActivity());
        // Register checks the account, then the phone, then the password, with one toast per
        // click.
        click(register, R.id.register_tv);
        assertToast(R.string.register_account_not_empty);
        type(register, R.id.register_account_et, "zhaoliu");
        click(register, R.id.register_tv);
        assertToast(R.string.login_phone_not_empty);
        type(register, R.id.register_phone_et, "13800000009");
        click(register, R.id.register_tv);
        assertToast(R.string.login_pwd_not_empty);
        type(register, R.id.register_password_et, "abc123");
        click(register, R.id.register_tv);
        await(register::isFinishing);
        assertEquals("注册成功，请登录", getTextOfLatestToast());
        // On success, registration finishes and opens login instead of logging the user in.
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13800000009", server.data.user("zhaoliu").mobile);

        // The new account must accept its password straight away.
        await(passwordLogin("zhaoliu", "abc123")::isFinishing);
        assertEquals("zhaoliu", Config.getStringValue(app, "username"));
    }

    @Test
    public void j54_registerLinksAndBack() {
        Activity register = start(RegisterActivity.class, null);
        // The forgot-password link here only shows a toast and keeps the screen open.
        click(register, R.id.register_forget_password_tv);
        assertEquals("忘记密码", getTextOfLatestToast());
        assertFalse(register.isFinishing());
        click(register, R.id.register_to_login_tv);
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertTrue(register.isFinishing());
        // Backing out of register posts event 4, as leaving login does.
        click(start(RegisterActivity.class, null), R.id.register_back_ll);
        assertEquals(Arrays.asList(4), events);
    }

    @Test
    public void j55_forgotPasswordVerifiesThePhone() {
        Activity login = loginFromGate();
        click(login, R.id.login_forget_password_tv);
        Activity forgot = start(ForgotPasswordActivity.class, shadowOf(login).getNextStartedActivity());
        assertTrue(texts(forgot).containsAll(Arrays.asList("找回密码", "下一步")));
        // The forgot screen repeats the login checks and strings, in the same order as the SMS
        // login.
        click(forgot, R.id.bind_mobile_send_code_tv);
        assertToast(R.string.login_phone_wrong);
        click(forgot, R.id.bing_mobile_submit_tv);
        assertToast(R.string.login_phone_not_empty);
        type(forgot, R.id.bind_phone_et, "13800000001");
        click(forgot, R.id.bing_mobile_submit_tv);
        assertToast(R.string.login_code_not_empty);
        click(forgot, R.id.bind_mobile_send_code_tv);
        await(() -> ((TextView) forgot.findViewById(R.id.bind_mobile_send_code_tv)).getText().toString().endsWith("秒后可重新发送"));
        String code = server.data.smsCodes.get("13800000001");
        type(forgot, R.id.bind_mobile_code_et, code);
        click(forgot, R.id.bing_mobile_submit_tv);
        await(forgot::isFinishing);
        assertEquals("验证成功，请设置新密码", getTextOfLatestToast());
        Intent next = shadowOf(forgot).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());
        // The reset screen receives the account found for the phone, the issued code and the phone
        // itself.
        assertEquals("zhangsan", next.getStringExtra("username"));
        assertEquals(code, next.getStringExtra("code"));
        assertEquals("13800000001", next.getStringExtra("mobile"));
    }

    @Test
    public void j56_resetPassword() {
        // Seeding the code lets the test open the reset screen directly with a matching code and
        // skip the SMS step.
        server.data.smsCodes.put("13800000001", "246810");
        Activity reset = start(ResetPasswordActivity.class, new Intent(app, ResetPasswordActivity.class)
                .putExtra("username", "zhangsan").putExtra("code", "246810").putExtra("mobile", "13800000001"));
        click(reset, R.id.reset_pwd_submit_tv);
        assertToast(R.string.new_pwd_not_empty);
        type(reset, R.id.new_pwd_et, "112233");
        click(reset, R.id.reset_pwd_submit_tv);
        // Both the empty confirmation and the differing one give the same mismatch toast.
        assertToast(R.string.two_passwords_inconsistent);
        type(reset, R.id.again_new_pwd_et, "112234");
        click(reset, R.id.reset_pwd_submit_tv);
        assertToast(R.string.two_passwords_inconsistent);
        type(reset, R.id.again_new_pwd_et, "112233");
        click(reset, R.id.reset_pwd_submit_tv);
        await(reset::isFinishing);
        assertEquals("密码重置成功", getTextOfLatestToast());

        // After the reset, the old password must fail and the new one must succeed.
        Activity old = passwordLogin("zhangsan", "123456");
        await(() -> "用户名或密码错误".equals(getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        await(passwordLogin("zhangsan", "112233")::isFinishing);
    }

    /**
     * Kept as a field so the tests can see what Main started after the dialog closes.
     */
    private Activity main;

    /** Main with a token the server no longer knows: its message count answers relogin "Y". */
    private AlertDialog reloginDialog() {
        login("zhangsan");
        Config.setStringValue(app, "token", "stale");
        main = start(MainActivity.class, null);
        return awaitReloginDialog(main);
    }

    @Test
    public void j57_reloginOpensLogin() {
        AlertDialog dialog = reloginDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the button's handler runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", Config.getStringValue(app, "token"));
        assertEquals("", Config.getStringValue(app, "username"));
        // Relogin clears the token and username but keeps the real name.
        assertEquals("张三", Config.getStringValue(app, "realname"));
        assertFalse(dialog.isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j57_exitClearsProfileAndRestartsMain() {
        AlertDialog dialog = reloginDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing exit clears the profile, including stations, and posts event 4; Main then
        // finishes and starts itself again.
        assertEquals("", Config.getStringValue(app, "username"));
        assertEquals("", Config.getStringValue(app, "stations"));
        assertEquals(Arrays.asList(4), events);
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j58_logout() {
        login("zhangsan");
        main = start(MainActivity.class, null);
        click(main, R.id.ll_personal);
        click(main, R.id.fm_personal_logout_rl);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出当前账户?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("退出登录成功!", getTextOfLatestToast());
        // Logout clears all these keys but leaves stations in place, unlike exit from the relogin
        // dialog, which clears it.
        for (String key : new String[]{"username", "realname", "mobile", "email", "token", "memberid", "logofile", "branchname", "jobstate",
                "sex", "ethnicgroup", "politicalstatus", "joblevel", "idnumber", "address", "softwareid", "contactusid"})
            assertEquals(key, "", Config.getStringValue(app, key));
        assertEquals("车站值班员", Config.getStringValue(app, "stations"));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Main is restarted with only CLEAR_TOP, showing the home tab with the personal tab
        // hidden.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("home").isVisible());
        assertTrue(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("personal").isHidden());
    }
}
