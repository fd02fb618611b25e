package com.dorrivik.yqb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.activity.ConversationActivity;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.jfdh.BankDetailFra;
import com.dorrivik.yqb.ui.fragment.jfdh.DhDetailFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

/** Jobs of the local city tab, the points exchange and the countryside pages, from the app's start. */
public class CityTest extends AppTest {

    /** Lets 3 s of app time pass (refresh animations, delayed posts) while the stand-in's replies arrive. */
    private static void pass() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the row or tab that holds it), as a finger does. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        pass();
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static <T extends Activity> T open(Activity from) {
        T a = next(from);
        pass();
        return a;
    }

    private static boolean shows(Activity a, String text) {
        return visibleTexts(a).contains(text);
    }

    private static String title(Activity host) {
        return ((TextView) host.findViewById(R.id.titleTv)).getText().toString();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Start -> local city tab -> first shop -> its first goods. */
    private static Activity goodsDetail() {
        MainActivity main = startApp();
        tab(main, "shop");
        pass();
        tap(main, "老街面馆");
        Activity shop = open(main);
        tap(shop, "招牌牛肉面");
        return open(shop);
    }

    @Test
    public void cityTabPicksCityAndListsShopsByCategory() {
        signIn("10001");
        MainActivity main = startApp();
        View root = tab(main, "shop").getView();
        pass();
        assertTrue(shows(main, "老街面馆") && shows(main, "距离我1.2km"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.isNewView).getVisibility());

        root.findViewById(R.id.tvCity).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        pass();
        assertEquals("上海市", ((TextView) root.findViewById(R.id.tvCity)).getText().toString());
        assertEquals("上海市", AppConsts.tcCity);
        assertTrue(server.lastBody("tcShopList").contains("\"city\":\"上海市\""));

        tap(root.findViewById(R.id.rvClassify), "休闲娱乐");
        Activity list = open(main);
        assertEquals("休闲娱乐", title(list));
        assertTrue(shows(list, "悠然茶馆"));
        String body = server.lastBody("tcShopList");
        assertTrue(body, body.contains("\"cateId\":\"32\"") && body.contains("\"city\":\"上海市\""));

        Activity messages = tapTo(main, root.findViewById(R.id.flMessage));
        assertTrue(shows(messages, "消息"));
    }

    @Test
    public void shopDetailShowsGoodsVideosReviewsAndCollects() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "shop");
        pass();
        tap(main, "老街面馆");
        Activity shop = open(main);
        assertTrue(shows(shop, "营业时间：09:00-21:00") && shows(shop, "杭州市上城区河坊街8号"));
        shop.findViewById(R.id.ivIsSc).performClick();
        pass();
        assertTrue(server.lastBody("tcShopSc").contains("\"type\":\"1\""));

        tap(shop, "面食");
        assertTrue(server.lastBody("tcShopGoodsList").contains("\"cateId\":\"61\""));
        shop.findViewById(R.id.flDsp).performClick();
        pass();
        assertTrue(server.lastBody("videoList").contains("\"author_id\":\"20003\""));
        shop.findViewById(R.id.flSp).performClick();
        pass();

        tap(shop, "招牌牛肉面");
        Activity goods = open(shop);
        assertTrue(shows(goods, "原价:￥32.00") && shows(goods, "库存 3"));
        goods.findViewById(R.id.flPj).performClick();
        pass();
        assertTrue(shows(goods, "汤头很鲜") && shows(goods, "商家回复：谢谢惠顾"));
        goods.findViewById(R.id.llSc).performClick();
        pass();
        assertTrue(server.lastBody("tcShopGoodsSc").contains("\"type\":\"1\""));
    }

    @Test
    public void localOrderGoesFromSkuToPayAndStaysUnpaid() {
        signIn("10001");
        Activity goods = goodsDetail();
        goods.findViewById(R.id.tvBuy).performClick();
        pass();
        Dialog notice = dialog();
        assertEquals("购买的产品有效期为2030-12-31", ((TextView) notice.findViewById(R.id.tvContent)).getText().toString());
        notice.findViewById(R.id.tvButton).performClick();
        pass();

        Dialog sku = dialog();
        TextView num = sku.findViewById(R.id.tvNum);
        for (int i = 0; i < 3; i++) {
            sku.findViewById(R.id.ivAdd).performClick();
        }
        assertEquals("3", num.getText().toString());
        assertEquals("库存不足", lastToast());
        sku.findViewById(R.id.ivReduce).performClick();
        sku.findViewById(R.id.tvBottom).performClick();
        pass();

        Activity confirm = open(goods);
        // 28.00 x 2 = 56.00, less the 5 coupon, plus the 10 deposit.
        assertTrue(shows(confirm, "56.00") && shows(confirm, "-5") && shows(confirm, "61.00"));
        confirm.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入姓名", ((EditText) confirm.findViewById(R.id.etName)).getError().toString());
        assertNull(server.lastBody("tcAddOrder"));
        ((EditText) confirm.findViewById(R.id.etName)).setText("小鱼");
        ((EditText) confirm.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) confirm.findViewById(R.id.etCardNo)).setText("330106199001011234");
        ((EditText) confirm.findViewById(R.id.etBeizhu)).setText("中午到");
        confirm.findViewById(R.id.tvSubmit).performClick();
        pass();
        String order = server.lastBody("tcAddOrder");
        assertTrue(order, order.contains("\"count\":2") && order.contains("\"couponId\":\"401\""));

        Activity pay = open(confirm);
        assertTrue(shows(pay, "61.00"));
        assertEquals(View.GONE, pay.findViewById(R.id.llBalance).getVisibility());
        pay.findViewById(R.id.tvPay).performClick();
        assertEquals("请选择支付方式！", lastToast());
        pay.findViewById(R.id.cb_Alipay).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        pass();
        pass();
        String req = server.lastBody("tcOrderPay");
        assertTrue(req, req.contains("\"orderId\":\"T9001\"") && req.contains("\"type\":\"1\""));
        assertEquals("支付失败！", lastToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void groupDealIsCollectedAndPaidOverWeChat() {
        signIn("10001");
        MainActivity main = startApp();
        Activity groups = tapTo(main, tab(main, "shop").getView().findViewById(R.id.tvFfjq));
        pass();
        assertTrue(shows(groups, "茶友群"));
        tap(groups, "杭州美食群");
        Activity group = open(groups);
        assertTrue(shows(group, "¥9.90") && shows(group, "已售45"));
        tap(group, "收藏");
        assertTrue(shows(group, "已收藏"));
        group.findViewById(R.id.tvBuy).performClick();
        Activity pay = open(group);
        pay.findViewById(R.id.cb_WeChat).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        pass();
        String req = server.lastBody("tcBuyGroup");
        assertTrue(req, req.contains("\"groupId\":\"971\"") && req.contains("\"type\":\"2\""));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void myShopsOpenLocalShopAndChatWithMallShop() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        pass();
        tap(main, "店铺收藏");
        Activity shops = open(main);
        tap(shops, "同城店铺");
        assertTrue(server.lastBody("myTcShopList").contains("\"uid\":\"10001\""));
        tap(shops, "悠然茶馆");
        assertTrue(shows(open(shops), "老街面馆"));

        tap(shops, "商城店铺");
        tap(shops, "明前茶舍");
        Activity shop = open(shops);
        shop.findViewById(R.id.ivMessage).performClick();
        // The IM stand-in opens the chat through the app's rong:// intent filter, as IMKit does.
        Intent intent = shadowOf(shop).getNextStartedActivity();
        ActivityInfo info = shop.getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(ConversationActivity.class.getName(), info.name);
        assertEquals("41", intent.getData().getQueryParameter("targetId"));
        Activity chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        assertTrue(shows(chat, "明前茶舍"));
    }

    @Test
    public void countrysideOpensLinksAlmanacSolarTermsAndArticles() {
        MainActivity main = startApp();
        tab(main, "home");
        tap(main, "乡村振兴");
        Activity country = open(main);
        country.findViewById(R.id.imDj).performClick();
        Activity web = open(country);
        assertEquals("党建", title(web));
        assertEquals("http://127.0.0.1/display/link?id=c1", screen(web).getArguments().getString("url"));

        country.findViewById(R.id.llWannian).performClick();
        Activity almanac = open(country);
        assertTrue(shows(almanac, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + " 日"));
        almanac.findViewById(R.id.llYue).performClick();
        tap(dialog().getWindow().getDecorView(), "确定");
        assertTrue(shows(almanac, "1 月"));
        tap(almanac, "20");
        assertTrue(server.lastBody("calendarQuery").endsWith("-1-20\"}"));

        country.findViewById(R.id.llJieqi).performClick();
        Activity terms = open(country);
        tap(terms, "惊蛰");
        Activity term = open(terms);
        assertEquals("惊蛰", title(term));
        assertEquals("<p>惊蛰到，春雷响</p>", screen(term).getArguments().getString("url"));

        country.findViewById(R.id.llRencai).performClick();
        Activity talent = open(country);
        assertEquals("人才培教", title(talent));
        assertTrue(server.lastBody("countryArticleList").contains("\"type\":\"1\""));
        tap(talent, "返乡创业补贴申请指南");
        assertEquals("<p>申请条件</p>", screen(open(talent)).getArguments().getString("url"));

        country.findViewById(R.id.rlShop).performClick();
        assertEquals("shop", ((androidx.fragment.app.FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());
        assertTrue(country.isFinishing());
    }

    @Test
    public void pointsExchangeShowsPricesAddressAndService() {
        signIn("10001");
        MainActivity main = startApp();
        // Nothing in the app opens the bank page yet: it is opened here as its caller would.
        Bundle bundle = new Bundle();
        bundle.putString("bankId", "8");
        ActivitySwitcher.startFragment(main, BankDetailFra.class, bundle);
        Activity bank = open(main);
        assertTrue(server.lastBody("bankDetail").contains("\"bank_id\":\"8\""));
        assertTrue(shows(bank, "积分查询：发送短信CXJF到95588"));
        tap(bank, "工行积分兑换");
        Activity detail = open(bank);
        // The shown price is 90% of the list price.
        assertTrue(shows(detail, "10000积分") && shows(detail, "90.0"));

        detail.findViewById(R.id.tvAddress).performClick();
        pass();
        assertEquals("收货人：小鱼", ((TextView) dialog().findViewById(R.id.tvConsignee)).getText().toString());
        detail.findViewById(R.id.tvKf).performClick();
        assertEquals("http://127.0.0.1/display/kefu?uid=10001", screen(open(detail)).getArguments().getString("url"));
        detail.findViewById(R.id.tvBd).performClick();
        assertTrue(shows(open(detail), "工行积分兑换"));
    }

    @Test
    public void pointsLogAndExchangeFormSubmitted() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        main.findViewById(R.id.llWdjf).performClick();
        Activity points = open(main);
        assertTrue(shows(points, "1200") && shows(points, "签到奖励") && shows(points, "-500"));
        Bundle bundle = new Bundle();
        bundle.putString("catId", "81");
        ActivitySwitcher.startFragment(main, DhDetailFra.class, bundle); // as the bank page opens it
        Activity detail = open(main);
        detail.findViewById(R.id.tvBd).performClick();
        Activity form = open(detail);
        assertTrue(shows(form, "工行积分兑换") && shows(form, "10000积分"));
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入兑换份数", lastToast());
        ((EditText) form.findViewById(R.id.etNum)).setText("2");
        ((EditText) form.findViewById(R.id.etCode)).setText("ICBC8866");
        form.findViewById(R.id.tvSubmit).performClick();
        pass();
        String body = server.lastBody("submit");
        assertTrue(body, body.contains("\"cat_id\":\"81\"") && body.contains("\"product\":\"10000积分\"")
                && body.contains("\"num\":\"2\"") && body.contains("\"exchangeCode\":\"ICBC8866\""));
        assertEquals("报单已提交", lastToast());
        assertTrue(form.isFinishing());
    }

    /** Job 19: the almanac of a picked date, 2024-02-10, is the Spring Festival of the year 甲辰 (dragon). */
    @Test
    public void almanacShowsThePickedDatesLunarDay() {
        MainActivity main = startApp();
        tab(main, "home");
        tap(main, "乡村振兴");
        Activity country = open(main);
        country.findViewById(R.id.llWannian).performClick();
        Activity almanac = open(country);
        almanac.findViewById(R.id.llNian).performClick();
        pick(Calendar.getInstance().get(Calendar.YEAR) - 2024); // the years run from this one down
        almanac.findViewById(R.id.llYue).performClick();
        pick(1);
        tap(almanac, "10");
        assertTrue(server.lastBody("calendarQuery").endsWith("\"2024-2-10\"}"));
        assertTrue(shows(almanac, "正月初一") && shows(almanac, "甲辰年 龙") && shows(almanac, "10 日"));
    }

    private static void pick(int item) {
        View root = dialog().getWindow().getDecorView();
        ((WheelView) ((ViewGroup) ((TextView) find(root, "确定")).getParent().getParent()).getChildAt(1)).setCurrentItem(item);
        tap(root, "确定");
    }

    /** Each sort header of a category's shop list reloads the list in that order. */
    @Test
    public void categoryShopListReloadsOnEachSort() {
        MainActivity main = startApp();
        View root = tab(main, "shop").getView();
        pass();
        tap(root.findViewById(R.id.rvClassify), "休闲娱乐");
        Activity list = open(main);
        String[][] sorts = {{"最新", "1"}, {"销量", "5"}, {"价格", "3"}};
        for (String[] sort : sorts) {
            tap(list, sort[0]);
            assertTrue(sort[0], server.lastBody("tcShopList").contains("\"sort\":" + sort[1]));
        }
    }

    @Test
    public void pointsExchangeDetailAsksForTheSignedInUser() {
        signIn("10001");
        MainActivity main = startApp();
        Bundle bundle = new Bundle();
        bundle.putString("bankId", "8");
        ActivitySwitcher.startFragment(main, BankDetailFra.class, bundle);
        Activity bank = open(main);
        tap(bank, "工行积分兑换");
        open(bank);
        assertTrue(server.lastBody("category").contains("\"uid\":\"10001\""));
    }
}
