/*
 * Drives the sign-in and account screens through their widgets, then checks what the UI shows and
 * what reached the server. loginScreen reaches the sign-in screen the way a signed-out user does,
 * through the Me tab. From there, type fills fields, tap clicks and settles, and tapTo moves to
 * the next screen. Results are read from three places: toasts, the shared preferences read by
 * saved, and the request log, counted by count or matched by assertSent. Tests that expect no
 * request take a count before and after the action, so earlier entries in the log do not matter.
 */
package com.dorrivik.yqb.jobs;

import static com.dorrivik.yqb.jobs.ShoppingTest.assertSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.login.FindBackPswFra;
import com.dorrivik.yqb.ui.fragment.login.LoginFra;
import com.dorrivik.yqb.ui.fragment.login.RegisterFra;
import com.dorrivik.yqb.ui.fragment.user.ChangePswFra;
import com.dorrivik.yqb.utils.Md5;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.view.AgreementDialog;
import com.dorrivik.yqb.view.NormalDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** Job 2: sign-in and account, from the Me tab signed out or Me → 设置; then its rules. */
public class AccountTest extends AppTest {
    /**
     * An 11-digit number that passes the sign-in checks; assertSignedIn expects it saved under
     * phone afterwards.
     */
    private static final String PHONE = "13800000001";

    /**
     * Reads a preference as the app saved it. A missing key reads as the empty string, which is
     * how the tests recognise a signed-out state.
     */
    private static String saved(String key) {
        return SharePrefUtil.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * Counts logged requests whose first element ends with "/" plus the endpoint. Matching the
     * slash keeps one endpoint from counting another whose name merely ends with it.
     */
    private static int count(String endpoint) {
        return (int) server.requests().stream().filter(r -> r[0].endsWith("/" + endpoint)).count();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * settle runs after each click, before the caller checks toasts, fields or requests.
     */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The sign-in screen, as a signed-out user reaches it: the Me tab. */
    private static Activity loginScreen() {
        // A fresh start on the Me tab sends a signed-out user to a new activity. next picks it up,
        // and the assertion stops the test early if it hosts anything but LoginFra.
        MainActivity main = startApp();
        tab(main, "mine");
        Activity login = next(main);
        assertTrue(screen(login) instanceof LoginFra);
        return login;
    }

    /**
     * A sign-in leaves four traces: uid and token saved, AppConsts.userId set in memory, and the
     * phone saved. The values 10001 and rong-10001 come from the server's reply. The sign-in
     * activity must be finishing, and the screen tapTo landed on must be MainActivity.
     */
    private static void assertSignedIn(Activity login, Activity main) {
        assertEquals("10001", saved("uid"));
        assertEquals("10001", AppConsts.userId);
        assertEquals("rong-10001", saved("token"));
        assertEquals(PHONE, saved("phone"));
        assertTrue(login.isFinishing());
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void job02_meTabSignedOutSignsInWithPassword() {
        Activity login = loginScreen();
        // The screen opens in SMS-code mode. rbPsw switches it to password mode, which shows the
        // password row.
        tap(login, R.id.rbPsw);
        type(login, R.id.etAccount, PHONE);
        type(login, R.id.etPsw, "123456");
        // With cbAgree unticked, the login tap shows AgreementDialog instead of sending userLogin.
        tap(login, R.id.tvLogin);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        // Its right button accepts the agreement and ticks cbAgree, so the second tap on tvLogin
        // sends the request.
        agreement.findViewById(R.id.tvRight).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.cbAgree)).isChecked());

        Activity main = tapTo(login, login.findViewById(R.id.tvLogin));
        // the password goes out as its MD5
        assertSent("userLogin", "\"phone\":\"" + PHONE, "\"type\":\"1\"", "\"password\":\"e14fcd72fc01736928c70c08a0328de5\"");
        assertSignedIn(login, main);
        assertEquals("0", saved("type"));
    }

    @Test
    public void signsInWithSmsCodeAfterItsCountdown() {
        Activity login = loginScreen(); // opens in SMS mode: its tab labelled, no password row yet
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.tvCode)).getText().toString());
        // isShown is false for a hidden view, so the whole OR is false only when both the password
        // row and the forgot link are hidden.
        assertFalse(login.findViewById(R.id.llEditPassword).isShown() || login.findViewById(R.id.tvForgetPsw).isShown());
        type(login, R.id.etAccount, PHONE);
        tap(login, R.id.tvGetCode);
        // The sign field is recomputed here from the timestamp that was actually sent: the MD5 of
        // that timestamp followed by AppConsts.MSGSIGN.
        JsonObject sms = JsonParser.parseString(server.lastBody("sendSms")).getAsJsonObject();
        assertEquals(PHONE, sms.get("phone").getAsString());
        assertEquals(Md5.encode(sms.get("timestamp").getAsString() + AppConsts.MSGSIGN), sms.get("sign").getAsString());
        assertEquals("验证码已发送，请注意查收", lastToast());
        TextView getCode = login.findViewById(R.id.tvGetCode);
        // While counting down, the button is disabled and shows the seconds left, starting from
        // 60.
        assertFalse(getCode.isEnabled());
        assertEquals("60s后重新获取", getCode.getText().toString());
        // Advancing the main looper by 61 s of app time runs the whole 60 s countdown with no real
        // waiting. After it, the label reads 重新获取 and the button works again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        type(login, R.id.etCode, "2468");
        // Ticking cbAgree directly lets tvLogin sign in without the agreement dialog.
        tap(login, R.id.cbAgree);
        Activity main = tapTo(login, login.findViewById(R.id.tvLogin));
        // The SMS sign-in sends type 2 with the code, where the password sign-in sent type 1 with
        // the password.
        assertSent("userLogin", "\"type\":\"2\"", "\"code\":\"2468\"");
        assertSignedIn(login, main);
    }

    @Test
    public void thirdPartySignInReportsTheServiceFailure() {
        Activity login = loginScreen();
        int before = count("thirdLogin");
        // Here the QQ path shows its redirect toast and then logs an authorisation failure under
        // the tag onError. The WeChat path reports that the client is not installed.
        tap(login, R.id.ivQQ);
        assertEquals("正在跳转QQ登录...", lastToast());
        assertTrue(ShadowLog.getLogsForTag("onError").stream().anyMatch(l -> l.msg.contains("授权失败")));
        tap(login, R.id.ivWechat);
        assertEquals("请安装微信客户端", lastToast());
        // Neither path may reach thirdLogin or save a uid, and the sign-in screen stays open.
        assertEquals(before, count("thirdLogin"));
        assertEquals("", saved("uid"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registersWithSmsCode() {
        Activity login = loginScreen();
        Activity reg = tapTo(login, login.findViewById(R.id.tvRegister));
        assertTrue(screen(reg) instanceof RegisterFra);
        type(reg, R.id.etAccount, PHONE);
        tap(reg, R.id.tvGetCode);
        assertEquals("验证码已发送，请注意查收", lastToast());
        type(reg, R.id.etCode, "2468");
        type(reg, R.id.etPsw, "abc123");
        tap(reg, R.id.tvConfirm);
        // The expected password is computed with the app's own Md5.encode, so it must match the
        // hash of the typed text exactly.
        assertSent("register", "\"phone\":\"" + PHONE, "\"password\":\"" + Md5.encode("abc123"));
        assertEquals("注册成功", lastToast());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void findsBackPassword() {
        Activity login = loginScreen();
        // The forgot link shows only in password mode, so rbPsw must be tapped before tvForgetPsw.
        tap(login, R.id.rbPsw);
        Activity find = tapTo(login, login.findViewById(R.id.tvForgetPsw));
        assertTrue(screen(find) instanceof FindBackPswFra);
        type(find, R.id.etAccount, PHONE);
        type(find, R.id.etCode, "2468");
        type(find, R.id.etPsw, "new123");
        // The repeat has two characters swapped, so the form must refuse it and send no
        // resetPassword.
        type(find, R.id.etPswAgain, "new132");
        int before = count("resetPassword");
        tap(find, R.id.tvConfirm);
        assertEquals("两次输入的密码不一致", lastToast());
        assertEquals(before, count("resetPassword"));
        type(find, R.id.etPswAgain, "new123");
        tap(find, R.id.tvConfirm);
        assertSent("resetPassword", "\"code\":\"2468\"", "\"password\":\"" + Md5.encode("new123"));
        assertEquals("成功！", lastToast());
        assertTrue(find.isFinishing());
    }

    @Test
    public void signsOutAndClosesAccount() {
        // Both buttons take the same path: a NormalDialog to confirm, then the sign-in screen.
        // mine() starts and signs in again on each pass, so the second button starts from a
        // signed-in app too.
        for (int id : new int[]{R.id.tvLogout, R.id.tvZxzz}) {
            MainActivity main = MeTest.mine();
            Activity set = tapTo(main, MeTest.find(main, "设置"));
            tap(set, id);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm instanceof NormalDialog);
            // Confirming with tvRight opens the sign-in screen, clears the saved uid and finishes
            // both MainActivity and the settings screen.
            Activity login = tapTo(set, confirm.findViewById(R.id.tvRight));
            assertTrue(screen(login) instanceof LoginFra);
            if (id == R.id.tvLogout) {
                assertNull(lastToast()); // a granted logout says nothing
            }
            assertEquals("", saved("uid"));
            assertTrue(main.isFinishing() && set.isFinishing());
            // tvLogout sends logout and tvZxzz sends logoff, each carrying the signed-in uid.
            assertSent(id == R.id.tvLogout ? "logout" : "logoff", "\"uid\":\"10001\"");
        }
    }

    @Test
    public void changesPassword() {
        MainActivity main = MeTest.mine();
        Activity set = tapTo(main, MeTest.find(main, "设置"));
        Activity psw = tapTo(set, set.findViewById(R.id.tvChangeLoginPsw));
        assertTrue(screen(psw) instanceof ChangePswFra);
        type(psw, R.id.etOldPsw, "123456");
        type(psw, R.id.etPsw, "abc123");
        tap(psw, R.id.tvConfirm);
        // Both the old and the new password go out hashed with Md5.encode.
        assertSent("editPassword", "\"oldPassword\":\"" + Md5.encode("123456"), "\"password\":\"" + Md5.encode("abc123"));
        assertEquals("修改成功", lastToast());
        assertTrue(psw.isFinishing());
    }

    @Test
    public void signInChecksItsFields() {
        Activity login = loginScreen();
        int before = count("userLogin");
        // Each case sets only the phone while the code stays empty. The third case therefore gets
        // past both phone checks (empty, then the 5-digit 12345) and fails on the missing code.
        String[][] cases = {{"", "", "请输入手机号"}, {"12345", "", "请输入正确的手机号"}, {PHONE, "", "请输入验证码"}};
        for (String[] c : cases) {
            type(login, R.id.etAccount, c[0]);
            tap(login, R.id.tvLogin);
            assertEquals(c[2], lastToast());
        }
        type(login, R.id.etAccount, "2345");
        // The get-code button runs its own phone check, which gives its own message.
        tap(login, R.id.tvGetCode);
        assertEquals("输入的手机号格式不正确", lastToast());
        type(login, R.id.etAccount, PHONE);
        tap(login, R.id.rbPsw);
        tap(login, R.id.tvLogin);
        assertEquals("请输入密码", lastToast());
        type(login, R.id.etPsw, "123456");
        tap(login, R.id.tvLogin);
        // tvLeft declines the agreement: the box stays unticked and sign-in goes no further.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft).performClick();
        assertFalse(((CheckBox) login.findViewById(R.id.cbAgree)).isChecked());
        // None of the refused attempts above may have sent userLogin or saved a uid.
        assertEquals(before, count("userLogin"));
        assertEquals("", saved("uid"));
    }

    @Test
    public void accountFormsCheckTheirFields() {
        Activity login = loginScreen();
        // A single summed baseline covers both forms, since neither of them may send its request.
        int before = count("register") + count("resetPassword");
        Activity reg = tapTo(login, login.findViewById(R.id.tvRegister));
        type(reg, R.id.etAccount, PHONE);
        type(reg, R.id.etCode, "2468");
        // A 3-character password fails the register form's format check.
        type(reg, R.id.etPsw, "abc");
        tap(reg, R.id.tvConfirm);
        assertEquals("密码格式不正确", lastToast());

        // The sign-in activity is still used after the register screen opened from it; rbPsw is
        // tapped so its forgot link shows.
        tap(login, R.id.rbPsw);
        Activity find = tapTo(login, login.findViewById(R.id.tvForgetPsw));
        type(find, R.id.etAccount, PHONE);
        type(find, R.id.etCode, "2468");
        tap(find, R.id.tvConfirm);
        assertEquals("请输入新密码", lastToast());
        assertEquals(before, count("register") + count("resetPassword"));
        // ivBack finishes the find-back screen.
        tap(find, R.id.ivBack);
        assertTrue(find.isFinishing());
    }
}
