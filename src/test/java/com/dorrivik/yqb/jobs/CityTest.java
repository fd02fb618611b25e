/*
 * Walks three areas from the start screen, each followed by its rules. The first is the local-city
 * tab, with its shops, goods, orders and group deals; then the points pages; then the countryside
 * page, with its almanac, links and articles. Screens are reached by tapping shown text the way a
 * finger would. find searches the visible view tree for an exact text, and tap climbs to the
 * nearest clickable ancestor, clicks it and lets the replies arrive through pass. open takes the
 * activity the last click started and waits again, so its first load has finished. Checks combine
 * what the screen shows with assertSent on the request bodies.
 */
package com.dorrivik.yqb.jobs;

import static com.dorrivik.yqb.jobs.MeTest.pass;
import static com.dorrivik.yqb.jobs.ShoppingTest.assertSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTabHost;

import com.contrarywind.view.WheelView;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.jfdh.BankDetailFra;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/** Jobs 17 (local city), 18 (points exchange) and 19 (countryside), each followed by its rules. */
public class CityTest extends AppTest {

    /**
     * Searches depth-first and skips any view that is not VISIBLE, together with everything under
     * it. It returns the first TextView whose text equals the string exactly, or null when none
     * does. contentEquals compares against the CharSequence, so styled text matches too.
     */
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
        // Climbs from the label to the first clickable ancestor, so tapping a label inside a row
        // clicks the whole row. A text that is not shown leaves v null, and the loop then fails
        // the test with a NullPointerException.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // pass gives the app 3 s of looper time, so the click's requests are answered before the
        // caller checks.
        pass();
    }

    private static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    /**
     * Takes the activity the previous click started, then waits so that its first load has
     * finished.
     */
    private static <T extends Activity> T open(Activity from) {
        T a = next(from);
        pass();
        return a;
    }

    private static boolean shows(Activity a, String text) {
        return visibleTexts(a).contains(text);
    }

    /**
     * The title bar of the host activity; tests read it to tell which page opened.
     */
    private static String title(Activity host) {
        return ((TextView) host.findViewById(R.id.titleTv)).getText().toString();
    }

    /**
     * The latest dialog shown. The order and picker flows each open a new dialog after a click, so
     * it is read right after that click.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Start -> local city tab -> its first shop. */
    private static Activity localShop() {
        // Signs in before the start so that requests carry uid 10001.
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "shop");
        pass();
        tap(main, "老街面馆");
        return open(main);
    }

    // ---- job 17: local city ----

    @Test
    public void job17_cityTabListsTheShopsOfThePickedCityAndCategory() {
        signIn("10001");
        MainActivity main = startApp();
        View root = tab(main, "shop").getView();
        pass();
        // 距离我1.2km is the distance label of the first listed shop.
        assertTrue(shows(main, "老街面馆") && shows(main, "距离我1.2km"));
        root.findViewById(R.id.tvCity).performClick();
        // performItemClick at position 2 picks the third city in the list dialog, 上海市. The tab
        // then reloads tcShopList for that city.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        pass();
        assertEquals("上海市", ((TextView) root.findViewById(R.id.tvCity)).getText().toString());
        assertSent("tcShopList", "\"city\":\"上海市\"");
        // Only the category grid is searched, so the same text elsewhere on the tab is not tapped
        // instead.
        tap(root.findViewById(R.id.rvClassify), "休闲娱乐");
        Activity list = open(main);
        assertEquals("休闲娱乐", title(list));
        assertTrue(shows(list, "悠然茶馆"));
        // The category list keeps the city picked on the tab and sends 32, the id of 休闲娱乐.
        assertSent("tcShopList", "\"cateId\":\"32\"", "\"city\":\"上海市\"");
        String[][] sorts = {{"最新", "1"}, {"销量", "5"}, {"价格", "3"}}; // each sort reloads the list
        for (String[] sort : sorts) {
            tap(list, sort[0]);
            // sort goes out as an unquoted number: 最新 gives 1, 销量 5 and 价格 3.
            assertSent("tcShopList", "\"sort\":" + sort[1]);
        }
    }

    @Test
    public void localShopAndGoodsShowDetailsAndAreCollected() {
        Activity shop = localShop();
        assertTrue(shows(shop, "营业时间：09:00-21:00") && shows(shop, "杭州市上城区河坊街8号"));
        // ivIsSc collects the shop, and the collect request is sent with type 1.
        shop.findViewById(R.id.ivIsSc).performClick();
        pass();
        assertSent("tcShopSc", "\"type\":\"1\"");
        // Tapping the 面食 category reloads the shop's goods with cateId 61.
        tap(shop, "面食");
        assertSent("tcShopGoodsList", "\"cateId\":\"61\"");
        tap(shop, "招牌牛肉面");
        Activity goods = open(shop);
        assertTrue(shows(goods, "原价:￥32.00") && shows(goods, "库存 3"));
        // flPj switches to the reviews, and the shop's replies show among them.
        goods.findViewById(R.id.flPj).performClick();
        pass();
        assertTrue(shows(goods, "汤头很鲜") && shows(goods, "商家回复：谢谢惠顾"));
        goods.findViewById(R.id.llSc).performClick();
        pass();
        assertSent("tcShopGoodsSc", "\"type\":\"1\"");
    }

    @Test
    public void localOrderKeepsToStockNeedsANameAndStaysUnpaid() {
        Activity shop = localShop();
        tap(shop, "招牌牛肉面");
        Activity goods = open(shop);
        // Buying first shows a notice with the validity date. Its button then opens the quantity
        // dialog.
        goods.findViewById(R.id.tvBuy).performClick();
        pass();
        Dialog notice = dialog();
        assertEquals("购买的产品有效期为2030-12-31", ((TextView) notice.findViewById(R.id.tvContent)).getText().toString());
        notice.findViewById(R.id.tvButton).performClick();
        pass();
        Dialog sku = dialog();
        // The stock shown is 3, so the count stops at 3 and the extra tap is refused with 库存不足.
        for (int i = 0; i < 3; i++) {
            sku.findViewById(R.id.ivAdd).performClick();
        }
        assertEquals("3", ((TextView) sku.findViewById(R.id.tvNum)).getText().toString());
        assertEquals("库存不足", lastToast());
        // One reduce brings the count back to 2, which the order then sends as count 2.
        sku.findViewById(R.id.ivReduce).performClick();
        sku.findViewById(R.id.tvBottom).performClick();
        pass();
        Activity confirm = open(goods);
        // 28.00 x 2 = 56.00, less the 5 coupon, plus the 10 deposit.
        assertTrue(shows(confirm, "56.00") && shows(confirm, "-5") && shows(confirm, "61.00"));
        confirm.findViewById(R.id.tvSubmit).performClick();
        // An empty name puts an error on the field and sends no tcAddOrder.
        assertEquals("请输入姓名", ((EditText) confirm.findViewById(R.id.etName)).getError().toString());
        assertNull(server.lastBody("tcAddOrder"));
        ((EditText) confirm.findViewById(R.id.etName)).setText("小鱼");
        ((EditText) confirm.findViewById(R.id.etPhone)).setText("13800000001");
        ((EditText) confirm.findViewById(R.id.etCardNo)).setText("330106199001011234");
        ((EditText) confirm.findViewById(R.id.etBeizhu)).setText("中午到");
        confirm.findViewById(R.id.tvSubmit).performClick();
        pass();
        // The order carries count 2 and coupon 401, the one chosen on the confirm screen.
        assertSent("tcAddOrder", "\"count\":2", "\"couponId\":\"401\"");
        Activity pay = open(confirm);
        // llBalance is hidden on this payment screen, so only the third-party choices are offered.
        assertEquals(View.GONE, pay.findViewById(R.id.llBalance).getVisibility());
        pay.findViewById(R.id.cb_Alipay).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        pass();
        // Two passes give 6 s of app time, enough for the tcOrderPay reply and the payment result
        // after it.
        pass();
        assertSent("tcOrderPay", "\"orderId\":\"T9001\"");
        // Alipay cannot complete in the test environment, so the screen reports 支付失败！ and opens
        // nothing further.
        assertEquals("支付失败！", lastToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void groupDealIsCollectedAndPaidOverWeChat() {
        signIn("10001");
        MainActivity main = startApp();
        // tvFfjq on the city tab opens the list of group deals.
        Activity groups = tapTo(main, tab(main, "shop").getView().findViewById(R.id.tvFfjq));
        pass();
        tap(groups, "杭州美食群");
        Activity group = open(groups);
        assertTrue(shows(group, "¥9.90") && shows(group, "已售45"));
        // 收藏 is tapped by its text; once collected, the label turns to 已收藏.
        tap(group, "收藏");
        assertTrue(shows(group, "已收藏"));
        group.findViewById(R.id.tvBuy).performClick();
        Activity pay = open(group);
        pay.findViewById(R.id.cb_WeChat).performClick();
        pay.findViewById(R.id.tvPay).performClick();
        pass();
        // tcBuyGroup carries group id 971 and type 2, with WeChat chosen.
        assertSent("tcBuyGroup", "\"groupId\":\"971\"", "\"type\":\"2\"");
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    // ---- job 18: points exchange ----

    @Test
    public void job18_myPointsAsksForTheUsersLog() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        pass();
        // 我的积分 is tapped by its text on the Me tab.
        tap(main, "我的积分");
        Activity points = open(main);
        assertEquals("我的积分", title(points));
        // The page shows the balance 1200 and rows of the log, both an earning (签到奖励) and a
        // spending of -500.
        assertTrue(shows(points, "1200") && shows(points, "签到奖励") && shows(points, "-500"));
        assertSent("pointLog", "\"uid\":\"10001\"");
    }

    /** The bank page (no menu opens it) → an exchange's detail → its form, submitted. */
    @Test
    public void exchangeDetailAsksForTheUserAndItsFormIsSubmitted() {
        signIn("10001");
        MainActivity main = startApp();
        Bundle bundle = new Bundle();
        bundle.putString("bankId", "8");
        // ActivitySwitcher.startFragment hosts BankDetailFra in a new activity, with bankId 8 in
        // its arguments; open then picks that activity up.
        ActivitySwitcher.startFragment(main, BankDetailFra.class, bundle);
        Activity bank = open(main);
        tap(bank, "工行积分兑换");
        Activity detail = open(bank);
        // Opening the detail requests category with the user's uid.
        assertSent("category", "\"uid\":\"10001\"");
        detail.findViewById(R.id.tvBd).performClick();
        Activity form = open(detail);
        assertTrue(shows(form, "工行积分兑换") && shows(form, "10000积分"));
        // With the count field empty, the form refuses to submit.
        form.findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入兑换份数", lastToast());
        ((EditText) form.findViewById(R.id.etNum)).setText("2");
        ((EditText) form.findViewById(R.id.etCode)).setText("ICBC8866");
        form.findViewById(R.id.tvSubmit).performClick();
        pass();
        // The body holds cat_id 81 from the detail, the product shown on the form, and the typed
        // count and code.
        assertSent("submit", "\"cat_id\":\"81\"", "\"product\":\"10000积分\"", "\"num\":\"2\"", "\"exchangeCode\":\"ICBC8866\"");
        assertEquals("报单已提交", lastToast());
        assertTrue(form.isFinishing());
    }

    // ---- job 19: countryside ----

    private static Activity countryside(MainActivity main) {
        // Switches to the home tab first, because 乡村振兴 is tapped on it.
        tab(main, "home");
        tap(main, "乡村振兴");
        return open(main);
    }

    /** Sets the wheel of the picker dialog to the item (years run from this one down) and confirms. */
    private static void pick(int item) {
        // The wheel is reached from the 确定 label: two parents up, then the second child.
        // setCurrentItem moves it directly, without a fling.
        View root = dialog().getWindow().getDecorView();
        ((WheelView) ((ViewGroup) find(root, "确定").getParent().getParent()).getChildAt(1)).setCurrentItem(item);
        tap(root, "确定");
    }

    /** 2024-02-10 is the Spring Festival of 甲辰 (dragon). */
    @Test
    public void job19_countrysideAlmanacShowsThePickedDate() {
        Activity country = countryside(startApp());
        country.findViewById(R.id.llWannian).performClick();
        Activity almanac = open(country);
        almanac.findViewById(R.id.llNian).performClick();
        // Item 0 is the current year, so the item for 2024 is the current year minus 2024.
        pick(Calendar.getInstance().get(Calendar.YEAR) - 2024);
        almanac.findViewById(R.id.llYue).performClick();
        // Month item 1 gives February, as the sent date 2024-2-10 shows.
        pick(1);
        // Tapping the day 10 sends calendarQuery, and its body ends with the date without zero
        // padding.
        tap(almanac, "10");
        assertTrue(server.lastBody("calendarQuery").endsWith("\"2024-2-10\"}"));
        assertTrue(shows(almanac, "正月初一") && shows(almanac, "甲辰年 龙") && shows(almanac, "10 日"));
    }

    @Test
    public void countrysideTileAfterAFailedLoadOpensNothing() {
        String old = Url.countryHome;
        Url.countryHome = "http://127.0.0.1:1/api/countryHome"; // nothing listens there: the load fails
        try {
            Activity country = countryside(startApp());
            // The same tile that opens 党建 in the next test starts nothing once the home load has
            // failed.
            country.findViewById(R.id.imDj).performClick();
            assertNull(shadowOf(country).getNextStartedActivity());
        } finally {
            Url.countryHome = old;
        }
    }

    @Test
    public void countrysideOpensLinksSolarTermsArticlesAndTheShopTab() {
        MainActivity main = startApp();
        Activity country = countryside(main);
        // imDj opens a web page titled 党建, with the link from the home reply in its url argument.
        country.findViewById(R.id.imDj).performClick();
        Activity web = open(country);
        assertEquals("党建", title(web));
        assertEquals("http://127.0.0.1/display/link?id=c1", screen(web).getArguments().getString("url"));
        // The solar-term list and the article lists pass an article's HTML rather than a link,
        // under the same url argument.
        country.findViewById(R.id.llJieqi).performClick();
        Activity terms = open(country);
        tap(terms, "惊蛰");
        assertEquals("<p>惊蛰到，春雷响</p>", screen(open(terms)).getArguments().getString("url"));
        country.findViewById(R.id.llRencai).performClick();
        Activity talent = open(country);
        assertEquals("人才培教", title(talent));
        // The talent list requests articles of type 1.
        assertSent("countryArticleList", "\"type\":\"1\"");
        tap(talent, "返乡创业补贴申请指南");
        assertEquals("<p>申请条件</p>", screen(open(talent)).getArguments().getString("url"));
        // rlShop switches MainActivity to the shop tab and finishes the countryside screen.
        country.findViewById(R.id.rlShop).performClick();
        assertEquals("shop", ((FragmentTabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());
        assertTrue(country.isFinishing());
    }
}
