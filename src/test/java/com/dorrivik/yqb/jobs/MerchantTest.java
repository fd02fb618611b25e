/*
 * Drives the maker hall and merchant screens under Robolectric as a signed-in user, then checks
 * toasts, shown text and the request bodies recorded by the shared test server. Most tests enter
 * through hall(), which opens the hall from the Me tab, and then card(), which scrolls the grid
 * and opens one card. The helpers pick() and answer() wait for asynchronous work, such as a photo
 * upload or the Alipay reply, by polling until a change appears. Each Alipay payment is expected
 * to end with the failure toast, so the tests check what was sent before payment.
 * anchorRenewsAYearUnpaid swaps the static Url.userInfo and restores it in finally, so later tests
 * see the default answer again.
 */
package com.dorrivik.yqb.jobs;

import static com.dorrivik.yqb.jobs.ShoppingTest.assertSent;
import static com.dorrivik.yqb.jobs.MeTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.http.Url;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 16: the maker hall (创客厅) and merchant tools from the Me tab, signed in; then its rules. Alipay answers unpaid. */
public class MerchantTest extends AppTest {

    /**
     * card() takes a title's index in this list as the grid position to scroll to, so the order
     * here must match the order of the hall's cards.
     */
    private static final List<String> CARDS = Arrays.asList("创业馆", "推广馆", "数据创客", "商家入驻", "店铺管理", "软件使用用户", "共创中心");

    /**
     * Opens the hall from a fresh Me tab and checks that the first four card titles are shown
     * before handing the hall to the caller.
     */
    private static Activity hall() {
        Activity hall = go(mine(), R.id.tvCkt);
        see(hall, "创业馆", "推广馆", "数据创客", "商家入驻");
        return hall;
    }

    /** Scrolls the hall's grid to the plan's card, as a finger does, and opens it. */
    private static Activity card(Activity hall, String title) {
        ((RecyclerView) hall.findViewById(R.id.ryAuth)).scrollToPosition(CARDS.indexOf(title));
        // Once the card has been scrolled into place, go opens it by its title text.
        return go(hall, title);
    }

    /** Taps the view and hands back a photo as the picture selector does; waits for its upload. */
    private static void pick(Activity host, int id) throws Exception {
        Thread.sleep(850); // the selector drops a tap within 0.8 s (real time) of the last one
        host.findViewById(id).performClick();
        // A small temporary .jpg is written to disk so that the returned media points at a real
        // file the app can upload.
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia m = new LocalMedia();
        // The crop path and the real path name the same file, so whichever one the app reads, it
        // uploads this file.
        m.setCutPath(f.getPath());
        m.setRealPath(f.getPath());
        m.setMimeType("image/jpeg");
        // Takes the picker's launch off the started-activity queue, so a later
        // getNextStartedActivity on this host sees only what starts after it.
        shadowOf(host).getNextStartedActivity();
        // Counts the uploadFile requests before the result is handed back, so the loop below can
        // tell when this photo's upload has gone out.
        long sent = uploads();
        // Delivers a RESULT_OK holding the one LocalMedia, as the picker would, to the request the
        // tap started.
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        // Steps at most 50 times until the count of uploads changes. If no upload comes, the loop
        // ends without failing, and the caller's later asserts report it.
        for (int i = 0; i < 50 && uploads() == sent; i++) {
            step();
        }
        pass(); // the reply fills the side tapped last: let it come before the next tap
    }

    /**
     * Counts the recorded requests whose path, element 0 of each record, ends with uploadFile.
     */
    private static long uploads() {
        return server.requests().stream().filter(r -> r[0].endsWith("uploadFile")).count();
    }

    /** Taps and returns the app's message once one comes (Alipay's SDK answers on its own thread). */
    private static String answer(View v) {
        // Clears earlier toasts, so a non-null lastToast() can only come from this tap.
        ShadowToast.reset();
        v.performClick();
        // Polls at most ten pass() rounds. If no toast appears, null is returned and the caller's
        // assertEquals reports it.
        for (int i = 0; i < 10 && lastToast() == null; i++) {
            pass();
        }
        return lastToast();
    }

    private static String alipay(Activity pay) {
        // Chooses Alipay as the pay method; then submitting starts the payment, and its toast is
        // returned.
        pay.findViewById(R.id.llAlipay).performClick();
        return answer(pay.findViewById(R.id.tvSubmit));
    }

    private static View dialog(FragmentManager fm) {
        // The most recently added fragment is taken as the open dialog, so callers open it just
        // before and call pass() to let it attach. An empty manager makes get(-1) throw.
        List<Fragment> f = fm.getFragments();
        return f.get(f.size() - 1).getView();
    }

    /** A first application's pay screen shows the price of the duration chosen. */
    private static Activity payAt(Activity apply, String price) {
        // Submitting opens the pay screen. Its price label must equal the given text exactly, for
        // example "699.00" for the year card.
        Activity pay = go(apply, R.id.tvSubmit);
        assertEquals(price, ((TextView) pay.findViewById(R.id.tvPrice)).getText().toString());
        return pay;
    }

    private static void fillPerson(Activity a) {
        // Each form that uses this helper has etName and etPhone fields, which receive the same
        // name and mobile number.
        type(a, R.id.etName, "王小鱼");
        type(a, R.id.etPhone, "13800000001");
    }

    @Test
    public void job16_shopAdminPaysAYearOfDepositUnpaid() {
        // The shop admin screen shows the shop's stats. Its deposit screen's year card leads to a
        // pay screen showing 2000, and the order sent must carry itemId 302.
        Activity admin = card(hall(), "店铺管理");
        see(admin, "明前茶舍", "好评率 96%", "粉丝数 1200", "888.00", "¥2000.00", "已认证");
        Activity deposit = go(admin, R.id.llBaozheng);
        find(deposit, "年卡").performClick();
        Activity pay = go(deposit, R.id.tvSubmit);
        see(pay, "2000");
        assertEquals("支付失败！", alipay(pay));
        assertSent("addAuthOrder", "\"itemId\":\"302\"");
    }

    @Test
    public void makerPlanNeedsNameIdPhotosAndTermsAndTenInvitesIfFree() throws Exception {
        Activity apply = card(hall(), "创业馆");
        see(apply, "申请创业", "月卡", "99.00", "年卡");
        // Submit checks the fields in a fixed order: name, then the ID front photo, then the
        // terms. Each tap returns only the first rule that fails.
        assertEquals("请输入姓名", tap(apply, R.id.tvSubmit));
        fillPerson(apply);
        assertEquals("请上传身份证人像面", tap(apply, R.id.tvSubmit));
        pick(apply, R.id.rlZheng);
        pick(apply, R.id.rlFan);
        assertEquals("请阅读并同意《亿齐播创业服务条款》", tap(apply, R.id.tvSubmit));
        apply.findViewById(R.id.cbAgree).performClick();
        // Choosing the free plan shows the invite progress 3/10 and keeps submit disabled until
        // ten invites are reached.
        apply.findViewById(R.id.cbMianfei).performClick();
        see(apply, "邀请好友注册", "3/10");
        assertFalse("free plan needs 10 invites", apply.findViewById(R.id.tvSubmit).isEnabled());
        // Switching back to the paid plan and choosing the year card prices the application at
        // 699.00.
        apply.findViewById(R.id.cbFufei).performClick();
        find(apply, "年卡").performClick();
        assertEquals("支付失败！", alipay(payAt(apply, "699.00")));
        String sent = body("makerApply");
        // The body must hold both uploaded ID photo URLs joined by '|' in cardImages. The regex
        // requires the first URL to end in an /upload/<digits>-photo file name.
        assertTrue(sent, sent.contains("\"feeType\":\"1\"") && sent.contains("\"category\":\"2\"")
                && sent.contains("\"payType\":\"1\"") && sent.matches(".*cardImages\":\"http[^|]+/upload/\\d+-photo.*\\|http.*"));
    }

    @Test
    public void paidMakerPlanShowsItsEndAndRenews() {
        Activity hall = hall();
        // The 推广馆 card opens a plan that is already paid, so it shows an end date and a renew
        // button.
        Activity paid = card(hall, "推广馆");
        see(paid, "2025-12-31", "续费");
        assertEquals("支付失败！", alipay(go(paid, R.id.tvXufei)));
        assertSent("makerRenew", "\"type\":\"2\"", "\"category\":\"1\"");
    }

    @Test
    public void partnerPlanSendsOnePhotoPerSideThenShowsItsCentre() throws Exception {
        Activity hall = hall();
        // This partner application repeats the maker form's steps but is sent as addPartner, with
        // one field for each ID side.
        Activity apply = card(hall, "软件使用用户");
        fillPerson(apply);
        pick(apply, R.id.rlZheng);
        pick(apply, R.id.rlFan);
        apply.findViewById(R.id.cbAgree).performClick();
        apply.findViewById(R.id.cbFufei).performClick();
        find(apply, "年卡").performClick();
        assertEquals("支付失败！", alipay(payAt(apply, "699.00")));
        String sent = body("addPartner");
        // Pulls the card1 and card2 values out of the body. Each pick() uploads its own temporary
        // file, so two different URLs show that one photo went to each side.
        String c1 = sent.replaceAll(".*\"card1\":\"([^\"]*)\".*", "$1"), c2 = sent.replaceAll(".*\"card2\":\"([^\"]*)\".*", "$1");
        assertTrue(sent, c1.contains("photo") && c2.contains("photo") && !c1.equals(c2));
        // The hall opened before the application is reused to reach the partner centre.
        Activity partner = card(hall, "共创中心");
        see(partner, "到期时间：2025-12-31", "小鱼", "320.00", "2680.00");
        see(go(partner, R.id.riBottom), "明前龙井 250g", "紫砂茶壶");
        // The bottom view's product list must have been fetched with type 6.
        assertSent("productList", "\"type\":\"6\"");
    }

    @Test
    public void becomeShopNeedsLogoCategoryPlaceTypeAndTerms() throws Exception {
        Activity shop = card(hall(), "商家入驻");
        // The logo is checked before any other field.
        assertEquals("请设置你的店铺logo", tap(shop, R.id.tvSubmit));
        // Uploads the logo, both ID sides and the licence image one after another. pick() waits
        // for each upload, so each reply fills the view that was tapped.
        for (int id : new int[]{R.id.riLogo, R.id.rlZheng, R.id.rlFan, R.id.imYingye}) {
            pick(shop, id);
        }
        type(shop, R.id.etShopName, "小鱼茶铺");
        fillPerson(shop);
        assertEquals("请选择主营类目", tap(shop, R.id.tvSubmit));
        // The category list opens as a dialog. Clicking item 1 of its ListView must later show 茶具
        // and send categoryId 52.
        shop.findViewById(R.id.llLeimu).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 1, 1);
        assertEquals("请选择所在地区", tap(shop, R.id.tvSubmit));
        // The region screen takes free text. Confirming it returns to the shop form, which shows
        // province, city and district joined into one line.
        Activity place = go(shop, R.id.tvSite);
        type(place, R.id.etProvince, "浙江省");
        type(place, R.id.etCity, "杭州市");
        type(place, R.id.etDistrict, "西湖区");
        type(place, R.id.etAddress, "文三路100号");
        place.findViewById(R.id.tvConfirm).performClick();
        see(shop, "茶具", "浙江省杭州市西湖区", "文三路100号");
        shop.findViewById(R.id.llType).performClick();
        pass();
        // The shop type picker is a fragment dialog. It is found as the last fragment once pass()
        // has let it attach.
        View types = dialog(((FragmentActivity) shop).getSupportFragmentManager());
        find(types, "实力商家").performClick();
        types.findViewById(R.id.tvConfirm).performClick();
        // The terms are checked last, after every other field has been filled.
        assertEquals("请阅读并同意《星河优选商家入驻服务条款》", tap(shop, R.id.tvSubmit));
        shop.findViewById(R.id.cbAgree).performClick();
        Activity pay = go(shop, R.id.tvSubmit);
        see(pay, "¥999.00");
        assertEquals("支付失败！", alipay(pay));
        // The body must carry the chosen category, the type, the region, the title and a licence
        // URL starting with http.
        assertSent("addShop", "\"categoryId\":\"52\"", "\"type\":\"2\"", "\"province\":\"浙江省\"", "\"title\":\"小鱼茶铺\"", "\"license\":\"http");
    }

    @Test
    public void depositNeedsAnAmountAndItsRefundABankAccount() {
        Activity deposit = go(card(hall(), "店铺管理"), R.id.llBaozheng);
        see(deposit, "2000.00", "月卡", "1000");
        // Submitting before an amount is chosen is refused.
        assertEquals("请选择缴纳金额", tap(deposit, R.id.tvSubmit));
        // The records screen lists the deposit already paid.
        see(go(deposit, R.id.tvJilu), "缴纳保证金", "¥2000.00");
        deposit.findViewById(R.id.tvTuihuan).performClick();
        pass();
        // The refund form is a fragment dialog over the deposit screen.
        View refund = dialog(((FragmentActivity) deposit).getSupportFragmentManager());
        refund.findViewById(R.id.btSubmit).performClick();
        // The toast is read straight after the click with no pass(), so an empty form is rejected
        // during the click itself, starting with the holder's name.
        assertEquals("请输入开户人姓名", lastToast());
        ((TextView) refund.findViewById(R.id.etName)).setText("王小鱼");
        ((TextView) refund.findViewById(R.id.etBankCode)).setText("6222020200001234");
        ((TextView) refund.findViewById(R.id.etBankName)).setText("工商银行");
        refund.findViewById(R.id.btSubmit).performClick();
        // Lets the refund request go out before its recorded body is checked.
        pass();
        assertSent("refundDeposit", "\"card\":\"6222020200001234\"", "\"bank\":\"工商银行\"");
    }

    @Test
    public void promotionNeedsAnImageAndADuration() throws Exception {
        Activity promote = go(card(hall(), "店铺管理"), R.id.riTuiguang);
        // The price list behind the title bar's right button shows the 7-day home promotion price.
        see(go(promote, R.id.right), "首页推广7天", "¥199.00");
        Activity pay = go(promote, R.id.tvAuth);
        // The image is checked before the duration.
        assertEquals("请上传图片或视频", tap(pay, R.id.tvSubmit));
        pick(pay, R.id.imImage);
        assertEquals("请选择时长", tap(pay, R.id.tvSubmit));
        // Choosing the option shown as 599 must send itemId 342 along with the uploaded image URL.
        find(pay, "599").performClick();
        assertEquals("支付失败！", alipay(pay));
        assertSent("addAuthOrder", "\"itemId\":\"342\"", "\"image\":\"http");
    }

    @Test
    public void anchorApplicationNeedsNameAndBothIdPhotos() throws Exception {
        // The anchor application is reached straight from the Me tab by its text, not through the
        // hall.
        Activity zb = go(mine(), "主播入驻");
        see(zb, "¥99.00");
        assertEquals("请输入姓名", tap(zb, R.id.tvSubmit));
        fillPerson(zb);
        pick(zb, R.id.ivZheng);
        // A front photo alone is not enough; the back photo is required next.
        assertEquals("请上传身份证反面照", tap(zb, R.id.tvSubmit));
        pick(zb, R.id.ivFan);
        zb.findViewById(R.id.cbAgree).performClick();
        zb.findViewById(R.id.tvSubmit).performClick();
        pass();
        // Submitting opens a confirm dialog in the child fragment manager of screen(zb). Its
        // confirm button starts Alipay, and answer() waits for the toast.
        assertEquals("支付失败！", answer(dialog(screen(zb).getChildFragmentManager()).findViewById(R.id.tvConfirm)));
        assertSent("addAnchor", "\"payType\":\"1\"", "\"card2\":\"http");
    }

    @Test
    public void anchorRenewsAYearUnpaid() throws Exception {
        // Serves the anchorUserInfo answer for userInfo, so the same entry shows a renewal with
        // month and year cards. answerFrom returns the old URL, which finally puts back.
        String old = ShoppingTest.answerFrom("userInfo", "anchorUserInfo");
        try {
            Activity renew = go(mine(), "主播入驻");
            see(renew, "月卡", "99.00", "年卡");
            find(renew, "年卡").performClick();
            assertEquals("支付失败！", alipay(renew));
            assertSent("makerRenew", "\"type\":\"8\"", "\"category\":\"2\"", "\"payType\":\"1\"");
        } finally {
            Url.userInfo = old;
        }
    }
}
