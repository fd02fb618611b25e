package com.dorrivik.yqb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.user.HhrFra;
import com.dorrivik.yqb.ui.fragment.user.LsqbFra;
import com.dorrivik.yqb.ui.fragment.user.RechargeListFra;
import com.dorrivik.yqb.ui.fragment.user.SckFra;
import com.dorrivik.yqb.ui.fragment.user.TxDetailFra;
import com.dorrivik.yqb.ui.fragment.user.UserCardFra;
import com.dorrivik.yqb.ui.fragment.user.UserCollectFra;
import com.dorrivik.yqb.ui.fragment.user.UserInviteDetailFra;
import com.dorrivik.yqb.ui.fragment.user.UserSyFra;
import com.dorrivik.yqb.ui.fragment.user.WdyhFra;
import com.dorrivik.yqb.ui.fragment.video.DjDetailFra;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Jobs of the Me tab (menus, wallet, invites), from the app's start, signed in. Screens no menu of the
 * first commit opens are opened from the started app as the app opens screens (ActivitySwitcher).
 */
public class MeTest extends AppTest {

    static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets 3 s of app time pass (refresh animations, delayed posts) while the stand-in's replies arrive. */
    static void pass() {
        for (int i = 0; i < 30; i++) {
            step();
        }
    }

    /** The app from its start, signed in (camera and files allowed), on the Me tab with its menu loaded. */
    static MainActivity mine() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        see(main, "小鱼", "设置");
        return main;
    }

    /** Taps the view and shows the screen the tap opened. */
    static <T extends Activity> T go(Activity from, View v) {
        v.performClick();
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

    static <T extends Activity> T open(Activity from, Class<? extends Fragment> cls, Bundle args) {
        ActivitySwitcher.startFragment(from, cls, args);
        T a = next(from);
        pass();
        return a;
    }

    /** What a finger taps to hit the text once it shows: the row or menu item around it. */
    static View find(Activity a, String text) {
        see(a, text);
        return find(a.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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
        a.findViewById(id).performClick();
        pass();
        return lastToast();
    }

    static String body(String endpoint) {
        return server.lastBody(endpoint);
    }

    @Test
    public void meMenusShowTheirScreens() {
        MainActivity main = mine();
        see(go(main, "商品收藏"), "明前龙井");
        see(go(main, "店铺收藏"), "明前茶舍", "悠然茶馆");
        see(go(main, R.id.llZan), "春茶采摘");
        see(go(main, R.id.llAttend), "关注", "竹语手作");
        see(go(main, R.id.llFans), "粉丝", "茶山阿明");
        assertTrue(body("fansList").contains("\"uid\":\"10001\""));
        see(go(main, "我的评价"), "我的评价");
        see(go(main, R.id.flMessage), "消息");
        see(go(main, "关于我们"), "关于我们");
        assertNotNull(body("about"));
        Activity info = go(main, R.id.llUserInfo);
        see(go(info, R.id.llAddress), "浙江省杭州市西湖区文三路100号");
        Activity fb = go(main, "意见反馈");
        assertEquals("请输入您的意见或建议", tap(fb, R.id.tvSubmit));
        type(fb, R.id.etContent, "希望增加夜间模式");
        assertEquals("提交成功", tap(fb, R.id.tvSubmit));
        assertTrue(body("feedback").contains("希望增加夜间模式") && fb.isFinishing());
        see(open(main, UserCollectFra.class, null), "商品", "视频", "明前龙井", "春茶采摘");

        tab(main, "shop"); // messages: 同城 -> 严选 -> 消息
        Activity msgs = go(go(main, R.id.tvYx), R.id.flMessage);
        see(msgs, "订单已发货", "您的订单 801 已发货");
        see(go(msgs, R.id.llRongMsg), "消息");
    }

    @Test
    public void couponTabsListAndSendShopping() {
        MainActivity main = mine();
        Activity coupons = go(main, R.id.llYhq);
        see(coupons, "商城优惠券", "单据优惠券", "店铺满100减10", "¥10", "有效期至2030-12-31");
        assertTrue(server.requests().stream().anyMatch(r -> r[0].endsWith("memberCouponList") && r[1].contains("\"type\":\"2\"")));
        find(coupons, "店铺满100减10").performClick();
        pass();
        assertTrue(coupons.isFinishing());
        assertEquals(2, MainActivity.tabIdx); // the shop tab
    }

    @Test
    public void walletLogAndWithdrawRules() {
        Activity wallet = go(mine(), R.id.llTgsy);
        see(wallet, "500.00", "5.00", "推广佣金", "+¥120.00");
        see(go(wallet, R.id.tvAll), "余额提现", "-¥100.00", "手续费:5.00");

        Activity tx = go(wallet, R.id.tvTx);
        see(tx, "可提现余额￥500.00,", "本次提现将扣除10%费用");
        assertEquals("请输入提现支付宝账号", tap(tx, R.id.tvSubmit));
        type(tx, R.id.etAccount, "xiaoyu@alipay.com");
        type(tx, R.id.etUserName, "王小鱼");
        type(tx, R.id.etMoney, "250");
        assertEquals("提现金额需为100的倍数", tap(tx, R.id.tvSubmit));
        type(tx, R.id.etMoney, "600");
        assertEquals("可提现金额不足", tap(tx, R.id.tvSubmit));
        assertNull(body("addUserCash"));
        tx.findViewById(R.id.tvAllMoney).performClick();
        see(go(tx, R.id.tvSubmit), "提现申请已提交");
        assertTrue(tx.isFinishing());
        assertTrue(body("addUserCash").contains("\"money\":\"500.00\""));
    }

    @Test
    public void invoicesAddEditDelete() {
        Activity list = go(mine(), "发票管理");
        see(list, "杭州小鱼科技有限公司");
        Activity add = go(list, R.id.tvAdd);
        add.findViewById(R.id.rbZyfp).performClick();
        type(add, R.id.etTitle, "杭州茶语有限公司");
        assertEquals("请输入纳税人识别号", tap(add, R.id.tvSubmit));
        for (int id : new int[]{R.id.etNum, R.id.etAddress, R.id.etPhone, R.id.etBank, R.id.etAccount}) {
            type(add, id, "9133");
        }
        assertEquals("保存成功！", tap(add, R.id.tvSubmit));
        assertTrue(body("saveInvoice").contains("\"type\":\"2\"") && body("saveInvoice").contains("杭州茶语有限公司"));

        View row = ((RecyclerView) list.findViewById(R.id.xRecyclerView)).getChildAt(0);
        Activity edit = go(list, row.findViewById(R.id.tvEdit));
        see(edit, "杭州小鱼科技有限公司", "1202020209000012345");
        assertEquals("删除成功！", tap(edit, R.id.tvDelete));
        assertTrue(body("delInvoice").contains("\"invoiceId\":\"71\""));
    }

    @Test
    public void invitesFriendsOrdersAndQrCode() {
        Activity invite = go(mine(), "邀请好友");
        see(invite, "YQB10001", "我的好友（1）", "阿福");
        invite.findViewById(R.id.tvLjyq).performClick();
        assertTrue(AppConsts.SHAREURL.endsWith("YQB10001"));
        invite.findViewById(R.id.tvEwm).performClick();
        assertEquals("邀请码：YQB10001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvCode)).getText().toString());

        see(go(invite, "阿福"), "购买明前龙井", "¥168.00");
        assertTrue(body("friendOrderList").contains("\"uid\":\"20003\""));
        Bundle b = new Bundle();
        b.putString("userNum", "1");
        b.putString("shopNum", "1");
        see(open(invite, UserInviteDetailFra.class, b), "我的好友(1)", "推广店铺(1)", "阿福", "阿福茶铺");
    }

    @Test
    public void retailWalletRechargeIsUnpaid() {
        Activity wallet = open(mine(), LsqbFra.class, null);
        see(wallet, "88.00", "12.00", "零售充值", "充100送10", "¥100");
        Activity pay = go(wallet, "充100送10");
        see(pay, "100");
        assertEquals("请选择支付方式！", tap(pay, R.id.tvPay));
        pay.findViewById(R.id.cb_Alipay).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        for (int i = 0; i < 10 && !"支付失败！".equals(lastToast()); i++) {
            pass();
        }
        assertEquals("支付失败！", lastToast()); // Alipay's SDK answers unpaid here
        assertTrue(body("addRecharge").contains("\"optionId\":\"81\"") && !pay.isFinishing());
        see(open(wallet, RechargeListFra.class, null), "+100.00", "支付方式：支付宝支付");
    }

    @Test
    public void bankCardsListDeleteAndAdd() {
        Activity cards = open(mine(), UserCardFra.class, null);
        see(cards, "工商银行", "**** **** **** 1234");
        ((RecyclerView) cards.findViewById(R.id.xRecyclerView)).getChildAt(0).findViewById(R.id.tvDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        pass();
        assertTrue(body("delCard").contains("\"cardId\":\"61\""));

        Activity add = go(cards, R.id.tvAddCard);
        assertEquals("请输入您的银行卡名称", tap(add, R.id.tvAdd));
        type(add, R.id.etBankName, "建设银行");
        type(add, R.id.etName, "王小鱼");
        assertEquals("请输入银行卡账号", tap(add, R.id.tvAdd));
        type(add, R.id.etCardNum, "6217000010002222");
        assertEquals("添加成功！", tap(add, R.id.tvAdd));
        assertTrue(body("saveCard").contains("6217000010002222"));
    }

    @Test
    public void incomeAnalysisAndUsersPie() {
        MainActivity main = mine();
        Activity sy = open(main, UserSyFra.class, null);
        see(sy, "1200.00", "20.00", "15.00", "300.00", "提成收益", "推广佣金");
        see(go(sy, R.id.tvSyfx), "10.00", "3.00", "2.00");

        RuntimeEnvironment.setQualifiers("+h900dp"); // the user list pages sit below the chart
        Activity users = open(main, WdyhFra.class, null);
        see(users, "注册用户", "3", "普通用户", "1", "我的用户(4)", "其他(0)", "阿福");
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        users.findViewById(R.id.chartView).draw(canvas);
        String slices = "";
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            slices += shadowOf(canvas).getDrawnTextEvent(i).text + ";";
        }
        assertEquals("注册用户 75.0%;普通用户 25.0%;", slices);
    }

    @Test
    public void withdrawDetailPartnerAndMaterials() {
        MainActivity main = mine();
        DataListBean bean = new DataListBean();
        bean.cardNum = "6222020200001234";
        bean.checkTime = "2024-03-05";
        bean.reason = "账户信息有误";
        bean.checkStatus = "2";
        Bundle b = new Bundle();
        b.putSerializable("bean", bean);
        see(open(main, TxDetailFra.class, b), "到账卡号：**** **** **** 1234", "审核时间：2024-03-05", "被拒原因：账户信息有误");
        see(open(main, HhrFra.class, null), "软件使用用户");
        see(open(main, SckFra.class, null), "产品图文", "推广视频", "明前龙井新茶到货", "明前龙井 250g");
        assertTrue(body("articleList").contains("\"categoryId\":\"9"));
    }

    @Test
    public void messagesShowChatsAndSystemMessages() {
        Activity msgs = go(mine(), R.id.flMessage);
        see(msgs, "消息", "暂无会话", "订单已发货", "您的订单 801 已发货");
        assertTrue(body("msgList").contains("\"uid\":\"10001\""));
    }

    @Test
    public void myReviewsAndBoughtVideosOpenTheirDetail() {
        MainActivity main = mine();
        see(go(main, "我的评价"), "茶汤清亮，下次还买");
        assertTrue(body("myCommentList").contains("\"uid\":\"10001\""));
        Activity bought = go(main, "已购视频");
        see(bought, "零基础学泡茶");
        find(bought, "短剧").performClick();
        see(bought, "西湖一日游攻略");
        Activity detail = go(bought, "西湖一日游攻略");
        assertTrue(screen(detail) instanceof DjDetailFra);
        assertEquals("701", screen(detail).getArguments().getString("id"));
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
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        for (int i = 0; i < 50 && !"修改成功".equals(lastToast()); i++) {
            step();
        }
        pass(); // the new avatar is fetched from its uploaded address
        String icon = body("editUser").replaceAll(".*\"icon\":\"http://[^/]+/(upload/[^\"]+)\".*", "$1");
        assertTrue(body("uploadFile").contains("file=@") && body(icon) != null);
    }

    /** Job 14: a recharge of the income wallet goes through the payment choice; Alipay answers unpaid, nothing closes. */
    @Test
    public void incomeRechargeGoesThroughPayment() {
        Activity cz = go(open(mine(), UserSyFra.class, null), R.id.tvCz);
        assertEquals("请输入充值金额", tap(cz, R.id.tvConfirm));
        type(cz, R.id.etMoney, "50");
        assertEquals("请选择支付方式！", tap(cz, R.id.tvConfirm));
        assertNull(body("recharge"));
        cz.findViewById(R.id.cb_Alipay).performClick();
        cz.findViewById(R.id.tvConfirm).performClick();
        for (int i = 0; i < 10 && !"支付失败！".equals(lastToast()); i++) {
            pass();
        }
        assertEquals("支付失败！", lastToast());
        assertTrue(body("recharge").contains("\"money\":\"50\"") && body("recharge").contains("\"type\":\"1\"") && !cz.isFinishing());
    }
}
