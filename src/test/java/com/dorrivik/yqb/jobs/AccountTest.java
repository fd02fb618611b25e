package com.dorrivik.yqb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.login.BindPhoneFra;
import com.dorrivik.yqb.ui.fragment.login.ChangeJiaoSeFra;
import com.dorrivik.yqb.ui.fragment.login.FindBackPswFra;
import com.dorrivik.yqb.ui.fragment.login.LoginFra;
import com.dorrivik.yqb.ui.fragment.login.RegisterFra;
import com.dorrivik.yqb.ui.fragment.user.ChangePswFra;
import com.dorrivik.yqb.ui.fragment.user.SmrzFra;
import com.dorrivik.yqb.utils.Md5;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.view.AgreementDialog;
import com.dorrivik.yqb.view.NormalDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

/**
 * Sign-in and account jobs (issue 12), each from the app's start against the backend stand-in.
 */
public class AccountTest extends AppTest {
    private static final String PHONE = "13800000001";

    private static String saved(String key) {
        return SharePrefUtil.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    private static JsonObject sentTo(String endpoint) {
        return JsonParser.parseString(server.lastBody(endpoint)).getAsJsonObject();
    }

    private static int count(String endpoint) {
        return (int) server.requests().stream().filter(r -> r[0].endsWith("/" + endpoint)).count();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    /** The tappable view (a list row, a menu item) that shows this text on the activity's screen. */
    private static View row(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void pick(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /** The sign-in screen, as a signed-out user reaches it: the Me tab. */
    private static Activity loginScreen() {
        MainActivity main = startApp();
        tab(main, "mine");
        Activity login = next(main);
        assertTrue(screen(login) instanceof LoginFra);
        return login;
    }

    /** A signed-in user's Me tab. */
    private static MainActivity mine() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        return main;
    }

    private static void assertSignedIn(Activity login, Activity main) {
        assertEquals("10001", saved("uid"));
        assertEquals("10001", AppConsts.userId);
        assertEquals("rong-10001", saved("token"));
        assertEquals(PHONE, saved("phone"));
        assertTrue(login.isFinishing());
        assertTrue(main instanceof MainActivity);
    }

    @Test
    public void meTabSignedOutSignsInWithPassword() {
        Activity login = loginScreen();
        tap(login, R.id.rbPsw);
        type(login, R.id.etAccount, PHONE);
        type(login, R.id.etPsw, "123456");
        tap(login, R.id.tvLogin);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof AgreementDialog && agreement.isShowing());
        agreement.findViewById(R.id.tvRight).performClick();
        assertTrue(((CheckBox) login.findViewById(R.id.cbAgree)).isChecked());

        Activity main = tapTo(login, login.findViewById(R.id.tvLogin));
        JsonObject body = sentTo("userLogin");
        assertEquals(PHONE, body.get("phone").getAsString());
        assertEquals("1", body.get("type").getAsString());
        assertEquals(Md5.encode("123456"), body.get("password").getAsString());
        assertSignedIn(login, main);
        assertEquals("0", saved("type"));
    }

    @Test
    public void signsInWithSmsCodeAfterItsCountdown() {
        Activity login = loginScreen();
        type(login, R.id.etAccount, PHONE);
        tap(login, R.id.tvGetCode);
        JsonObject sms = sentTo("sendSms");
        assertEquals(PHONE, sms.get("phone").getAsString());
        assertEquals(Md5.encode(sms.get("timestamp").getAsString() + AppConsts.MSGSIGN), sms.get("sign").getAsString());
        assertEquals("验证码已发送，请注意查收", lastToast());
        TextView getCode = login.findViewById(R.id.tvGetCode);
        assertFalse(getCode.isEnabled());
        assertEquals("60s后重新获取", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        type(login, R.id.etCode, "2468");
        tap(login, R.id.cbAgree);
        Activity main = tapTo(login, login.findViewById(R.id.tvLogin));
        JsonObject body = sentTo("userLogin");
        assertEquals("2", body.get("type").getAsString());
        assertEquals("2468", body.get("code").getAsString());
        assertSignedIn(login, main);
    }

    @Test
    public void thirdPartySignInReportsTheServiceFailure() {
        Activity login = loginScreen();
        int before = count("thirdLogin");
        tap(login, R.id.ivQQ);
        assertEquals("正在跳转QQ登录...", lastToast());
        assertTrue(ShadowLog.getLogsForTag("onError").stream().anyMatch(l -> l.msg.contains("授权失败")));
        tap(login, R.id.ivWechat);
        assertEquals("请安装微信客户端", lastToast());
        assertEquals(before, count("thirdLogin"));
        assertEquals("", saved("uid"));
        assertFalse(login.isFinishing());
    }

    @Test
    public void registers() {
        Activity login = loginScreen();
        Activity reg = tapTo(login, login.findViewById(R.id.tvRegister));
        assertTrue(screen(reg) instanceof RegisterFra);
        type(reg, R.id.etAccount, PHONE);
        tap(reg, R.id.tvGetCode);
        assertEquals("验证码已发送，请注意查收", lastToast());
        type(reg, R.id.etCode, "2468");
        type(reg, R.id.etPsw, "abc123");
        tap(reg, R.id.tvConfirm);
        JsonObject body = sentTo("register");
        assertEquals(PHONE, body.get("phone").getAsString());
        assertEquals(Md5.encode("abc123"), body.get("password").getAsString());
        assertEquals("注册成功", lastToast());
        assertTrue(reg.isFinishing());
    }

    @Test
    public void findsBackPassword() {
        Activity login = loginScreen();
        tap(login, R.id.rbPsw);
        Activity find = tapTo(login, login.findViewById(R.id.tvForgetPsw));
        assertTrue(screen(find) instanceof FindBackPswFra);
        type(find, R.id.etAccount, PHONE);
        type(find, R.id.etCode, "2468");
        type(find, R.id.etPsw, "new123");
        tap(find, R.id.tvConfirm);
        JsonObject body = sentTo("resetPassword");
        assertEquals("2468", body.get("code").getAsString());
        assertEquals(Md5.encode("new123"), body.get("password").getAsString());
        assertEquals("成功！", lastToast());
        assertTrue(find.isFinishing());
    }

    /** No screen opens BindPhoneFra but a third-party sign-in, which the Umeng stand-in fails: opened as it would. */
    @Test
    public void bindsPhoneAfterThirdPartySignIn() {
        Activity login = loginScreen();
        Bundle b = new Bundle();
        b.putString("type", "2");
        b.putString("thirdId", "qq-openid");
        b.putString("nickName", "小鱼");
        ActivitySwitcher.startFragment(login, BindPhoneFra.class, b);
        Activity bind = next(login);
        type(bind, R.id.etAccount, PHONE);
        tap(bind, R.id.tvGetCode);
        type(bind, R.id.etCode, "2468");
        Activity main = tapTo(bind, bind.findViewById(R.id.tvConfirm));
        JsonObject body = sentTo("bindPhone");
        assertEquals("qq-openid", body.get("thirdId").getAsString());
        assertEquals("2468", body.get("code").getAsString());
        assertEquals("10001", saved("uid"));
        assertTrue(main instanceof MainActivity);
        assertTrue(login.isFinishing());
    }

    /** No screen opens ChangeJiaoSeFra: opened for a result as its code expects. */
    @Test
    public void changesRole() {
        MainActivity main = startApp();
        Bundle b = new Bundle();
        b.putString("usertype", "0");
        ActivitySwitcher.startFrgForResult(main, ChangeJiaoSeFra.class, b, 1);
        Activity roles = next(main);
        assertTrue(visibleTexts(roles).containsAll(Arrays.asList("我是内部员工用户", "我是企业用户")));
        tap(roles, R.id.iv2);
        assertEquals(1, shadowOf(roles).getResultCode());
        assertEquals("2", shadowOf(roles).getResultIntent().getStringExtra("usertype"));
        assertTrue(roles.isFinishing());
    }

    @Test
    public void meTabSignedInShowsTheUser() {
        MainActivity main = mine();
        assertTrue(visibleTexts(main).containsAll(Arrays.asList("小鱼", "12", "8", "26", "3", "设置")));
        assertEquals("10001", sentTo("msgCount").get("uid").getAsString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.isNewView).getVisibility());
        assertEquals("1", ((TextView) main.findViewById(R.id.tvCount1)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tvCount2).getVisibility());
        assertEquals("99.00", AppConsts.anchorPrice);
        assertNull("signed in, the Me tab opens no sign-in", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void editsProfileAndPicksArea() {
        MainActivity main = mine();
        Activity info = tapTo(main, main.findViewById(R.id.llUserInfo));
        assertTrue(visibleTexts(info).containsAll(Arrays.asList("小鱼", PHONE, "男", "28", "浙江省杭州市西湖区", "爱喝茶")));
        tap(info, R.id.ll_name);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("小鱼儿");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("小鱼儿", sentTo("editUser").get("nickname").getAsString());
        assertEquals("小鱼儿", ((TextView) info.findViewById(R.id.tvNickName)).getText().toString());
        assertEquals("修改成功", lastToast());

        Activity provinces = tapTo(info, info.findViewById(R.id.llArea));
        Activity cities = tapTo(provinces, row(provinces, "上海市"));
        ListView list = cities.findViewById(R.id.listView);
        pick(list, "上海市");
        pick(list, "浦东新区");
        JsonObject body = sentTo("editUser");
        assertEquals("上海市", body.get("province").getAsString());
        assertEquals("浦东新区", body.get("area").getAsString());
        assertEquals("上海市上海市浦东新区", ((TextView) info.findViewById(R.id.tvArea)).getText().toString());
        assertTrue(cities.isFinishing() && provinces.isFinishing());
    }

    @Test
    public void settingsChecksVersionAndClearsCache() throws IOException {
        MainActivity main = mine();
        File cached = new File(main.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity set = tapTo(main, row(main, "设置"));
        TextView size = set.findViewById(R.id.tvCacheData);
        assertEquals("2.00KB", size.getText().toString());
        tap(set, R.id.tvVersionCheck);
        assertEquals("当前已是最新版本！", lastToast());
        tap(set, R.id.llClearCache);
        assertEquals("清空缓存成功！", lastToast());
        assertEquals("0.0KB", size.getText().toString());
        assertFalse(cached.exists());
    }

    /** Signing out tells the server (logout) and closing the account too (logoff); both end at sign-in. */
    @Test
    public void signsOutAndClosesAccount() {
        for (int id : new int[]{R.id.tvLogout, R.id.tvZxzz}) {
            MainActivity main = mine();
            Activity set = tapTo(main, row(main, "设置"));
            tap(set, id);
            Dialog confirm = ShadowDialog.getLatestDialog();
            assertTrue(confirm instanceof NormalDialog);
            Activity login = tapTo(set, confirm.findViewById(R.id.tvRight));
            assertTrue(screen(login) instanceof LoginFra);
            if (id == R.id.tvLogout) {
                assertNull(lastToast()); // a granted logout says nothing
            }
            assertEquals("", saved("uid"));
            assertTrue(main.isFinishing() && set.isFinishing());
            assertEquals("10001", sentTo(id == R.id.tvLogout ? "logout" : "logoff").get("uid").getAsString());
        }
    }

    @Test
    public void changesPassword() {
        MainActivity main = mine();
        Activity set = tapTo(main, row(main, "设置"));
        Activity psw = tapTo(set, set.findViewById(R.id.tvChangeLoginPsw));
        assertTrue(screen(psw) instanceof ChangePswFra);
        type(psw, R.id.etOldPsw, "123456");
        type(psw, R.id.etPsw, "abc123");
        tap(psw, R.id.tvConfirm);
        JsonObject body = sentTo("editPassword");
        assertEquals(Md5.encode("123456"), body.get("oldPassword").getAsString());
        assertEquals(Md5.encode("abc123"), body.get("password").getAsString());
        assertEquals("修改成功", lastToast());
        assertTrue(psw.isFinishing());
    }

    /** No screen opens SmrzFra: opened from the Me tab with the app's switcher. */
    @Test
    public void verifiesRealName() {
        MainActivity main = mine();
        ActivitySwitcher.startFragment(main, SmrzFra.class);
        Activity smrz = next(main);
        type(smrz, R.id.etun, "王小鱼");
        type(smrz, R.id.etIdno, "330106199001011234");
        type(smrz, R.id.etno, "6222020000000000");
        type(smrz, R.id.etcmb, PHONE);
        tap(smrz, R.id.tvAdd);
        assertEquals("330106199001011234", sentTo("perfectInfo").get("idno").getAsString());
        assertEquals("实名信息已提交", lastToast());
        assertEquals("1", AppConsts.authstate);
        assertTrue(smrz.isFinishing());
    }

    @Test
    public void signInChecksItsFields() {
        Activity login = loginScreen();
        int before = count("userLogin");
        String[][] cases = {{"", "", "请输入手机号"}, {"12345", "", "请输入正确的手机号"}, {PHONE, "", "请输入验证码"}};
        for (String[] c : cases) {
            type(login, R.id.etAccount, c[0]);
            tap(login, R.id.tvLogin);
            assertEquals(c[2], lastToast());
        }
        type(login, R.id.etAccount, "2345");
        tap(login, R.id.tvGetCode);
        assertEquals("输入的手机号格式不正确", lastToast());
        type(login, R.id.etAccount, PHONE);
        tap(login, R.id.rbPsw);
        tap(login, R.id.tvLogin);
        assertEquals("请输入密码", lastToast());
        type(login, R.id.etPsw, "123456");
        tap(login, R.id.tvLogin);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft).performClick();
        assertFalse(((CheckBox) login.findViewById(R.id.cbAgree)).isChecked());
        assertEquals(before, count("userLogin"));
        assertEquals("", saved("uid"));
    }

    @Test
    public void accountFormsCheckTheirFields() {
        Activity login = loginScreen();
        int before = count("register") + count("resetPassword") + count("perfectInfo");
        Activity reg = tapTo(login, login.findViewById(R.id.tvRegister));
        type(reg, R.id.etAccount, PHONE);
        type(reg, R.id.etCode, "2468");
        type(reg, R.id.etPsw, "abc");
        tap(reg, R.id.tvConfirm);
        assertEquals("密码格式不正确", lastToast());

        tap(login, R.id.rbPsw);
        Activity find = tapTo(login, login.findViewById(R.id.tvForgetPsw));
        type(find, R.id.etAccount, PHONE);
        type(find, R.id.etCode, "2468");
        tap(find, R.id.tvConfirm);
        assertEquals("请输入新密码", lastToast());

        ActivitySwitcher.startFragment(login, SmrzFra.class);
        Activity smrz = next(login);
        tap(smrz, R.id.tvAdd);
        assertEquals("请输入真实姓名", lastToast());
        assertEquals(before, count("register") + count("resetPassword") + count("perfectInfo"));
    }

    /** The screen opens in SMS mode: its tab is labelled and the password row waits for 密码登录; 找回密码's back arrow closes it. */
    @Test
    public void smsModeShowsOnlyItsFieldsAndFindPasswordGoesBack() {
        Activity login = loginScreen();
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.tvCode)).getText().toString());
        assertFalse(login.findViewById(R.id.llEditPassword).isShown() || login.findViewById(R.id.tvForgetPsw).isShown());
        tap(login, R.id.rbPsw);
        Activity find = tapTo(login, login.findViewById(R.id.tvForgetPsw));
        tap(find, R.id.ivBack);
        assertTrue(find.isFinishing());
    }
}
