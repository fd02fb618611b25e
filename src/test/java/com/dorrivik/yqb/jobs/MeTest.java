/*
 * Tests the Me tab and the pages behind it, each reached from a signed-in start with camera and
 * storage permissions granted. App time is driven in two ways. step advances the main looper by
 * 100 ms and also sleeps 20 ms of real time, so that replies arriving on other threads get posted.
 * pass repeats step 30 times, while see repeats it until all its texts show or 40 steps have
 * passed. go taps, waits, takes the started activity and waits again, so each returned screen
 * already holds its first data. The helpers are static and package-visible: CityTest imports pass,
 * and AccountTest uses mine and find.
 */
package com.dorrivik.yqb.jobs;

import static com.dorrivik.yqb.jobs.ShoppingTest.assertSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.FrgHostAct;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.user.UserSyFra;
import com.dorrivik.yqb.ui.fragment.video.DjDetailFra;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import server.BackendServer;

/** Jobs 13 (Me), 14 (wallet) and 15 (invites), from the Me tab signed in; each followed by its rules. */
public class MeTest extends AppTest {

    /**
     * One step is 100 ms of app time and 20 ms of real time. The sleep lets replies handled off
     * the main thread come back before the looper runs again. An interrupted sleep fails the test
     * as an AssertionError.
     */
    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets 3 s of app time pass while the replies arrive. */
    static void pass() {
        // 30 steps make 3 s of app time and about 0.6 s of real time.
        for (int i = 0; i < 30; i++) {
            step();
        }
    }

    /** The app from its start, signed in (camera and files allowed), on the Me tab with its menu loaded. */
    static MainActivity mine() {
        // Granted on the application before the app starts, so every screen opened afterwards
        // already holds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        // Waiting for 小鱼 and 设置 ensures the user data and the menu have loaded before any test
        // taps them.
        see(main, "小鱼", "设置");
        return main;
    }

    /** Taps the view and shows the screen the tap opened. */
    static <T extends Activity> T go(Activity from, View v) {
        v.performClick();
        // Waits before next so that a screen started only after a reply has been started, then
        // waits again so the new screen has loaded.
        pass();
        T a = next(from);
        pass();
        return a;
    }

    static <T extends Activity> T go(Activity from, int id) {
        return go(from, from.findViewById(id));
    }

    static <T extends Activity> T go(Activity from, String text) {
        return go(from, find(from, text));
    }

    /** What a finger taps to hit the text once it shows: the row or menu item around it. */
    static View find(Activity a, String text) {
        // see waits for the text first, so a menu filled in by a reply can still be tapped.
        see(a, text);
        return find(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            // On an exact match, climbs to the first ancestor with a click listener, so a row
            // label resolves to its row. It stops when the parent is no longer a View, returning
            // the top view. Unlike CityTest.find, it does not skip hidden views.
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** Asserts the screen shows all the texts, waiting up to 4 s of app time for the replies. */
    static void see(Activity a, String... texts) {
        // Up to 40 steps (4 s of app time), returning early once every text shows. On failure, the
        // message lists what was on screen.
        for (int i = 0; i < 40 && !visibleTexts(a).containsAll(Arrays.asList(texts)); i++) {
            step();
        }
        assertTrue("On screen: " + visibleTexts(a), visibleTexts(a).containsAll(Arrays.asList(texts)));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the app's last message. */
    static String tap(Activity a, int id) {
        // The toast is read after a pass, so one produced by a reply has had 3 s of app time to
        // appear.
        a.findViewById(id).performClick();
        pass();
        return lastToast();
    }

    static String body(String endpoint) {
        // The last body sent to the endpoint, or null if none was sent; the recharge test relies
        // on that null.
        return server.lastBody(endpoint);
    }

    // ---- job 13: Me ----

    @Test
    public void job13_meTabShowsTheUserWhoRenamesThemselves() {
        MainActivity main = mine();
        // Three numbers from the user reply, shown on the Me tab.
        see(main, "12", "8", "26");
        Activity info = go(main, R.id.llUserInfo);
        see(info, "小鱼", "13800000001", "男", "28", "爱喝茶");
        info.findViewById(R.id.ll_name).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(d).getView()).setText("小鱼儿");
        // The name is edited in an AlertDialog whose view is the EditText. Its positive button
        // sends editUser with the new nickname, and the info screen then shows it.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass();
        assertSent("editUser", "\"nickname\":\"小鱼儿\"");
        see(info, "小鱼儿");
        assertEquals("修改成功", lastToast());
    }

    @Test
    public void meMenusOpenTheirLists() {
        MainActivity main = mine();
        see(go(main, "商品收藏"), "明前龙井");
        see(go(main, "店铺收藏"), "明前茶舍", "悠然茶馆");
        see(go(main, R.id.llZan), "春茶采摘");
        see(go(main, R.id.llAttend), "关注", "竹语手作");
        see(go(main, R.id.llFans), "粉丝", "茶山阿明");
        assertSent("fansList", "\"uid\":\"10001\"");
        see(go(main, "我的评价"), "我的评价", "茶汤清亮，下次还买");
        assertSent("myCommentList", "\"uid\":\"10001\"");
        see(go(main, R.id.flMessage), "消息", "暂无会话", "订单已发货", "您的订单 801 已发货");
        assertSent("msgList", "\"uid\":\"10001\"");
        Activity bought = go(main, "已购视频");
        see(bought, "零基础学泡茶");
        // Switches the bought list to its 短剧 tab. Its item opens DjDetailFra with id 701 in the
        // arguments.
        find(bought, "短剧").performClick();
        Activity detail = go(bought, "西湖一日游攻略");
        assertTrue(screen(detail) instanceof DjDetailFra);
        assertEquals("701", screen(detail).getArguments().getString("id"));
        see(go(main, "关于我们"), "关于我们");
        see(go(main, R.id.llYhq), "商城优惠券", "店铺满100减10", "¥10", "有效期至2030-12-31");
        // The address list is reached through the user info page, not from the Me tab.
        see(go(go(main, R.id.llUserInfo), R.id.llAddress), "浙江省杭州市西湖区文三路100号");
    }

    @Test
    public void avatarIsPickedUploadedAndSaved() throws Exception {
        Activity info = go(mine(), R.id.llUserInfo);
        Thread.sleep(850); // the selector drops a tap within 0.8 s (real time) of the last one
        info.findViewById(R.id.ll_head).performClick();
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia m = new LocalMedia();
        m.setCutPath(f.getPath());
        // The chosen image comes back as the selector's result. The intent it started for a result
        // receives RESULT_OK and one LocalMedia whose cut path points to the temp file.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        // Waits up to 50 steps for 修改成功, which comes only after the upload and the editUser reply.
        for (int i = 0; i < 50 && !"修改成功".equals(lastToast()); i++) {
            step();
        }
        pass(); // the new avatar is fetched from its uploaded address
        // Keeps only the upload/... path from the icon address sent to editUser, dropping the
        // scheme and host. body(icon) is then non-null only if the app fetched that path.
        String icon = body("editUser").replaceAll(".*\"icon\":\"http://[^/]+/(upload/[^\"]+)\".*", "$1");
        assertTrue(body("uploadFile").contains("file=@") && body(icon) != null);
    }

    @Test
    public void feedbackNeedsText() {
        Activity fb = go(mine(), "意见反馈");
        assertEquals("请输入您的意见或建议", tap(fb, R.id.tvSubmit));
        type(fb, R.id.etContent, "希望增加夜间模式");
        assertEquals("提交成功", tap(fb, R.id.tvSubmit));
        assertTrue(body("feedback").contains("希望增加夜间模式") && fb.isFinishing());
    }

    @Test
    public void settingsChecksVersionAndClearsCache() throws Exception {
        MainActivity main = mine();
        // A 2048-byte file in the cache dir makes the page show 2.00KB. Clearing shows 0.0KB and
        // deletes the file.
        File cached = new File(main.getCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        Activity set = go(main, "设置");
        see(set, "2.00KB");
        assertEquals("当前已是最新版本！", tap(set, R.id.tvVersionCheck));
        assertEquals("清空缓存成功！", tap(set, R.id.llClearCache));
        see(set, "0.0KB");
        assertTrue(!cached.exists());
    }

    /** A version check that failed is not reported as "already the latest version". */
    @Test
    public void settingsSaysWhenTheVersionCheckFailed() {
        MainActivity main = mine();
        String old = Url.versionUpdate;
        // Points versionUpdate at another path so the check fails. Url.versionUpdate is static and
        // shared, so the finally block restores it for later tests.
        Url.versionUpdate = Url.IP + "/sideline/versionUpdate";
        try {
            Activity set = go(main, "设置");
            assertEquals("检查更新失败，请稍后重试", tap(set, R.id.tvVersionCheck));
        } finally {
            Url.versionUpdate = old;
        }
    }

    // ---- job 14: wallet ----

    @Test
    public void job14_walletWithdrawsAllTheBalance() {
        Activity wallet = go(mine(), R.id.llTgsy);
        see(wallet, "500.00", "推广佣金", "+¥120.00");
        // tvAll opens the full log, which includes the withdrawal of -¥100.00.
        see(go(wallet, R.id.tvAll), "余额提现", "-¥100.00");
        Activity tx = go(wallet, R.id.tvTx);
        type(tx, R.id.etAccount, "xiaoyu@alipay.com");
        type(tx, R.id.etUserName, "王小鱼");
        // tvAllMoney fills in the whole balance, 500.00, which is the amount addUserCash then
        // sends.
        tx.findViewById(R.id.tvAllMoney).performClick();
        see(go(tx, R.id.tvSubmit), "提现申请已提交");
        assertSent("addUserCash", "\"money\":\"500.00\"");
        assertTrue(tx.isFinishing());
    }

    /** Leaving the wallet before its balance arrives: the reply finds no screen to fill, and the app goes on. */
    @Test
    public void walletLeftBeforeItsBalanceArrives() throws Exception {
        MainActivity main = mine();
        main.findViewById(R.id.llTgsy).performClick();
        // requests is private in BackendServer, so it is read by reflection to obtain the object
        // used as the lock.
        Field requests = BackendServer.class.getDeclaredField("requests");
        requests.setAccessible(true);
        synchronized (requests.get(server)) { // the stand-in answers only once the wallet is closed
            // The activity the wallet click started is built, set up, then paused, stopped and
            // destroyed, in that order.
            Robolectric.buildActivity(FrgHostAct.class, shadowOf(main).getNextStartedActivity()).setup().pause().stop().destroy();
        }
        // With the lock released, settle lets the late reply arrive. The test passes as long as
        // nothing throws and myBalance was sent.
        settle();
        assertSent("myBalance", "\"uid\":\"10001\"");
    }

    @Test
    public void withdrawNeedsAccountHundredsAndEnoughBalance() {
        Activity tx = go(go(mine(), R.id.llTgsy), R.id.tvTx);
        see(tx, "可提现余额￥500.00,", "本次提现将扣除10%费用");
        // Each entry gets past one check and meets the next. First the account; then a multiple of
        // 100, which 250 is not; then the balance, which 600 exceeds against 500; then 0, which
        // counts as no amount.
        assertEquals("请输入提现支付宝账号", tap(tx, R.id.tvSubmit));
        type(tx, R.id.etAccount, "xiaoyu@alipay.com");
        type(tx, R.id.etUserName, "王小鱼");
        type(tx, R.id.etMoney, "250");
        assertEquals("提现金额需为100的倍数", tap(tx, R.id.tvSubmit));
        type(tx, R.id.etMoney, "600");
        assertEquals("可提现金额不足", tap(tx, R.id.tvSubmit));
        type(tx, R.id.etMoney, "0");
        assertEquals("请输入提现金额", tap(tx, R.id.tvSubmit));
        assertTrue(!tx.isFinishing());
    }

    /** The income screen (no menu opens it) recharges through the payment choice; Alipay answers unpaid. */
    @Test
    public void incomeRechargeGoesThroughPayment() {
        MainActivity main = mine();
        // UserSyFra is started directly. next(main) takes its activity, and go opens the recharge
        // screen from its tvCz.
        ActivitySwitcher.startFragment(main, UserSyFra.class);
        Activity cz = go(next(main), R.id.tvCz);
        assertEquals("请输入充值金额", tap(cz, R.id.tvConfirm));
        type(cz, R.id.etMoney, "50");
        assertEquals("请选择支付方式！", tap(cz, R.id.tvConfirm));
        // With an amount but no payment method chosen, nothing is sent to recharge.
        assertNull(body("recharge"));
        cz.findViewById(R.id.cb_Alipay).performClick();
        cz.findViewById(R.id.tvConfirm).performClick();
        // Up to 10 passes, 30 s of app time, for the failed Alipay result to show.
        for (int i = 0; i < 10 && !"支付失败！".equals(lastToast()); i++) {
            pass();
        }
        assertEquals("支付失败！", lastToast());
        // recharge sends the amount as a string and type 1 with Alipay chosen, and the screen
        // stays open after the failure.
        assertTrue(body("recharge").contains("\"money\":\"50\"") && body("recharge").contains("\"type\":\"1\"") && !cz.isFinishing());
    }

    @Test
    public void invoicesAddNeedsTaxNumberEditDelete() {
        Activity list = go(mine(), "发票管理");
        see(list, "杭州小鱼科技有限公司");
        Activity add = go(list, R.id.tvAdd);
        // A unit header on a plain invoice still asks for its tax number after a look at the special type.
        add.findViewById(R.id.rbDw).performClick();
        add.findViewById(R.id.rbZyfp).performClick();
        add.findViewById(R.id.rbPtfp).performClick();
        type(add, R.id.etTitle, "杭州茶语有限公司");
        assertEquals("请输入纳税人识别号", tap(add, R.id.tvSubmit));
        // A personal header on the special type also asks for the tax number. The five fields
        // below are then filled so the save goes through.
        add.findViewById(R.id.rbGr).performClick();
        add.findViewById(R.id.rbZyfp).performClick();
        type(add, R.id.etTitle, "杭州茶语有限公司");
        assertEquals("请输入纳税人识别号", tap(add, R.id.tvSubmit));
        for (int id : new int[]{R.id.etNum, R.id.etAddress, R.id.etPhone, R.id.etBank, R.id.etAccount}) {
            type(add, id, "9133");
        }
        assertEquals("保存成功！", tap(add, R.id.tvSubmit));
        assertSent("saveInvoice", "\"type\":\"2\"", "杭州茶语有限公司");
        // Edits the first row of the list, which holds 杭州小鱼科技有限公司. Deleting it sends its id 71.
        Activity edit = go(list, ((RecyclerView) list.findViewById(R.id.xRecyclerView)).getChildAt(0).findViewById(R.id.tvEdit));
        see(edit, "杭州小鱼科技有限公司", "1202020209000012345");
        assertEquals("删除成功！", tap(edit, R.id.tvDelete));
        assertSent("delInvoice", "\"invoiceId\":\"71\"");
    }

    // ---- job 15: invites ----

    @Test
    public void job15_inviteShowsCodeFriendsAndShares() {
        Activity invite = go(mine(), "邀请好友");
        see(invite, "YQB10001", "我的好友（1）", "阿福");
        invite.findViewById(R.id.tvLjyq).performClick();
        // The share tap sets AppConsts.SHAREURL so that it ends with the user's code.
        assertTrue(AppConsts.SHAREURL.endsWith("YQB10001"));
        invite.findViewById(R.id.tvEwm).performClick();
        assertEquals("邀请码：YQB10001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCode)).getText().toString());
    }

    @Test
    public void invitedFriendShowsTheirOrders() {
        see(go(go(mine(), "邀请好友"), "阿福"), "购买明前龙井", "¥168.00");
        // The friend's orders are requested with the friend's uid 20003, not the user's 10001.
        assertSent("friendOrderList", "\"uid\":\"20003\"");
    }
}
