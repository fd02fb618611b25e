package com.dorrivik.yqb.jobs;

import static com.dorrivik.yqb.jobs.MeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.user.AnchorUserHomeFra;
import com.dorrivik.yqb.ui.fragment.user.ApplyLsShopFra;
import com.dorrivik.yqb.ui.fragment.user.LingYuanGouFra;
import com.dorrivik.yqb.ui.fragment.user.XfZhuBoFra;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Jobs of the maker hall (创客厅) and the merchant tools, from the Me tab, signed in. Payments: Alipay answers unpaid. */
public class MerchantTest extends AppTest {

    private static final List<String> CARDS = Arrays.asList("创业馆", "推广馆", "数据创客", "商家入驻", "店铺管理", "软件使用用户", "共创中心");

    private static Activity hall() {
        Activity hall = go(mine(), R.id.tvCkt);
        see(hall, "创业馆", "推广馆", "数据创客", "商家入驻");
        return hall;
    }

    /** Scrolls the hall's grid to the plan's card, as a finger does, and opens it. */
    private static Activity card(Activity hall, String title) {
        ((RecyclerView) hall.findViewById(R.id.ryAuth)).scrollToPosition(CARDS.indexOf(title));
        return go(hall, title);
    }

    /** Taps the view and hands back a photo as the picture selector does; waits for its upload. */
    private static void pick(Activity host, int id) throws Exception {
        Thread.sleep(850); // the selector drops a tap within 0.8 s (real time) of the last one
        host.findViewById(id).performClick();
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia m = new LocalMedia();
        m.setCutPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setMimeType("image/jpeg");
        shadowOf(host).getNextStartedActivity();
        long sent = uploads();
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        for (int i = 0; i < 50 && uploads() == sent; i++) {
            step();
        }
        pass(); // the reply fills the side tapped last: let it come before the next tap
    }

    private static long uploads() {
        return server.requests().stream().filter(r -> r[0].endsWith("uploadFile")).count();
    }

    /** Taps and returns the app's message once one comes (Alipay's SDK answers on its own thread). */
    private static String answer(View v) {
        ShadowToast.reset();
        v.performClick();
        for (int i = 0; i < 10 && lastToast() == null; i++) {
            pass();
        }
        return lastToast();
    }

    private static String alipay(Activity pay) {
        pay.findViewById(R.id.llAlipay).performClick();
        return answer(pay.findViewById(R.id.tvSubmit));
    }

    private static View dialog(FragmentManager fm) {
        List<Fragment> f = fm.getFragments();
        return f.get(f.size() - 1).getView();
    }

    private static void fillPerson(Activity a) {
        type(a, R.id.etName, "王小鱼");
        type(a, R.id.etPhone, "13800000001");
    }

    @Test
    public void makerPlansApplyRenewAndDone() throws Exception {
        Activity hall = hall();
        Activity apply = card(hall, "创业馆");
        see(apply, "申请创业", "月卡", "99.00", "年卡");
        assertEquals("请输入姓名", tap(apply, R.id.tvSubmit));
        fillPerson(apply);
        assertEquals("请上传身份证人像面", tap(apply, R.id.tvSubmit));
        pick(apply, R.id.rlZheng);
        pick(apply, R.id.rlFan);
        assertEquals("请阅读并同意《亿齐播创业服务条款》", tap(apply, R.id.tvSubmit));
        apply.findViewById(R.id.cbAgree).performClick();
        apply.findViewById(R.id.cbMianfei).performClick();
        see(apply, "邀请好友注册", "3/10");
        assertFalse("free plan needs 10 invites", apply.findViewById(R.id.tvSubmit).isEnabled());
        apply.findViewById(R.id.cbFufei).performClick();
        find(apply, "年卡").performClick();
        Activity pay = go(apply, R.id.tvSubmit);
        assertEquals("支付失败！", alipay(pay));
        String sent = body("makerApply");
        assertTrue(sent, sent.contains("\"feeType\":\"1\"") && sent.contains("\"category\":\"2\"")
                && sent.contains("\"payType\":\"1\"") && sent.matches(".*cardImages\":\"http[^|]+/upload/\\d+-photo.*\\|http.*"));

        Activity paid = card(hall, "推广馆");
        see(paid, "2025-12-31", "续费");
        Activity renew = go(paid, R.id.tvXufei);
        assertEquals("支付失败！", alipay(renew));
        assertTrue(body("makerRenew").contains("\"type\":\"2\"") && body("makerRenew").contains("\"category\":\"1\""));
        see(card(hall, "数据创客"), "申请创业");
    }

    @Test
    public void partnerPlanApplyDetailAndProducts() throws Exception {
        Activity hall = hall();
        Activity apply = card(hall, "软件使用用户");
        fillPerson(apply);
        pick(apply, R.id.rlZheng);
        pick(apply, R.id.rlFan);
        apply.findViewById(R.id.cbAgree).performClick();
        apply.findViewById(R.id.cbFufei).performClick();
        Activity pay = go(apply, R.id.tvSubmit);
        assertEquals("支付失败！", alipay(pay));
        String sent = body("addPartner");
        String c1 = sent.replaceAll(".*\"card1\":\"([^\"]*)\".*", "$1"), c2 = sent.replaceAll(".*\"card2\":\"([^\"]*)\".*", "$1");
        assertTrue(sent, c1.contains("photo") && c2.contains("photo") && !c1.equals(c2)); // one photo per side

        Activity partner = card(hall, "共创中心");
        see(partner, "到期时间：2025-12-31", "小鱼", "320.00", "2680.00");
        see(go(partner, R.id.riBottom), "明前龙井 250g", "紫砂茶壶");
        assertTrue(body("productList").contains("\"type\":\"6\""));
        Activity zero = open(partner, LingYuanGouFra.class, null);
        ((SmartRefreshLayout) zero.findViewById(R.id.refreshLayout)).autoRefresh();
        see(zero, "明前龙井 250g");
    }

    @Test
    public void becomeShopWithAddressPhotosAndTypes() throws Exception {
        Activity shop = card(hall(), "商家入驻");
        assertEquals("请设置你的店铺logo", tap(shop, R.id.tvSubmit));
        for (int id : new int[]{R.id.riLogo, R.id.rlZheng, R.id.rlFan, R.id.imYingye}) {
            pick(shop, id);
        }
        type(shop, R.id.etShopName, "小鱼茶铺");
        fillPerson(shop);
        assertEquals("请选择主营类目", tap(shop, R.id.tvSubmit));
        shop.findViewById(R.id.llLeimu).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        assertEquals("请选择所在地区", tap(shop, R.id.tvSubmit));

        Activity place = go(shop, R.id.tvSite);
        type(place, R.id.etProvince, "浙江省");
        type(place, R.id.etCity, "杭州市");
        type(place, R.id.etDistrict, "西湖区");
        type(place, R.id.etAddress, "文三路100号");
        place.findViewById(R.id.tvConfirm).performClick();
        see(shop, "茶具", "浙江省杭州市西湖区", "文三路100号");

        shop.findViewById(R.id.llType).performClick();
        pass();
        View types = dialog(((FragmentActivity) shop).getSupportFragmentManager());
        find(types, "实力商家").performClick();
        types.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请阅读并同意《星河优选商家入驻服务条款》", tap(shop, R.id.tvSubmit));
        shop.findViewById(R.id.cbAgree).performClick();
        Activity pay = go(shop, R.id.tvSubmit);
        see(pay, "¥999.00");
        assertEquals("支付失败！", alipay(pay));
        String sent = body("addShop");
        for (String s : new String[]{"\"categoryId\":\"52\"", "\"type\":\"2\"", "\"province\":\"浙江省\"", "\"title\":\"小鱼茶铺\"", "\"license\":\"http"}) {
            assertTrue(sent, sent.contains(s));
        }
    }

    @Test
    public void shopAdminDepositCertificationsAndPromotion() throws Exception {
        Activity admin = card(hall(), "店铺管理");
        see(admin, "明前茶舍", "好评率 96%", "粉丝数 1200", "888.00", "¥2000.00", "已认证");

        Activity deposit = go(admin, R.id.llBaozheng);
        see(deposit, "2000.00", "月卡", "1000");
        assertEquals("请选择缴纳金额", tap(deposit, R.id.tvSubmit));
        see(go(deposit, R.id.tvJilu), "缴纳保证金", "¥2000.00");
        deposit.findViewById(R.id.tvTuihuan).performClick();
        pass();
        View refund = dialog(((FragmentActivity) deposit).getSupportFragmentManager());
        refund.findViewById(R.id.btSubmit).performClick();
        assertEquals("请输入开户人姓名", lastToast());
        ((TextView) refund.findViewById(R.id.etName)).setText("王小鱼");
        ((TextView) refund.findViewById(R.id.etBankCode)).setText("6222020200001234");
        ((TextView) refund.findViewById(R.id.etBankName)).setText("工商银行");
        refund.findViewById(R.id.btSubmit).performClick();
        pass();
        assertTrue(body("refundDeposit").contains("\"card\":\"6222020200001234\""));
        assertEquals("保证金退还申请处理中", lastToast()); // the stand-in refuses this refund
        find(deposit, "年卡").performClick();
        Activity pay = go(deposit, R.id.tvSubmit);
        see(pay, "2000");
        assertEquals("支付失败！", alipay(pay));
        assertTrue(body("addAuthOrder").contains("\"itemId\":\"302\""));

        int[] items = {R.id.llPingtai, R.id.llChengxin, R.id.llShidi};
        String[] prices = {"999", "199", "599"};
        for (int i = 0; i < 3; i++) {
            Activity auth = go(go(admin, items[i]), R.id.tvAuth);
            assertEquals("请选择时长", tap(auth, R.id.tvSubmit));
            find(auth, prices[i]).performClick();
            assertEquals("支付失败！", alipay(auth));
            assertTrue(body("addAuthOrder").contains("\"itemId\":\"3" + (i + 1)));
        }

        Activity promote = go(admin, R.id.riTuiguang);
        see(go(promote, R.id.right), "首页推广7天", "¥199.00");
        Activity pay2 = go(promote, R.id.tvAuth);
        assertEquals("请上传图片或视频", tap(pay2, R.id.tvSubmit));
        pick(pay2, R.id.imImage);
        assertEquals("请选择时长", tap(pay2, R.id.tvSubmit));
        find(pay2, "599").performClick();
        assertEquals("支付失败！", alipay(pay2));
        assertTrue(body("addAuthOrder").matches(".*\"itemId\":\"342\".*") && body("addAuthOrder").contains("\"image\":\"http"));
    }

    @Test
    public void applyAnchorFactoryShopAndAnchorHome() throws Exception {
        Activity main = mine();
        Activity zb = go(main, "主播入驻");
        see(zb, "¥99.00");
        assertEquals("请输入姓名", tap(zb, R.id.tvSubmit));
        fillPerson(zb);
        pick(zb, R.id.ivZheng);
        assertEquals("请上传身份证反面照", tap(zb, R.id.tvSubmit));
        pick(zb, R.id.ivFan);
        zb.findViewById(R.id.cbAgree).performClick();
        zb.findViewById(R.id.tvSubmit).performClick();
        pass();
        assertEquals("支付失败！", answer(dialog(screen(zb).getChildFragmentManager()).findViewById(R.id.tvConfirm)));
        assertTrue(body("addAnchor").contains("\"payType\":\"1\"") && body("addAnchor").contains("\"card2\":\"http"));

        Bundle b = new Bundle();
        b.putString("type", "2");
        Activity factory = open(main, ApplyLsShopFra.class, b);
        see(factory, "厂家注册", "厂家名称");
        assertEquals("请上传店铺Logo", tap(factory, R.id.tvSubmit));
        assertTrue(body("productCategoryList").contains("\"shopType\":\"2\""));

        Activity home = open(main, AnchorUserHomeFra.class, null);
        see(home, "小鱼", "26", "1280.00", "56", "直播带货 明前龙井");
        see(go(home, R.id.llFans), "粉丝", "茶山阿明");
    }

    @Test
    public void anchorRenewalChoosesDurationAndStaysUnpaid() {
        Activity renew = open(mine(), XfZhuBoFra.class, new Bundle()); // 主播入驻 opens it for an anchor
        see(renew, "月卡", "99.00", "年卡");
        find(renew, "年卡").performClick();
        assertEquals("支付失败！", alipay(renew));
        String sent = body("makerRenew");
        assertTrue(sent, sent.contains("\"type\":\"8\"") && sent.contains("\"category\":\"2\"") && sent.contains("\"payType\":\"1\""));
    }

    /** A first application pays the duration chosen (年卡 699.00), for the maker and the partner plan alike. */
    @Test
    public void firstApplicationPaysTheChosenDuration() throws Exception {
        Activity hall = hall();
        for (String plan : new String[]{"创业馆", "软件使用用户"}) {
            Activity apply = card(hall, plan);
            fillPerson(apply);
            pick(apply, R.id.rlZheng);
            pick(apply, R.id.rlFan);
            apply.findViewById(R.id.cbAgree).performClick();
            apply.findViewById(R.id.cbFufei).performClick();
            find(apply, "年卡").performClick();
            Activity pay = go(apply, R.id.tvSubmit);
            pass();
            assertEquals(plan, "699.00", ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        }
    }
}
