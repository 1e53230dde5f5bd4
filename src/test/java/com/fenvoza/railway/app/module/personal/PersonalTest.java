/*
 * Drives the personal-centre screens under Robolectric against the test server that AppTest
 * provides. Each test logs in a seeded user, starts an activity, clicks or types into views, and
 * then waits until a toast, an image load or the server data reaches the expected state. The
 * package-private static helpers click, type and row are also used by PointTest and RecordTest.
 * Several tests write Config values or change server.data directly and then check that a freshly
 * started screen reads them back, so the order of writes and starts inside a test matters.
 */
package com.fenvoza.railway.app.module.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.fenvoza.railway.app.AppTest;
import com.fenvoza.railway.app.Config;
import com.fenvoza.railway.app.R;
import com.fenvoza.railway.app.common.utils.RxBus;
import com.fenvoza.railway.app.model.entity.Event;
import com.fenvoza.railway.app.module.login.ui.activity.LoginActivity;
import com.fenvoza.railway.app.module.main.ui.activity.MainActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.AboutSoftWareActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.BindMobileActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.ChangeAddressActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.ChangeAvatarActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.ChangePasswordActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyBrowseActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyCollectActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.MyPointActivity;
import com.fenvoza.railway.app.module.personal.ui.activity.PersonalInformationAcitvity;
import com.fenvoza.railway.app.module.personal.ui.activity.VoiceSettingActivity;
import com.fenvoza.railway.app.server.Data;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

/** J59–J65 personal centre and profile changes, J78 voice settings, J79 about/contact/rule pages. */
public class PersonalTest extends AppTest {

    /**
     * Application context used for Config reads and writes and for resolving string resources in
     * assertions.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds the activity with an explicit Intent naming its own class and runs it through setup
     * (create, start, resume) before returning it, so its views are ready to be queried at once.
     */
    private static Activity start(Class<? extends Activity> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /**
     * Idling the main looper after the click runs whatever the click posted to the main thread,
     * such as toasts, dialogs or list updates, so an assertion placed directly after a click sees
     * that result. Work waiting on the server still needs await.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly without idling the looper, so only listeners that run synchronously
     * on setText have taken effect when this returns.
     */
    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The shown list row holding a TextView with this text, or null. */
    static View row(Activity a, int listId, String text) {
        // Only the children that are currently laid out are searched, not the adapter's items, so
        // a row that is off-screen is reported as null. This is why PointTest asks for a tall
        // screen. The first child whose texts contain the value wins.
        RecyclerView list = a.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first walk in child order, so the list it fills follows layout order, and tests can
     * compare indexOf results to check which row is drawn above another.
     */
    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /**
     * Pops the next started Intent and returns its target class name. It throws if nothing was
     * started, so it is only called where a navigation is expected.
     */
    private String next(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Polls because the toast appears only after the asynchronous server reply is handled.
     */
    private void awaitToast(String text) {
        await(() -> text.equals(getTextOfLatestToast()));
    }

    @Test
    public void j59_personalCentreShowsTheUserAndOpensItsRows() {
        Data.User u = login("zhangsan");
        Activity main = start(MainActivity.class);
        click(main, R.id.ll_personal);
        // shownUrl is null until Glide reports the load complete, so this waits for the photo to
        // finish loading from the server URL of the user's logo file.
        await(() -> server.file(u.logofile).equals(shownUrl(main.findViewById(R.id.fm_personal_photo_iv))));
        TextView name = main.findViewById(R.id.fm_personal_username_tv);
        assertEquals("张三", name.getText().toString());
        assertEquals("车站值班员", ((TextView) main.findViewById(R.id.fm_personal_unit_tv)).getText().toString());
        // Events 2 and 3 tell the already-open personal fragment to re-read the name and the unit
        // from Config. The assertion that follows each post expects the view to have changed
        // without any idling, so the update must happen synchronously on the posting thread.
        Config.setStringValue(app, "realname", "张三丰");
        RxBus.getInstance().post(new Event(2));
        assertEquals("张三丰", name.getText().toString());
        Config.setStringValue(app, "stations", "客运值班员");
        RxBus.getInstance().post(new Event(3));
        assertEquals("客运值班员", ((TextView) main.findViewById(R.id.fm_personal_unit_tv)).getText().toString());
        // Parallel arrays: clicking rows[i] must start screens[i]. The last two rows, about and
        // contact, both open AboutSoftWareActivity and are told apart only by the "from" extra.
        int[] rows = {R.id.fm_personal_profile_rl, R.id.fm_personal_bind_mobile_rl, R.id.fm_personal_collection_rl,
                R.id.fm_personal_point_rl, R.id.fm_personal_browse_rl, R.id.fm_personal_voice_setting_rl,
                R.id.fm_personal_about_rl, R.id.fm_personal_contact_rl};
        Class<?>[] screens = {PersonalInformationAcitvity.class, BindMobileActivity.class, MyCollectActivity.class,
                MyPointActivity.class, MyBrowseActivity.class, VoiceSettingActivity.class,
                AboutSoftWareActivity.class, AboutSoftWareActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(main, rows[i]);
            // getNextStartedActivity removes the Intent it returns, so each pass of the loop
            // inspects only the Intent started by its own click.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // For i = 6 (about) the extra is "1" and for i = 7 (contact) it is "2", the same
            // values page() passes further down.
            if (i >= 6) assertEquals(String.valueOf(i - 5), next.getStringExtra("from"));
        }
    }

    @Test
    public void j60_profileShowsConfigWithTheMobileMasked() {
        login("zhangsan");
        // Fields written to Config before the profile starts, because the screen reads them when
        // it is created.
        String[][] more = {{"jobstate", "在岗"}, {"ethnicgroup", "汉族"}, {"politicalstatus", "中共党员"}, {"joblevel", "3"}};
        for (String[] kv : more) Config.setStringValue(app, kv[0], kv[1]);
        List<String> texts = texts(start(PersonalInformationAcitvity.class));
        // The stored mobile 13800000001 has to appear as 138****0001, with the first three and
        // last four digits kept, and the raw number must not appear anywhere on the screen.
        for (String t : new String[]{"张三", "郑州车务段", "在岗", "男", "汉族", "中共党员", "3", "138****0001",
                "410101199001010011", "郑州市二七区大学路1号"}) assertTrue(t, texts.contains(t));
        assertFalse(texts.contains("13800000001"));
        // A stored sex code of "F" is shown as the female label. A new instance is started each
        // time because an open screen does not pick up the change.
        Config.setStringValue(app, "sex", "F");
        assertTrue(texts(start(PersonalInformationAcitvity.class)).contains("女"));
        // An eight-digit number is expected to come through unchanged, so the mask is applied only
        // to numbers shaped like the default mobile.
        Config.setStringValue(app, "mobile", "66881234");
        assertTrue(texts(start(PersonalInformationAcitvity.class)).contains("66881234"));
    }

    /** Picks a photo through the photo stand-in's result and waits for the upload to be answered. */
    private void changeAvatar(int button, Intent result) {
        // The returned server-side user record changes when the upload is handled, which lets the
        // checks below read the new logofile from it.
        Data.User u = login("zhangsan");
        Activity main = start(MainActivity.class);
        click(main, R.id.ll_personal);
        // The avatar screen runs beside the still-open main screen, and the last step checks that
        // main's photo also switches to the new URL.
        Activity avatar = start(ChangeAvatarActivity.class);
        click(avatar, button);
        // The picker is never run. Its start request is captured and answered by hand with
        // RESULT_OK and the given result Intent.
        ShadowActivity.IntentForResult picker = shadowOf(avatar).getNextStartedActivityForResult();
        shadowOf(avatar).receiveResult(picker.intent, Activity.RESULT_OK, result);
        awaitToast("头像修改成功");
        ImageView picked = avatar.findViewById(R.id.change_avatar_iv);
        // The avatar view must end up loading a local path that points to an existing file, not a
        // URL.
        await(() -> shownUrl(picked) instanceof String && new File((String) shownUrl(picked)).isFile());
        String url = server.file(u.logofile);
        // The server names the uploaded file with the prefix avatar_ followed by the username and
        // an underscore, and it stores the file under that name.
        assertTrue(u.logofile.startsWith("avatar_zhangsan_"));
        assertTrue(server.data.files.containsKey(u.logofile));
        // Config keeps the full URL built by server.file, not the bare file name.
        assertEquals(url, Config.getStringValue(app, "logofile"));
        ImageView photo = main.findViewById(R.id.fm_personal_photo_iv);
        await(() -> url.equals(shownUrl(photo)));
    }

    /** The URL of the completed Glide load shown by the view (a circle-cropped bitmap draws blank under Robolectric). */
    private static Object shownUrl(ImageView view) {
        // Glide keeps its Request as the view's tag. The private field "model" holds what was
        // loaded (a URL or a file path) and is read by reflection. It returns null until the
        // request completes, so callers poll with await. A failed reflection becomes an
        // AssertionError so the test fails instead of silently passing.
        Request request = (Request) view.getTag();
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return request.isComplete() ? model.get(request) : null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Bitmap picture() {
        // An 8×8 opaque bitmap filled with one colour. Its content does not matter, only that it
        // is a valid image to compress or hand over as a camera result.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        return bitmap;
    }

    @Test
    public void j61_changeAvatarFromTheGallery() throws IOException {
        // The JPEG is written to the app cache and its file Uri is returned as the picker's result
        // data, as a gallery choice would be.
        File file = new File(app.getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture().compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        changeAvatar(R.id.change_from_picture_tv, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void j62_changeAvatarByCamera() {
        // The camera result carries the bitmap in the "data" extra, where the camera thumbnail
        // result puts it.
        changeAvatar(R.id.change_avatar_take_photo_tv, new Intent().putExtra("data", picture()));
    }

    @Test
    public void j63_changePassword() {
        Data.User u = login("zhangsan");
        Activity a = start(ChangePasswordActivity.class);
        // The checks run in a fixed order: empty old password, empty new password, then mismatched
        // repeat. Each submit stops at the first failure, so one field is filled in per step. The
        // repeat "abcdeg" differs from "abcdef" only in its last letter and is still rejected.
        click(a, R.id.bing_mobile_submit_tv);
        assertEquals(app.getString(R.string.old_pwd_not_empty), getTextOfLatestToast());
        type(a, R.id.change_pwd_old_password_et, "000000");
        click(a, R.id.bing_mobile_submit_tv);
        assertEquals(app.getString(R.string.new_pwd_not_empty), getTextOfLatestToast());
        type(a, R.id.change_pwd_new_password_et, "abcdef");
        click(a, R.id.bing_mobile_submit_tv);
        assertEquals(app.getString(R.string.two_passwords_inconsistent), getTextOfLatestToast());
        type(a, R.id.change_pwd_again_new_password_et, "abcdeg");
        click(a, R.id.bing_mobile_submit_tv);
        assertEquals(app.getString(R.string.two_passwords_inconsistent), getTextOfLatestToast());
        type(a, R.id.change_pwd_again_new_password_et, "abcdef");
        click(a, R.id.bing_mobile_submit_tv);
        // Once local checks pass, the server rejects the wrong old password and the stored
        // password stays "123456".
        awaitToast("原密码错误");
        assertEquals("123456", u.password);
        type(a, R.id.change_pwd_old_password_et, "123456");
        click(a, R.id.bing_mobile_submit_tv);
        awaitToast("密码修改成功，请重新登录");
        assertEquals("abcdef", u.password);
        // A successful change sends the user to the login screen and finishes this one.
        assertEquals(LoginActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void j64_changeAddressReturnsItToTheProfile() {
        Data.User u = login("zhangsan");
        Activity profile = start(PersonalInformationAcitvity.class);
        click(profile, R.id.fm_personal_address_rl);
        ShadowActivity.IntentForResult forResult = shadowOf(profile).getNextStartedActivityForResult();
        // Built from the captured Intent so the address screen receives the extras the profile put
        // in, including the current address it shows.
        Activity a = Robolectric.buildActivity(ChangeAddressActivity.class, forResult.intent).setup().get();
        TextView field = a.findViewById(R.id.change_address_et);
        assertEquals(u.address, field.getText().toString());
        // A single space must count as empty, so the input is trimmed before the check.
        field.setText(" ");
        click(a, R.id.change_address_submit_tv);
        assertEquals(app.getString(R.string.address_not_empty), getTextOfLatestToast());
        field.setText("郑州市管城区紫荆山路5号");
        click(a, R.id.change_address_submit_tv);
        awaitToast("地址修改成功");
        assertEquals("郑州市管城区紫荆山路5号", u.address);
        assertTrue(a.isFinishing());
        // The child's result code and Intent are handed to the profile by hand. The profile must
        // then show the new address without a restart, and a new profile instance must show it
        // too, which proves the change was stored.
        shadowOf(profile).receiveResult(forResult.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        assertTrue(texts(profile).contains("郑州市管城区紫荆山路5号"));
        assertTrue(texts(start(PersonalInformationAcitvity.class)).contains("郑州市管城区紫荆山路5号"));
    }

    @Test
    public void j65_bindANewMobileWithAnSmsCode() {
        Data.User u = login("zhangsan");
        Activity a = start(BindMobileActivity.class);
        // The two buttons validate differently: sending a code with no phone reports a wrong
        // phone, while submitting with no phone reports an empty phone.
        click(a, R.id.bind_mobile_send_code_tv);
        assertEquals(app.getString(R.string.login_phone_wrong), getTextOfLatestToast());
        click(a, R.id.bing_mobile_submit_tv);
        assertEquals(app.getString(R.string.login_phone_not_empty), getTextOfLatestToast());
        type(a, R.id.bind_phone_et, "13900000009");
        click(a, R.id.bing_mobile_submit_tv);
        assertEquals(app.getString(R.string.login_code_not_empty), getTextOfLatestToast());
        click(a, R.id.bind_mobile_send_code_tv);
        awaitToast("验证码已发送，请注意查收");
        // After a code is sent, the button label becomes a countdown ending in the resend text.
        assertTrue(((TextView) a.findViewById(R.id.bind_mobile_send_code_tv)).getText().toString().endsWith("秒后可重新发送"));
        String code = server.data.smsCodes.get("13900000009");
        // Chooses a code that is sure to differ from the one the server stored for this number.
        type(a, R.id.bind_mobile_code_et, code.equals("000000") ? "111111" : "000000");
        click(a, R.id.bing_mobile_submit_tv);
        awaitToast("验证码错误");
        type(a, R.id.bind_mobile_code_et, code);
        click(a, R.id.bing_mobile_submit_tv);
        awaitToast("手机号绑定成功");
        assertEquals("13900000009", u.mobile);
        assertTrue(a.isFinishing());
        // The new number 13900000009 appears in the profile masked as 139****0009.
        assertTrue(texts(start(PersonalInformationAcitvity.class)).contains("139****0009"));
    }

    @Test
    public void j78_voiceSettingsKeepSpeakerAndSpeed() {
        // With no stored setting, the speed bar starts at 5 on a 0–9 scale.
        Activity a = start(VoiceSettingActivity.class);
        SeekBar speed = a.findViewById(R.id.seek_bar_voice_speed);
        assertEquals(5, speed.getProgress());
        assertEquals(9, speed.getMax());
        click(a, R.id.tv_voice_mode_male);
        // The male choice is saved as "1" and the female choice as "0". Moving the bar saves its
        // progress as a string straight away, through the change listener.
        assertEquals("1", Config.getStringValue(app, "speakmode"));
        speed.setProgress(8);
        assertEquals("8", Config.getStringValue(app, "speakspeed"));
        // A second instance restores the saved speed of 8.
        Activity again = start(VoiceSettingActivity.class);
        assertEquals(8, ((SeekBar) again.findViewById(R.id.seek_bar_voice_speed)).getProgress());
        click(again, R.id.tv_voice_mode_female);
        assertEquals("0", Config.getStringValue(app, "speakmode"));
    }

    /**
     * Opens the about page with the given "from" and "ruleid" extras and waits for the WebView to
     * receive its HTML. It returns the screen's texts (the list's string form) joined with that
     * HTML, so callers can use contains on both with one call.
     */
    private String page(String from, String ruleid) {
        Intent intent = new Intent(app, AboutSoftWareActivity.class).putExtra("from", from).putExtra("ruleid", ruleid);
        Activity a = Robolectric.buildActivity(AboutSoftWareActivity.class, intent).setup().get();
        WebView web = a.findViewById(R.id.about_software_content_wb);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return texts(a) + shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void j79_aboutContactAndRulePagesShowTheirArticle() {
        login("zhangsan");
        // From "1" shows the about title, a version label and article 201. From "2" shows the
        // contact title and article 202. From "3" and "4" take a ruleid and show the credit-rule
        // and point-rule strings.
        String about = page("1", null);
        assertTrue(about.contains("关于软件"));
        assertTrue(about.contains("当前版本:v"));
        assertTrue(about.contains(server.data.article("201").bodytext));
        String contact = page("2", null);
        assertTrue(contact.contains("联系我们"));
        assertTrue(contact.contains(server.data.article("202").bodytext));
        assertTrue(page("3", "201").contains(app.getString(R.string.how_win_credit)));
        assertTrue(page("4", "202").contains(app.getString(R.string.how_win_point)));
    }
}
