/*
 * Robolectric tests that drive the shop home, goods detail, shop pages, cart and shop chat through
 * real taps, then check visible texts, toasts and the request bodies the test server recorded. The
 * static helpers at the top are shared: VideoTest imports click, later and assertShows from here.
 * Most checks read only the latest request to an endpoint, so each assertion must follow the step
 * that sent it. Tests that repoint a Url field restore it in a finally block, because those fields
 * are static and would otherwise affect later tests.
 */
package com.dorrivik.yqb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.AppTest;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.ConversationActivity;
import com.dorrivik.yqb.ui.activity.FrgHostAct;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.shopping.ClassifyGoodsFra;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Jobs 3 (shop home), 4 (goods detail), 5 (shop pages), 6 (cart) and 20 (chat), each followed by its rules. */
@Config(qualifiers = "w400dp-h1600dp")
public class ShoppingTest extends AppTest {

    /** Lets time pass (delayed refreshes, animations), then handles the replies. */
    static void later() {
        // Advances the main looper clock by two seconds so tasks posted with delays up to that
        // length run, and then lets settle handle the requests those tasks started.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle();
    }

    static void click(View root, int id) {
        // If the id is not under root, findViewById returns null and the call fails with a
        // NullPointerException. Settling afterwards means the click's requests and replies are
        // done before the caller asserts.
        root.findViewById(id).performClick();
        settle();
    }

    static void click(Activity a, int id) {
        // Searches from the decor view, so views outside the activity's content view, such as a
        // title bar, are found too.
        click(a.getWindow().getDecorView(), id);
    }

    static View row(View root, int listId, int i) {
        // getChildAt(i) is the i-th attached child, not adapter position i. Only rows the tall
        // test screen has laid out exist, and after scrolling the two numbers can differ.
        return ((RecyclerView) root.findViewById(listId)).getChildAt(i);
    }

    static View row(Activity a, int listId, int i) {
        return row(a.getWindow().getDecorView(), listId, i);
    }

    static void assertShows(Activity a, String... texts) {
        // containsAll ignores order and any extra texts. The failure message lists everything that
        // was shown.
        assertTrue(visibleTexts(a) + " lacks " + Arrays.toString(texts), visibleTexts(a).containsAll(Arrays.asList(texts)));
    }

    static void assertSent(String endpoint, String... parts) {
        // Only the latest body for the endpoint is checked, as raw substrings, so a part such as
        // "hot":"1" must match the JSON text exactly, including its spacing. A null body means the
        // endpoint was never requested.
        String body = server.lastBody(endpoint);
        assertNotNull(endpoint + " not requested", body);
        for (String p : parts) {
            assertTrue(body + " lacks " + p, body.contains(p));
        }
    }

    /** The bottom dialog (SKU, share) the screen shows under the tag "Menu". */
    static View menu(Activity a) {
        // Throws a NullPointerException when no fragment is tagged Menu. The cast also requires
        // the screen to be a FragmentActivity.
        return ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("Menu")).getView();
    }

    /** Points one of the app's Url settings at another data.json entry. */
    static String answerFrom(String urlField, String entry) throws Exception {
        // getField reaches only public fields. Example: answerFrom("productDetail",
        // "groupProductDetail") sets Url.productDetail to Url.IP +
        // "/sideline/api/groupProductDetail" and returns the previous URL, so the caller can
        // restore it in finally.
        String old = (String) Url.class.getField(urlField).get(null);
        Url.class.getField(urlField).set(null, Url.IP + "/sideline/api/" + entry);
        return old;
    }

    static Activity yanXuan() {
        MainActivity main = startApp();
        tab(main, "shop");
        // tvYx on the shop tab opens the shop home.
        return tapTo(main, main.findViewById(R.id.tvYx));
    }

    static Activity goodsDetail() {
        Activity yx = yanXuan();
        // Opens the goods of the first row on the shop home.
        return tapTo(yx, row(yx, R.id.recyclerView, 0));
    }

    /** Taps the i-th spec of the SKU dialog. */
    static void spec(View sku, int i) {
        ((ViewGroup) sku.findViewById(R.id.flowLayout1)).getChildAt(i).performClick();
    }

    // ---- job 3: shop home ----

    @Test
    public void job03_shopHomeShowsItsGoodsAndSearches() {
        Activity yx = yanXuan();
        assertShows(yx, "新茶季满100减10", "茶叶", "茶具", "明前龙井 250g", "紫砂茶壶");
        // The shop home's goods request is checked to be the hot list.
        assertSent("productList", "\"hot\":\"1\"");
        Activity search = tapTo(yx, yx.findViewById(R.id.flSearch));
        ((EditText) search.findViewById(R.id.etSearch)).setText("龙井");
        // later lets the delayed list refresh after the search finish before the results are read.
        click(search, R.id.tvSearch);
        later();
        assertShows(search, "明前龙井 250g", "紫砂茶壶");
        // The latest productList body is the search, so it must carry the typed keyword.
        assertSent("productList", "\"keywords\":\"龙井\"");
    }

    @Test
    public void searchWithNothingTypedIsRefused() {
        Activity yx = yanXuan();
        Activity search = tapTo(yx, yx.findViewById(R.id.flSearch));
        click(search, R.id.tvSearch);
        // With an empty field the search is refused with a toast.
        assertEquals("请输入搜索内容", lastToast());
    }

    /** Home tab search sends the shop type; a closed result screen no longer answers later searches. */
    @Test
    public void homeSearchSendsShopTypeAndAClosedResultStopsListening() {
        MainActivity main = startApp();
        View home = tab(main, "home").getView();
        home.findViewById(R.id.llSeach).performClick();
        // The result screen is built through a controller rather than tapTo, so the test can
        // destroy it later.
        ActivityController<FrgHostAct> closed = Robolectric.buildActivity(FrgHostAct.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        // Opening the search from the home tab sends shopType 1 to the endpoint matched by
        // "keywords".
        assertSent("keywords", "\"shopType\":\"1\"");
        ((EditText) closed.get().findViewById(R.id.etSearch)).setText("龙井");
        click(closed.get(), R.id.tvSearch);
        later();
        // The first result screen is destroyed after it has handled one search.
        closed.pause().stop().destroy();

        Activity search = tapTo(main, home.findViewById(R.id.llSeach));
        ((EditText) search.findViewById(R.id.etSearch)).setText("紫砂");
        click(search, R.id.tvSearch);
        later();
        // Counts productList requests before the next search. If it is N, the search must make the
        // count N + 1; N + 2 would mean the destroyed screen also answered.
        long before = server.requests().stream().filter(r -> r[0].endsWith("/productList")).count();
        ((EditText) search.findViewById(R.id.etSearch)).setText("龙井");
        click(search, R.id.tvSearch);
        later();
        assertEquals(before + 1, server.requests().stream().filter(r -> r[0].endsWith("/productList")).count());
        assertSent("productList", "\"keywords\":\"龙井\"", "\"shopType\":\"1\"");
    }

    @Test
    public void bannerAndCategoriesOpenTheirGoods() {
        Activity yx = yanXuan();
        // The banner's first page is reached through two levels of child views. Tapping it opens
        // the goods with Id 101.
        View banner = ((ViewGroup) ((ViewGroup) yx.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        assertEquals("101", tapTo(yx, banner).getIntent().getStringExtra("Id"));
        // Child 0 of the pager is a category page whose first child is a grid list. Its row 1, the
        // second category, opens ClassifyGoodsFra with categoryId 52.
        ViewGroup page = (ViewGroup) ((ViewPager) yx.findViewById(R.id.viewpager)).getChildAt(0);
        assertTrue(screen(tapTo(yx, ((RecyclerView) page.getChildAt(0)).getChildAt(1))) instanceof ClassifyGoodsFra);
        assertSent("productList", "\"categoryId\":\"52\"");
    }

    @Test
    public void eachZoneAsksForItsKindOfGoods() {
        Activity yx = yanXuan();
        // The three arrays are parallel by index. For example, i = 4 pairs ivZysc with its title
        // and expects "ziying":"1" instead of a type value.
        int[] zones = {R.id.ivZkzq, R.id.ivZnzq, R.id.ivRyyd, R.id.ivPtzq, R.id.ivZysc};
        String[] titles = {"折扣专区", "助农专区", "预定专区", "拼团专区", "平台自营"};
        String[] params = {"\"type\":\"1\"", "\"type\":\"3\"", "\"type\":\"5\"", "\"type\":\"4\"", "\"ziying\":\"1\""};
        for (int i = 0; i < zones.length; i++) {
            Activity zone = tapTo(yx, yx.findViewById(zones[i]));
            later();
            assertShows(zone, titles[i], "明前龙井 250g");
            // Each pass reads the latest productList body, so it checks the zone just opened.
            assertSent("productList", params[i]);
        }
    }

    @Test
    public void nearbyShopsShowDistanceInKm() {
        Activity yx = yanXuan();
        Activity near = tapTo(yx, yx.findViewById(R.id.ivFjdp));
        later();
        // The shop's distance is shown in km.
        assertShows(near, "明前茶舍", "1.2km");
        // The first nearby shop row opens that shop's page, which asks for shopDetail with shopId
        // 41.
        assertShows(tapTo(near, row(near, R.id.xRecyclerView, 0)), "明前茶舍>");
        assertSent("shopDetail", "\"shopId\":\"41\"");
    }

    // ---- job 4: goods detail ----

    @Test
    public void job04_goodsDetailAddsTheChosenSkuToTheCart() {
        signIn("10001");
        Activity detail = goodsDetail();
        // Price, original price, postage and a review line all come from the detail reply.
        assertShows(detail, "明前龙井 250g", "168.00", "原价：¥198.00", "邮费¥8", "香气很足，回甘明显");
        click(detail, R.id.tvAddShopCar);
        View sku = menu(detail);
        // With spec 0 picked and the default quantity 1, the cart request must hold skuId 1011
        // with qty 1.
        spec(sku, 0);
        click(sku, R.id.tvBottom);
        assertEquals("加入购物车成功！", lastToast());
        assertSent("addCart", "\"skuList\":[{\"skuId\":\"1011\",\"qty\":\"1\"}]", "\"productId\":\"101\"");
    }

    @Test
    public void skuNeedsSpecAndQuantityWithinStock() {
        signIn("10001");
        Activity detail = goodsDetail();
        click(detail, R.id.tvAddShopCar);
        View sku = menu(detail);
        for (int id : new int[]{R.id.tvAddShopCar, R.id.tvBuy, R.id.tvBuyCommon}) {
            assertFalse(sku.findViewById(id).isShown()); // tvBottom is its one action
        }
        click(sku, R.id.tvBottom);
        assertEquals("请选择商品规格", lastToast());
        // With the second spec picked, the dialog still refuses and asks for a quantity.
        spec(sku, 1);
        click(sku, R.id.tvBottom);
        assertEquals("请选择购买数量", lastToast());
        spec(sku, 0);
        // Spec 0 reports a stock of 2.
        assertEquals("已选：罐装  库存：2", ((TextView) sku.findViewById(R.id.tvChooseShow)).getText().toString());
        // Quantity 1 → 2, so the total is 2 × 168.00 = 336.00.
        click(sku, R.id.ivAdd);
        assertEquals("336.00", ((TextView) sku.findViewById(R.id.tvTotalPrice)).getText().toString());
        // A third unit would exceed the stock of 2, so the tap is refused with a toast.
        click(sku, R.id.ivAdd);
        assertEquals("库存不足", lastToast());
    }

    @Test
    public void goodsCollectReviewsShareShopAndBack() {
        signIn("10001");
        Activity detail = goodsDetail();
        click(detail, R.id.llCollect);
        // Collecting the goods sends type 1 with the signed-in uid.
        assertSent("collectProduct", "\"type\":\"1\"", "\"uid\":\"10001\"");
        Activity reviews = tapTo(detail, detail.findViewById(R.id.tvMoreEval));
        later();
        assertShows(reviews, "茶友小林", "香气很足，回甘明显");
        click(detail, R.id.tvShare);
        // The share tap sets the shared URL to ShareGoodsUrl followed by goods id 101.
        assertEquals(AppConsts.ShareGoodsUrl + "101", AppConsts.SHAREURL);
        click(menu(detail), R.id.llWx);
        // A WeChat share must not end with the success toast. The message shows whichever toast
        // appeared.
        assertFalse(lastToast(), "分享成功".equals(lastToast()));
        assertShows(tapTo(detail, detail.findViewById(R.id.tvShop)), "明前茶舍>");
        click(detail, R.id.ivBack);
        // ivBack finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void groupBuyJoinsAnOpenGroup() throws Exception {
        signIn("10001");
        // The detail is answered from the group-buy entry. The finally block restores the URL even
        // when an assertion fails.
        String old = answerFrom("productDetail", "groupProductDetail");
        try {
            Activity detail = goodsDetail();
            assertShows(detail, "发起拼团", "拼团中（1）", "3人成团，还差1人");
            // In group mode the add-to-cart button is hidden.
            assertFalse(detail.findViewById(R.id.tvAddShopCar).isShown());
            // Tapping the open group opens the SKU dialog for joining it, so the order must carry
            // groupId g71.
            row(detail, R.id.ryPintuan, 0).performClick();
            settle();
            View sku = menu(detail);
            spec(sku, 0);
            Activity confirm = tapTo(detail, sku.findViewById(R.id.tvBottom));
            // The order is submitted from the confirm screen that the SKU dialog opened.
            tapTo(confirm, confirm.findViewById(R.id.tvSubmit));
            assertSent("addOrder", "\"groupId\":\"g71\"", "\"skuId\":\"1011\"");
        } finally {
            Url.productDetail = old;
        }
    }

    @Test
    public void groupClosedUnboughtLeavesStartingANewGroup() throws Exception {
        signIn("10001");
        String old = answerFrom("productDetail", "groupProductDetail");
        try {
            Activity detail = goodsDetail();
            row(detail, R.id.ryPintuan, 0).performClick();
            settle();
            // The dialog opened for the group is closed unbought. A later tvBuy then starts a new
            // group, and addOrder carries no groupId.
            click(menu(detail), R.id.ivClose);
            click(detail, R.id.tvBuy);
            View sku = menu(detail);
            spec(sku, 0);
            Activity confirm = tapTo(detail, sku.findViewById(R.id.tvBottom));
            tapTo(confirm, confirm.findViewById(R.id.tvSubmit));
            assertSent("addOrder", "\"skuId\":\"1011\"");
            assertFalse(server.lastBody("addOrder").contains("groupId"));
        } finally {
            Url.productDetail = old;
        }
    }

    // ---- job 5: shop pages ----

    @Test
    public void job05_shopPageFromGoodsIsFollowed() {
        signIn("10001");
        Activity detail = goodsDetail();
        Activity shop = tapTo(detail, detail.findViewById(R.id.tvGoShop));
        // The shop page shows the shop name, fan count, follow button and its goods.
        assertShows(shop, "明前茶舍>", "粉丝：1200", "关注", "明前龙井 250g", "紫砂茶壶");
        // The follow button toggles: the first tap sends type 1 and shows the followed label, the
        // second sends type 0.
        click(shop, R.id.tvCollect);
        assertShows(shop, "已关注");
        assertSent("collectShop", "\"type\":\"1\"", "\"shopId\":\"41\"");
        click(shop, R.id.tvCollect);
        assertSent("collectShop", "\"type\":\"0\"");
    }

    @Test
    public void shopSortsAndSearchesOnlyItsGoods() {
        Activity detail = goodsDetail();
        Activity shop = tapTo(detail, detail.findViewById(R.id.tvGoShop));
        // The sales sort sends sortBy 1 and the price sort sortBy 2, each with shopId 41. The
        // default sort leaves sortBy out.
        click(shop, R.id.llXiaoliang);
        assertSent("productList", "\"sortBy\":\"1\"", "\"shopId\":\"41\"");
        click(shop, R.id.llJiage);
        assertSent("productList", "\"sortBy\":\"2\"");
        click(shop, R.id.llZonghe);
        assertFalse(server.lastBody("productList").contains("sortBy"));
        // Searching from the shop page stays inside the shop: the request keeps shopId 41.
        Activity search = tapTo(shop, shop.findViewById(R.id.tvSearch));
        ((EditText) search.findViewById(R.id.etSearch)).setText("紫砂");
        click(search, R.id.tvSearch);
        later();
        assertShows(search, "店内搜索", "紫砂茶壶");
        assertSent("productList", "\"keywords\":\"紫砂\"", "\"shopId\":\"41\"");
    }

    // ---- job 6: cart (its settling: OrderTest.job07_...) ----

    /** The cart tab: rows of [shop check, per-shop delete] and goods [check, -, qty, +]. */
    @Test
    public void job06_cartSelectsAShopAndChangesAQuantity() {
        signIn("10001");
        MainActivity main = startApp();
        // The tg tab holds the cart.
        tab(main, "tg");
        View cart = main.getWindow().getDecorView();
        // With nothing checked, the total is 0.00 for 0 items.
        assertShows(main, "明前茶舍", "竹语手作", "白瓷盖碗", "0.00", "共0件 ");
        // Checking shop row 0 selects its goods: 3 items for 258.00.
        click(row(cart, R.id.recyclerView, 0), R.id.ivCheck);
        assertShows(main, "258.00", "共3件 ");
        // The plus button on goods row 1 of shop 0 saves qty 3 for cart 1002. The total rises from
        // 258.00 to 303.00, one more unit at 45.00, and the count goes from 3 to 4.
        click(row(row(cart, R.id.recyclerView, 0), R.id.rvGoods, 1), R.id.ivAdd);
        assertSent("editCart", "\"cartId\":\"1002\"", "\"qty\":\"3\"");
        assertShows(main, "303.00", "共4件 ");
        // Select all adds the other shop: 342.90 − 303.00 = 39.90 for the fifth item.
        click(main, R.id.llSelectAll);
        assertShows(main, "342.90", "共5件 ");
    }

    @Test
    public void cartQuantityThatFailsToSaveIsReloaded() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "tg");
        String old = Url.editCart;
        try {
            // Nothing listens on port 1 of the loopback address, so saving the quantity fails.
            Url.editCart = "http://127.0.0.1:1/api/editCart";
            click(row(row(main, R.id.recyclerView, 0), R.id.rvGoods, 1), R.id.ivAdd);
        } finally {
            Url.editCart = old;
        }
        TextView qty = row(row(main, R.id.recyclerView, 0), R.id.rvGoods, 1).findViewById(R.id.tvQty);
        // After the failed save the row shows 2 again, the stored value, instead of the local 3.
        assertEquals("2", qty.getText().toString());
    }

    @Test
    public void cartQuantityStopsAtStock() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "tg");
        ((EditText) row(row(main, R.id.recyclerView, 0), R.id.rvGoods, 1).findViewById(R.id.tvQty)).setText("21");
        settle();
        assertEquals("库存不足", lastToast());
    }

    @Test
    public void cartDeletesAShopOrTheSelection() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "tg");
        click(main, R.id.llSelectAll);
        // After select all, the shop-level delete on row 1 sends only that shop's cart id 1003.
        click(row(main, R.id.recyclerView, 1), R.id.tvDelete);
        assertSent("delCart", "\"cartIds\":[\"1003\"]");
        // The bottom bar is the parent of tvGoPay. Looking up tvDelete inside it avoids the
        // per-shop delete buttons, which share that id.
        View bar = (View) main.findViewById(R.id.tvGoPay).getParent();
        // Edit mode switches the button label and hides the pay button.
        click(main, R.id.tvEdit);
        assertShows(main, "完成");
        assertFalse(bar.findViewById(R.id.tvGoPay).isShown());
        // Nothing counts as selected here, so the bar's delete is refused with a toast.
        click(bar, R.id.tvDelete);
        assertEquals("请选择要删除的商品！", lastToast());
        click(main, R.id.llSelectAll);
        click(bar, R.id.tvDelete);
        // After a fresh select all, every cart id is sent in list order.
        assertSent("delCart", "\"cartIds\":[\"1001\",\"1002\",\"1003\"]");
    }

    @Test
    public void cartSettlesNothingUnselectedOrEmpty() throws Exception {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "tg");
        click(main, R.id.tvGoPay);
        // Paying with nothing selected is refused with a toast.
        assertEquals("请选择要购买的商品！", lastToast());
        // An entry the test data does not have leaves the cart empty. A new app start is needed so
        // the cart loads from the changed URL.
        String old = answerFrom("cartList", "noSuchEntry");
        try {
            main = startApp();
            tab(main, "tg");
            assertTrue(main.findViewById(R.id.llNoData).isShown());
            click(main, R.id.tvGoPay);
            // With an empty cart, pay starts no screen.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            Url.cartList = old;
        }
    }

    // ---- job 20: chat ----

    @Test
    public void job20_goodsServiceOpensTheShopChat() {
        // The permissions are granted first so the chat opens directly.
        // chatAsksForPermissionsFirst covers the ungranted case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity detail = goodsDetail();
        click(detail, R.id.tvLxkf);
        // The IM stand-in opens the chat through the app's rong:// intent filter, as IMKit does.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        // The intent is resolved through the manifest's filters, and it must reach
        // ConversationActivity.
        assertEquals(ConversationActivity.class.getName(), detail.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // The chat target is shop id 41.
        assertEquals("41", intent.getData().getQueryParameter("targetId"));
        assertShows(Robolectric.buildActivity(ConversationActivity.class, intent).setup().get(), "明前茶舍");
        Activity shop = tapTo(detail, detail.findViewById(R.id.tvGoShop));
        // The shop page's message icon opens the same shop chat.
        click(shop, R.id.ivMessage);
        intent = shadowOf(shop).getNextStartedActivity();
        assertShows(Robolectric.buildActivity(ConversationActivity.class, intent).setup().get(), "明前茶舍");
    }

    @Test
    public void chatAsksForPermissionsFirst() {
        Activity detail = goodsDetail();
        click(detail, R.id.tvLxkf);
        // Without granted permissions, a dialog is shown first and no chat screen starts.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String prompt = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString();
        // The negative lookahead (?!null) rejects a prompt that begins with the text null. The
        // rest must contain the storage permission phrase.
        assertTrue(prompt, prompt.matches("(?!null).+需要申请文件存储权限.*"));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
