/*
 * Covers placing and paying orders (job 7) and the My orders screens (job 8) under Robolectric, on
 * a tall w400dp-h1600dp screen. The helpers sign in user 10001 and start MainActivity, and the
 * tests move between activities with tapTo. returnTo plays the system's part when a screen
 * finishes with a result. Checks read toasts, shown text and the request bodies the shared test
 * server records. Tests that point a static Url field at a failing address or another canned
 * answer restore the old value in finally, since later tests share it.
 */
package com.dorrivik.yqb.jobs;

import static com.dorrivik.yqb.jobs.ShoppingTest.answerFrom;
import static com.dorrivik.yqb.jobs.ShoppingTest.assertSent;
import static com.dorrivik.yqb.jobs.ShoppingTest.assertShows;
import static com.dorrivik.yqb.jobs.ShoppingTest.click;
import static com.dorrivik.yqb.jobs.ShoppingTest.goodsDetail;
import static com.dorrivik.yqb.jobs.ShoppingTest.later;
import static com.dorrivik.yqb.jobs.ShoppingTest.menu;
import static com.dorrivik.yqb.jobs.ShoppingTest.row;
import static com.dorrivik.yqb.jobs.ShoppingTest.spec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.FrgHostAct;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.order.UserBdOrderFra;
import com.dorrivik.yqb.ui.fragment.order.UserScOrderFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


/** Jobs 7 (order and pay) and 8 (my orders), each followed by its rules. */
@Config(qualifiers = "w400dp-h1600dp")
public class OrderTest extends AppTest {

    /** The callee finished with a result: the system hands it to the caller. */
    private static void returnTo(Activity caller, Activity callee) {
        // Only a finishing callee has a result to hand over. Without this check, the caller could
        // receive a result the app never set.
        assertTrue(callee.isFinishing());
        // Passes the callee's own intent as the request, together with the result code and data
        // the callee set.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        settle();
    }

    /** The current list page of the order tabs (mall or local life) in My orders. */
    private static View page(Activity orders, Class<? extends Fragment> tabs) {
        // Looks for the tabs fragment of the given class among the activity's fragments. The
        // current page's fragment comes from the pager adapter at the selected item.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (tabs.isInstance(f)) {
                ViewPager vp = f.getView().findViewById(R.id.viewPager);
                return ((MFragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem()).getView();
            }
        }
        // Fails the test when no fragment of that class is attached.
        throw new AssertionError(tabs + " not shown");
    }

    /**
     * Opens My orders from the Me tab through the given shortcut, for example tvAllOrder for mall
     * orders or tvAllOrderBd for local-life orders.
     */
    private static Activity myOrders(int menuId) {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        Activity orders = tapTo(main, main.findViewById(menuId));
        // Runs later() before returning, so callers look up rows only after it.
        later();
        return orders;
    }

    private static View order(Activity orders, int i) {
        // Row i of the mall list's current page.
        return row(page(orders, UserScOrderFra.class), R.id.xRecyclerView, i);
    }

    /**
     * Selects every cart item and goes on to the confirm screen.
     */
    private static Activity confirmAllOfCart() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "tg");
        click(main, R.id.llSelectAll);
        return tapTo(main, main.findViewById(R.id.tvGoPay));
    }

    /**
     * Opens a goods detail, picks spec 0 in the common-buy menu, and taps the menu's bottom button
     * to reach the confirm screen.
     */
    private static Activity buyNow() {
        signIn("10001");
        Activity detail = goodsDetail();
        click(detail, R.id.tvBuyCommon);
        spec(menu(detail), 0);
        return tapTo(detail, menu(detail).findViewById(R.id.tvBottom));
    }

    /** A finger taps the rating bar at its right end (full stars). */
    private static void rateFull(View bar) {
        // Down and up at the same x, 50 ms apart. Using x = width - 1 keeps the touch inside the
        // bar at its far right end, which gives the top rating.
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() - 1;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** Taps the photo grid's add cell, allows the permissions, and picks one photo in the picker. */
    private static void addPhoto(Activity host, GridView grid) throws Exception {
        // The add cell is always the grid's last child.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ivImage).performClick();
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The permissions are granted to the application before the callback, so any check made
        // while handling the callback also finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        host.onRequestPermissionsResult(1003, perms, new int[perms.length]); // all PERMISSION_GRANTED (0)
        // VideoTest.pickPhoto then returns one photo to the host, as the picker would.
        VideoTest.pickPhoto(host);
    }

    // ---- job 7: confirm and pay ----

    @Test
    public void job07_cartOrderIsSubmittedAndPaidFromBalance() {
        Activity confirm = confirmAllOfCart();
        // goods 297.90, freight by weight: 明前茶舍 8 + 5, 竹语手作 6 + 3 for the second kilo
        assertShows(confirm, "浙江省杭州市西湖区文三路100号", "小鱼", "共4件", "319.9");
        Activity pay = tapTo(confirm, confirm.findViewById(R.id.tvSubmit));
        // The body holds one cartIds array per shop: two cart ids for one shop and one for the
        // other.
        assertSent("submitCart", "\"addressId\":\"701\"", "\"cartIds\":[\"1001\",\"1002\"]", "\"cartIds\":[\"1003\"]");
        assertShows(pay, "295.00", "余额支付(¥500.00)");
        click(pay, R.id.tvPay);
        assertEquals("请选择支付方式！", lastToast());
        CheckBox balance = pay.findViewById(R.id.cb_Balance);
        // Checking and then unchecking balance must leave no method chosen, so paying gives the
        // same toast again.
        balance.setChecked(true);
        balance.setChecked(false);
        click(pay, R.id.tvPay);
        assertEquals("请选择支付方式！", lastToast());
        balance.setChecked(true);
        // With balance checked, paying sends type 0 and opens the done screen.
        Activity done = tapTo(pay, pay.findViewById(R.id.tvPay));
        assertSent("orderPay", "\"orderId\":\"9002\"", "\"type\":\"0\"");
        assertEquals("支付成功！", lastToast());
        // The done screen's confirm button leads to My orders, with the new unpaid order listed.
        Activity orders = tapTo(done, done.findViewById(R.id.tvConfirm));
        later();
        assertShows(orders, "全部", "待付款", "明前茶舍");
    }

    @Test
    public void orderTakesACheckedOrPickedAddressAndOnlyAFittingCoupon() {
        Activity confirm = confirmAllOfCart();
        Activity addresses = tapTo(confirm, confirm.findViewById(R.id.llAddress));
        Activity editor = tapTo(addresses, addresses.findViewById(R.id.tvAdd));
        // Saving an empty form reports the receiver first.
        click(editor, R.id.tvSave);
        assertEquals("请输入收货人", lastToast());
        int[] fields = {R.id.etName, R.id.etPhone, R.id.etProvince, R.id.etCity, R.id.etDistrict, R.id.etContent};
        String[] values = {"小鱼", "12345", "浙江省", "杭州市", "西湖区", "文三路100号"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) editor.findViewById(fields[i])).setText(values[i]);
        }
        // A five-digit phone number fails the phone check, so nothing is saved. The list's
        // existing row 0 is then chosen instead.
        click(editor, R.id.tvSave);
        assertEquals("请输入正确的手机号", lastToast());
        // Tapping a listed address finishes the list with it as the result, which returnTo
        // delivers to the confirm screen.
        row(addresses, R.id.xRecyclerView, 0).performClick();
        returnTo(confirm, addresses);
        Activity coupons = tapTo(confirm, row(confirm, R.id.recyclerView, 0).findViewById(R.id.tvCoupon));
        later();
        // Coupon row 1 is refused with a toast and the picker stays open; row 0 fits and is taken.
        row(coupons, R.id.xRecyclerView, 1).performClick();
        assertEquals("该优惠券不符合满减条件", lastToast());
        row(coupons, R.id.xRecyclerView, 0).performClick();
        returnTo(confirm, coupons);
        // 309.9 is the earlier 319.9 less 10 for the chosen coupon.
        assertShows(confirm, "309.9");
        tapTo(confirm, confirm.findViewById(R.id.tvSubmit));
        // The address picked from the list is sent as 701, together with coupon 321.
        assertSent("submitCart", "\"addressId\":\"701\"", "\"couponId\":\"321\"", "\"type\":\"1\"");
    }

    @Test
    public void buyNowStaysOnConfirmWhenRefusedOrOffline() throws Exception {
        Activity confirm = buyNow();
        assertShows(confirm, "明前龙井 250g", "共1件", "176.0");
        // addOrder first gets a canned refusal and then an address where nothing answers. Each
        // time only a toast appears and the confirm screen stays.
        String old = answerFrom("addOrder", "refusedOrder");
        try {
            click(confirm, R.id.tvSubmit);
            assertEquals("库存不足，无法下单", lastToast());
            // The test relies on nothing listening on port 1 of the loopback address, so the
            // request fails with the network-error toast.
            Url.addOrder = "http://127.0.0.1:1/sideline/api/addOrder";
            click(confirm, R.id.tvSubmit);
            assertEquals("网络错误，请稍后重试", lastToast());
            // Neither failure may start another screen.
            assertNull(shadowOf(confirm).getNextStartedActivity());
        } finally {
            Url.addOrder = old;
        }
    }

    @Test
    public void buyNowPaidOverAlipayStaysUnpaid() {
        Activity confirm = buyNow();
        Activity pay = tapTo(confirm, confirm.findViewById(R.id.tvSubmit));
        assertSent("addOrder", "\"productId\":\"101\"", "\"skuIds\":[{\"skuId\":\"1011\",\"qty\":\"1\"}]", "\"addressId\":\"701\"");
        ((CheckBox) pay.findViewById(R.id.cb_Alipay)).setChecked(true);
        // The orderPay request with type 1 is recorded before Alipay's answer arrives.
        click(pay, R.id.tvPay);
        assertSent("orderPay", "\"orderId\":\"9001\"", "\"type\":\"1\"");
        // Alipay's PayTask runs on the app's own thread and hands its answer to the screen's handler.
        for (int i = 0; i < 100 && !"支付失败！".equals(lastToast()); i++) {
            settle();
        }
        assertEquals("支付失败！", lastToast());
        // A failed Alipay payment leaves the pay screen and starts nothing.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    // ---- job 8: my orders ----

    @Test
    public void job08_myOrdersCancelsAnUnpaidOrderWithAReason() {
        Activity orders = myOrders(R.id.tvAllOrder);
        assertShows(orders, "待付款", "去付款", "待收货", "确认收货", "¥176.00", "共计1件商品");
        // The unpaid order's left button opens the cancel-reason screen.
        Activity cancel = tapTo(orders, order(orders, 0).findViewById(R.id.tvLeft));
        assertShows(cancel, "不想要了", "地址填错了");
        // Confirming before a reason is chosen is refused.
        click(cancel, R.id.tvConfirm);
        assertEquals("请选择原因", lastToast());
        // The reason in row 0 is the one sent.
        row(cancel, R.id.recyclerView, 0).performClick();
        click(cancel, R.id.tvConfirm);
        assertSent("cancelOrder", "\"orderId\":\"9001\"", "\"reason\":\"不想要了\"");
    }

    /** Me's shortcuts open their tab (待付款 1 ... 待评价 4, 售后 on 退款售后 7); 待收货 asks for state 4. */
    @Test
    public void meShortcutsOpenTheirStateTab() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "mine");
        int[][] shortcuts = {{R.id.tvDfk, 1}, {R.id.tvDfh, 2}, {R.id.tvDsh, 3}, {R.id.tvDpj, 4}, {R.id.tvSh, 7}};
        for (int[] s : shortcuts) {
            FragmentActivity orders = tapTo(main, main.findViewById(s[0]));
            later();
            // get() fails the test if no UserScOrderFra is attached.
            Fragment tabs = orders.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof UserScOrderFra).findFirst().get();
            assertEquals(s[1], ((ViewPager) tabs.getView().findViewById(R.id.viewPager)).getCurrentItem());
        }
        // Passes when any recorded orderList request carries state 4, whichever shortcut caused
        // it.
        assertTrue(server.requests().stream().anyMatch(r -> r[0].endsWith("orderList") && r[1].contains("\"state\":\"4\"")));
    }

    @Test
    public void sentOrderShowsLogisticsAndConfirmsReceipt() {
        Activity orders = myOrders(R.id.tvAllOrder);
        // Order row 1 is the shipped order, and its left button opens the tracking screen.
        Activity track = tapTo(orders, order(orders, 1).findViewById(R.id.tvLeft));
        assertShows(track, "物流信息", "杭州转运中心已发出", "顺丰已揽收");
        assertSent("deliveryInfo", "\"expressNo\":\"SF1234567\"");
        // The right button asks in a dialog, whose own tvRight confirms receipt and sends
        // editOrder with type 3.
        click(order(orders, 1), R.id.tvRight);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRight).performClick();
        settle();
        assertSent("editOrder", "\"orderId\":\"9003\"", "\"type\":\"3\"");
    }

    @Test
    public void refundNeedsReasonAndDescriptionAndTakesAPhoto() throws Exception {
        Activity orders = myOrders(R.id.tvAllOrder);
        Activity detail = tapTo(orders, order(orders, 0).findViewById(R.id.ll_item));
        assertShows(detail, "待收货", "明前茶舍 >", "¥211.00", "-¥10", "退款", "退款详情");
        // Goods row 1 already has a refund, so its button opens that refund's detail.
        Activity refundDetail = tapTo(detail, row(detail, R.id.recyclerView, 1).findViewById(R.id.tvRefund));
        assertShows(refundDetail, "退款中", "质量问题", "杯口有裂纹");
        // a user who leaves the refund detail before its reply arrives: the late reply is dropped
        row(detail, R.id.recyclerView, 1).findViewById(R.id.tvRefund).performClick();
        // Takes a second detail screen through its whole lifecycle to destroy before settle() lets
        // its reply in. The reply then reaches a destroyed screen, and the test goes on only if
        // that does not crash.
        Robolectric.buildActivity(FrgHostAct.class, shadowOf(detail).getNextStartedActivity()).create().start().resume().pause().stop().destroy();
        settle();
        // Goods row 0 has no refund yet, so its button opens the refund form.
        Activity refund = tapTo(detail, row(detail, R.id.recyclerView, 0).findViewById(R.id.tvRefund));
        click(refund, R.id.submitTv);
        assertEquals("请选择退款原因", lastToast());
        Activity reasons = tapTo(refund, refund.findViewById(R.id.tvReason));
        // Reason row 1 is picked, and it is sent as 地址填错了.
        row(reasons, R.id.recyclerView, 1).performClick();
        click(reasons, R.id.tvConfirm);
        returnTo(refund, reasons);
        click(refund, R.id.submitTv);
        assertEquals("请输入详细描述", lastToast());
        ((EditText) refund.findViewById(R.id.etContent)).setText("茶叶受潮");
        addPhoto(refund, refund.findViewById(R.id.gvImage));
        click(refund, R.id.ivReduce); // one piece ordered: the quantity stays 1
        // a second pick adds to the first; the permissions are allowed by now, so the picker opens at once
        Thread.sleep(850); // the selector drops a tap within 0.8 s (real time) of the last one
        GridView grid = refund.findViewById(R.id.gvImage);
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ivImage).performClick();
        VideoTest.pickPhoto(refund);
        assertEquals(3, grid.getAdapter().getCount()); // two photos and the add cell
        click(refund, R.id.submitTv);
        assertSent("addOrderRefund", "\"itemId\":\"9101\"", "\"reason\":\"地址填错了\"", "\"content\":\"茶叶受潮\"", "/upload/", "\"qty\":1");
        // split with limit -1 keeps trailing empty parts, so the number of parts minus one counts
        // every "/upload/". Two photos give 3 parts, which is 2.
        assertEquals(2, server.lastBody("addOrderRefund").split("/upload/", -1).length - 1);
    }

    /**
     * Each goods needs stars; the second goods' photo, deleted, is gone from its row and from what is sent;
     * deleting the first goods' photo whose upload failed keeps the URL of its other, uploaded photo.
     */
    @Test
    public void evaluationNeedsStarsForEachGoodsAndDropsADeletedPhoto() throws Exception {
        Activity orders = myOrders(R.id.tvAllOrder);
        Activity evaluate = tapTo(orders, order(orders, 2).findViewById(R.id.tvRight));
        // Submitting with no stars on either goods is refused.
        click(evaluate, R.id.submitTv);
        assertEquals("请对商品进行评分", lastToast());
        rateFull(row(evaluate, R.id.recyclerView, 0).findViewById(R.id.star));
        rateFull(row(evaluate, R.id.recyclerView, 1).findViewById(R.id.star));
        // The old upload URL is kept so that finally restores it even if addPhoto throws.
        String old = Url.uploadFile;
        try {
            Url.uploadFile = "http://127.0.0.1:1/api/uploadFile"; // offline: this photo's upload fails
            addPhoto(evaluate, row(evaluate, R.id.recyclerView, 0).findViewById(R.id.gvImage));
        } finally {
            Url.uploadFile = old;
        }
        Thread.sleep(850); // the selector drops a tap within 0.8 s (real time) of the last one
        // A second photo for the first goods, uploaded this time.
        addPhoto(evaluate, row(evaluate, R.id.recyclerView, 0).findViewById(R.id.gvImage));
        ((GridView) row(evaluate, R.id.recyclerView, 0).findViewById(R.id.gvImage)).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        settle();
        // Waits out the selector's 0.8 s window again before the next tap.
        Thread.sleep(850);
        addPhoto(evaluate, row(evaluate, R.id.recyclerView, 1).findViewById(R.id.gvImage));
        ((GridView) row(evaluate, R.id.recyclerView, 1).findViewById(R.id.gvImage)).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        settle();
        // With its only photo deleted, the second goods' grid holds just the add cell.
        assertEquals(1, ((GridView) row(evaluate, R.id.recyclerView, 1).findViewById(R.id.gvImage)).getAdapter().getCount());
        click(evaluate, R.id.submitTv);
        // The body must carry full stars and the first goods' uploaded photo, and must end with
        // the second goods' empty imageList.
        assertSent("addOrderComment", "\"itemId\":\"9101\"", "\"productScore\":\"5\"", "/upload/", "\"imageList\":[]}]");
        // A successful submission finishes the evaluation screen.
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void localCityOrderOpensItsDetail() {
        Activity orders = myOrders(R.id.tvAllOrderBd);
        // Local-life orders sit in the UserBdOrderFra tabs, so page() is asked for that class.
        Activity detail = tapTo(orders, row(page(orders, UserBdOrderFra.class), R.id.xRecyclerView, 0).findViewById(R.id.ll_item));
        assertShows(detail, "待核销", "春茶体验券", "茶山小铺", "BD801", "查看核销码");
        // The detail screen is fetched by the order's id, 801.
        assertSent("bdOrderInfo", "\"id\":\"801\"");
    }
}
