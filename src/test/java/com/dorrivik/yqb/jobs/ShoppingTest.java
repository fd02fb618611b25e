package com.dorrivik.yqb.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import com.dorrivik.yqb.ui.activity.FrgHostAct;
import com.dorrivik.yqb.ui.activity.MainActivity;
import com.dorrivik.yqb.ui.fragment.shopping.ClassifyGoodsFra;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** Browse, goods detail with its SKU dialog, shop detail and the cart, each from the app's start. */
@Config(qualifiers = "w400dp-h1600dp")
public class ShoppingTest extends AppTest {

    /** Lets time pass (delayed refreshes, animations), then handles the replies. */
    static void later() {
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    static View row(View root, int listId, int i) {
        return ((RecyclerView) root.findViewById(listId)).getChildAt(i);
    }

    static View row(Activity a, int listId, int i) {
        return row(a.getWindow().getDecorView(), listId, i);
    }

    static void assertShows(Activity a, String... texts) {
        assertTrue(visibleTexts(a) + " lacks " + Arrays.toString(texts), visibleTexts(a).containsAll(Arrays.asList(texts)));
    }

    static void assertSent(String endpoint, String... parts) {
        String body = server.lastBody(endpoint);
        assertNotNull(endpoint + " not requested", body);
        for (String p : parts) {
            assertTrue(body + " lacks " + p, body.contains(p));
        }
    }

    /** The bottom dialog (SKU, share) the screen shows under the tag "Menu". */
    static View menu(Activity a) {
        return ((DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("Menu")).getView();
    }

    /** The stand-in answers one entry per endpoint: this points one of the app's Url settings at another entry. */
    static String answerFrom(String urlField, String entry) throws Exception {
        String old = (String) Url.class.getField(urlField).get(null);
        Url.class.getField(urlField).set(null, Url.IP + "/sideline/api/" + entry);
        return old;
    }

    static Activity yanXuan() {
        MainActivity main = startApp();
        tab(main, "shop");
        return tapTo(main, main.findViewById(R.id.tvYx));
    }

    static Activity goodsDetail() {
        Activity yx = yanXuan();
        return tapTo(yx, row(yx, R.id.recyclerView, 0));
    }

    /** Taps the i-th spec of the SKU dialog. */
    static void spec(View sku, int i) {
        ((ViewGroup) sku.findViewById(R.id.flowLayout1)).getChildAt(i).performClick();
    }

    @Test
    public void browseShoppingHomeBannerZonesClassifyCouponCentreSearchAndNearbyShops() {
        Activity yx = yanXuan();
        assertShows(yx, "新茶季满100减10", "茶叶", "茶具", "明前龙井 250g", "紫砂茶壶");
        assertSent("productList", "\"hot\":\"1\"");
        assertSent("productCategoryList", "\"parentId\":\"51\"");

        View banner = ((ViewGroup) ((ViewGroup) yx.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        assertEquals("101", tapTo(yx, banner).getIntent().getStringExtra("Id"));

        // The category grid under the tabs opens that category's goods.
        ViewGroup page = (ViewGroup) ((ViewPager) yx.findViewById(R.id.viewpager)).getChildAt(0);
        Activity cat = tapTo(yx, ((RecyclerView) page.getChildAt(0)).getChildAt(1));
        assertTrue(screen(cat) instanceof ClassifyGoodsFra);
        assertSent("productList", "\"categoryId\":\"52\"");

        int[] zones = {R.id.ivZkzq, R.id.ivZnzq, R.id.ivRyyd, R.id.ivPtzq, R.id.ivZysc};
        String[] titles = {"折扣专区", "助农专区", "预定专区", "拼团专区", "平台自营"};
        String[] params = {"\"type\":\"1\"", "\"type\":\"3\"", "\"type\":\"5\"", "\"type\":\"4\"", "\"ziying\":\"1\""};
        for (int i = 0; i < zones.length; i++) {
            Activity zone = tapTo(yx, yx.findViewById(zones[i]));
            later();
            assertShows(zone, titles[i], "明前龙井 250g", "已售320");
            assertSent("productList", params[i]);
        }

        Activity classify = tapTo(yx, yx.findViewById(R.id.llMall));
        assertShows(classify, "分类", "茶叶", "茶具");
        assertTrue(screen(tapTo(classify, row(classify, R.id.rvClassify, 0))) instanceof ClassifyGoodsFra);
        assertSent("productList", "\"categoryId\":\"51\"");

        Activity coupons = tapTo(yx, yx.findViewById(R.id.ivFxlq));
        assertShows(coupons, "分享领券", "分享满100减10");
        Activity centre = tapTo(coupons, row(coupons, R.id.xRecyclerView, 0));
        assertShows(centre, "领券中心", "邀请3位好友助力即可领取", "分享好友");
        assertSent("couponShareDetail", "\"couponId\":\"311\"");

        Activity search = tapTo(yx, yx.findViewById(R.id.flSearch));
        click(search, R.id.tvSearch);
        assertEquals("请输入搜索内容", lastToast());
        ((EditText) search.findViewById(R.id.etSearch)).setText("龙井");
        click(search, R.id.tvSearch);
        later();
        assertShows(search, "明前龙井 250g", "紫砂茶壶");
        assertSent("productList", "\"keywords\":\"龙井\"");

        Activity near = tapTo(yx, yx.findViewById(R.id.ivFjdp));
        later();
        assertShows(near, "附近店铺", "明前茶舍", "1.2km", "地址：杭州市西湖区龙井路1号");
        Activity shop = tapTo(near, row(near, R.id.xRecyclerView, 0));
        assertShows(shop, "明前茶舍>", "专注明前龙井二十年");
        assertSent("shopDetail", "\"shopId\":\"41\"");
    }

    @Test
    public void goodsDetailSkuAddToCartCollectReviewsAndShare() {
        signIn("10001");
        Activity detail = goodsDetail();
        assertShows(detail, "明前龙井 250g", "168.00", "原价：¥198.00", "已售320", "邮费¥8", "评分：4.8分",
                "商品评价(1)", "香气很足，回甘明显");

        click(detail, R.id.llCollect);
        assertSent("collectProduct", "\"type\":\"1\"", "\"uid\":\"10001\"");

        click(detail, R.id.tvAddShopCar);
        View sku = menu(detail);
        click(sku, R.id.tvBottom);
        assertEquals("请选择商品规格", lastToast());
        spec(sku, 1);
        click(sku, R.id.tvBottom);
        assertEquals("请选择购买数量", lastToast());
        spec(sku, 0);
        assertEquals("已选：罐装  库存：2", ((TextView) sku.findViewById(R.id.tvChooseShow)).getText().toString());
        click(sku, R.id.ivAdd);
        assertEquals("336.00", ((TextView) sku.findViewById(R.id.tvTotalPrice)).getText().toString());
        click(sku, R.id.ivAdd);
        assertEquals("库存不足", lastToast());
        click(sku, R.id.tvBottom);
        assertEquals("加入购物车成功！", lastToast());
        assertSent("addCart", "\"skuList\":[{\"skuId\":\"1011\",\"qty\":\"2\"}]", "\"productId\":\"101\"");

        Activity reviews = tapTo(detail, detail.findViewById(R.id.tvMoreEval));
        later();
        assertShows(reviews, "茶友小林", "香气很足，回甘明显");

        click(detail, R.id.tvShare);
        assertEquals(AppConsts.ShareGoodsUrl + "101", AppConsts.SHAREURL);
        click(menu(detail), R.id.llWx);
        assertFalse(lastToast(), "分享成功".equals(lastToast()));
    }

    @Test
    public void groupBuyDetailListsOpenGroupsAndJoinsOne() throws Exception {
        signIn("10001");
        String old = answerFrom("productDetail", "groupProductDetail");
        try {
            Activity detail = goodsDetail();
            assertShows(detail, "发起拼团", "拼团中（1）", "3人成团，还差1人");
            row(detail, R.id.ryPintuan, 0).performClick();
            settle();
            View sku = menu(detail);
            spec(sku, 0);
            Activity confirm = tapTo(detail, sku.findViewById(R.id.tvBottom));
            tapTo(confirm, confirm.findViewById(R.id.tvSubmit));
            assertSent("addOrder", "\"groupId\":\"g71\"", "\"skuId\":\"1011\"");
        } finally {
            Url.productDetail = old;
        }
    }

    @Test
    public void shopDetailSortsCollectsAndSearchesItsGoods() {
        signIn("10001");
        Activity detail = goodsDetail();
        Activity shop = tapTo(detail, detail.findViewById(R.id.tvGoShop));
        assertShows(shop, "明前茶舍>", "粉丝：1200", "关注", "明前龙井 250g", "紫砂茶壶");
        click(shop, R.id.llXiaoliang);
        assertSent("productList", "\"sortBy\":\"1\"", "\"shopId\":\"41\"");
        click(shop, R.id.llJiage);
        assertSent("productList", "\"sortBy\":\"2\"");
        click(shop, R.id.llZonghe);
        assertFalse(server.lastBody("productList").contains("sortBy"));

        click(shop, R.id.tvCollect);
        assertShows(shop, "已关注");
        assertSent("collectShop", "\"type\":\"1\"", "\"shopId\":\"41\"");
        click(shop, R.id.tvCollect);
        assertSent("collectShop", "\"type\":\"0\"");

        Activity search = tapTo(shop, shop.findViewById(R.id.tvSearch));
        ((EditText) search.findViewById(R.id.etSearch)).setText("紫砂");
        click(search, R.id.tvSearch);
        later();
        assertShows(search, "店内搜索", "紫砂茶壶");
        assertSent("productList", "\"keywords\":\"紫砂\"", "\"shopId\":\"41\"");
    }

    /** The cart tab: rows of [shop check, per-shop delete] and goods [check, -, qty, +]. */
    @Test
    public void cartSelectsPerShopAndAllChangesQuantityAndDeletes() {
        signIn("10001");
        MainActivity main = startApp();
        tab(main, "tg");
        View cart = main.getWindow().getDecorView();
        assertShows(main, "明前茶舍", "竹语手作", "白瓷盖碗", "0.00", "共0件 ");
        click(main, R.id.tvGoPay);
        assertEquals("请选择要购买的商品！", lastToast());

        click(row(cart, R.id.recyclerView, 0), R.id.ivCheck);
        assertShows(main, "258.00", "共3件 ");
        click(row(row(cart, R.id.recyclerView, 0), R.id.rvGoods, 1), R.id.ivAdd);
        assertSent("editCart", "\"cartId\":\"1002\"", "\"qty\":\"3\"");
        assertShows(main, "303.00", "共4件 ");
        ((EditText) row(row(cart, R.id.recyclerView, 0), R.id.rvGoods, 1).findViewById(R.id.tvQty)).setText("21");
        settle();
        assertEquals("库存不足", lastToast());
        assertShows(main, "303.00");
        click(main, R.id.llSelectAll);
        assertShows(main, "342.90", "共5件 ");
        click(row(cart, R.id.recyclerView, 1), R.id.tvDelete);
        assertSent("delCart", "\"cartIds\":[\"1003\"]");
        View bar = (View) main.findViewById(R.id.tvGoPay).getParent();
        assertFalse(bar.findViewById(R.id.tvDelete).isShown());
        click(main, R.id.tvEdit);
        assertShows(main, "完成");
        assertFalse(bar.findViewById(R.id.tvGoPay).isShown());
        click(bar, R.id.tvDelete);
        assertEquals("请选择要删除的商品！", lastToast());
        click(main, R.id.llSelectAll);
        click(bar, R.id.tvDelete);
        assertSent("delCart", "\"cartIds\":[\"1001\",\"1002\",\"1003\"]");
        // Submitting the selection: OrderTest.cartOrderTakesAddressAndCouponThenBalancePays
    }

    @Test
    public void emptyCartSaysSoAndSubmitsNothing() throws Exception {
        signIn("10001");
        String old = answerFrom("cartList", "noSuchEntry");
        try {
            MainActivity main = startApp();
            tab(main, "tg");
            assertTrue(main.findViewById(R.id.llNoData).isShown());
            click(main, R.id.tvGoPay);
            assertEquals("请选择要购买的商品！", lastToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            Url.cartList = old;
        }
    }

    private static long requests(String endpoint) {
        return server.requests().stream().filter(r -> r[0].endsWith("/" + endpoint)).count();
    }

    /** Home tab search sends the shop type; a closed result screen no longer answers the next screen's searches. */
    @Test
    public void homeSearchSendsShopTypeAndAClosedResultStopsListening() {
        MainActivity main = startApp();
        View home = tab(main, "home").getView();
        home.findViewById(R.id.llSeach).performClick();
        org.robolectric.android.controller.ActivityController<FrgHostAct> closed =
                org.robolectric.Robolectric.buildActivity(FrgHostAct.class, shadowOf(main).getNextStartedActivity()).setup();
        settle();
        assertSent("keywords", "\"shopType\":\"1\"");
        ((EditText) closed.get().findViewById(R.id.etSearch)).setText("龙井");
        click(closed.get(), R.id.tvSearch);
        later();
        closed.pause().stop().destroy();

        Activity search = tapTo(main, home.findViewById(R.id.llSeach));
        ((EditText) search.findViewById(R.id.etSearch)).setText("龙井");
        click(search, R.id.tvSearch);
        later();
        long before = requests("productList");
        ((EditText) search.findViewById(R.id.etSearch)).setText("紫砂");
        click(search, R.id.tvSearch);
        later();
        assertEquals(before + 1, requests("productList"));
        assertSent("productList", "\"keywords\":\"紫砂\"", "\"shopType\":\"1\"");
    }

    /** 客服 asks for its permissions without a "null" name; 店铺 and the back arrow work; the SKU dialog offers one action; group goods no cart. */
    @Test
    public void goodsDetailBarPromptAndSkuActions() throws Exception {
        signIn("10001");
        Activity detail = goodsDetail();
        click(detail, R.id.tvLxkf);
        CharSequence prompt = ((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText();
        assertTrue(prompt.toString(), prompt.toString().matches("(?!null).+需要申请文件存储权限.*"));
        assertShows(tapTo(detail, detail.findViewById(R.id.tvShop)), "明前茶舍>");
        click(detail, R.id.tvAddShopCar);
        View sku = menu(detail);
        assertTrue(sku.findViewById(R.id.tvBottom).isShown());
        for (int id : new int[]{R.id.tvAddShopCar, R.id.tvBuy, R.id.tvBuyCommon}) {
            assertFalse(sku.findViewById(id).isShown());
        }
        click(detail, R.id.ivBack);
        assertTrue(detail.isFinishing());
        String old = answerFrom("productDetail", "groupProductDetail");
        try {
            assertFalse(goodsDetail().findViewById(R.id.tvAddShopCar).isShown());
        } finally {
            Url.productDetail = old;
        }
    }
}
