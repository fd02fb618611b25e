/*
 * Builds the hot-shopping home screen: it asks the server for the page setup, five short preview
 * lists and a paged hot-product feed, and shows each result in its own view. The page setup holds
 * the banner, the video, the notices, the section header images and the zone images. Each list
 * field is created once in initView, handed to its adapter, and later cleared and refilled in
 * place by the request callbacks, which then notify that adapter. initView must finish building
 * lists and adapters before it fires the requests, because every callback writes into those lists.
 * Pull-to-refresh resets paging and repeats every request except the page setup; load-more only
 * fetches further feed pages.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.ShopDetailAct;
import com.dorrivik.yqb.ui.activity.VideoPlayActivity;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.HotDiscountGoodsAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.HotGoodsAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.HotShopAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.ImageAdapter;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sunfusheng.marqueeview.MarqueeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Taps from the section headers, the seckill row, the notice "more" link and the video frame all
 * arrive in onClick; taps on list items are handled by per-adapter listeners set up in initView.
 */
public class HotShoppingFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;
    @BindView(R.id.ivPt)
    RoundedImageView ivPt;
    @BindView(R.id.ivZk)
    RoundedImageView ivZk;
    @BindView(R.id.ivMs)
    RoundedImageView ivMs;
    @BindView(R.id.ivTj)
    RoundedImageView ivTj;
    @BindView(R.id.ivFjdp)
    RoundedImageView ivFjdp;
    @BindView(R.id.rvPt)
    RecyclerView rvPt;
    @BindView(R.id.rvMs)
    RecyclerView rvMs;
    @BindView(R.id.rvZk)
    RecyclerView rvZk;
    @BindView(R.id.rvTj)
    RecyclerView rvTj;
    @BindView(R.id.rvFjdp)
    RecyclerView rvFjdp;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvMoreKb)
    TextView tvMoreKb;
    @BindView(R.id.flVedio)
    FrameLayout flVedio;
    @BindView(R.id.ivVideo)
    RoundedImageView ivVideo;
    @BindView(R.id.llMs)
    LinearLayout llMs;
    /**
     * Each of these lists is the backing list of one adapter, so it must be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    List<DataListBean> dpLists;
    List<DataListBean> listBeans;
    List<DataListBean> ptLists;
    List<DataListBean> msLists;
    List<DataListBean> zkLists;
    List<DataListBean> tjLists;
    List<DataListBean> zoneList;
    GoodsAdapter goodsAdapter;
    HotDiscountGoodsAdapter tjAdapter, zkAdapter;
    HotGoodsAdapter msAdapter, ptAdapter;
    HotShopAdapter shopAdapter;
    ImageAdapter imageAdapter;
    /**
     * Feed page last requested; onLoadMore raises it before a request and the failure callbacks in
     * productList lower it again.
     */
    private int page = 1;// 页码
    /**
     * Set only by shopIndex when the response carries a non-empty videoImage, and read back when
     * the video frame is tapped.
     */
    private String videoImage, videoUrl;
    /**
     * Starts at 1, so load-more asks for nothing until a productList success stores the server's
     * page count.
     */
    private int totalPage = 1;// 总页数
    /**
     * Stays null until a shopIndex response carries noticeList; the marquee click handler indexes
     * into it by position.
     */
    private List<DataListBean> noticeList;

    @Override
    protected void initView() {
        // The paged hot feed is shown as a two-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listBeans = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerView.setAdapter(goodsAdapter);

        // Each preview section is a three-column grid, so the three-item cap used for most
        // previews fills exactly one row.
        rvPt.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ptLists = new ArrayList<>();
        ptAdapter = new HotGoodsAdapter(R.layout.item_goods_page, ptLists);
        rvPt.setAdapter(ptAdapter);

        rvMs.setLayoutManager(new GridLayoutManager(getContext(), 3));
        msLists = new ArrayList<>();
        msAdapter = new HotGoodsAdapter(R.layout.item_goods_page, msLists);
        rvMs.setAdapter(msAdapter);

        rvZk.setLayoutManager(new GridLayoutManager(getContext(), 3));
        zkLists = new ArrayList<>();
        zkAdapter = new HotDiscountGoodsAdapter(R.layout.item_goods_discount_home, zkLists);
        rvZk.setAdapter(zkAdapter);

        rvTj.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tjLists = new ArrayList<>();
        tjAdapter = new HotDiscountGoodsAdapter(R.layout.item_goods_discount_home, tjLists);
        rvTj.setAdapter(tjAdapter);

        rvFjdp.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dpLists = new ArrayList<>();
        shopAdapter = new HotShopAdapter(R.layout.item_shop_hot, dpLists);
        rvFjdp.setAdapter(shopAdapter);

        zoneList = new ArrayList<>();
        // Zone images are stacked one per row.
        rvImage.setLayoutManager(new LinearLayoutManager(getContext()));
        imageAdapter = new ImageAdapter(R.layout.item_image, zoneList);
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes zoneList directly, which works because imageAdapter was
                // built on this same list.
                bundle.putString("zoneId", zoneList.get(position).zoneId);
                bundle.putString("categoryName", zoneList.get(position).title);
                ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
            }
        });

        // 轮播图
        banner.setAdapter(bannerAdapter);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Bundle bundle = new Bundle();
                DataListBean dataListBean = (DataListBean) model;
                // The item type decides how content is read: "1" opens content as a web URL, "2"
                // passes it as a product Id and "3" as a shop Id; any other type does nothing.
                switch (dataListBean.type) {
                    case "1"://网页
                        bundle.putString("url", dataListBean.content);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "2"://商品
                        bundle.putString("Id", dataListBean.content);
                        ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                        break;
                    case "3"://店铺
                        bundle.putString("Id", dataListBean.content);
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
                        break;
                    default:
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and page 3 the request is skipped and the footer shows
                // no more data, while page stays at 3.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                // page is raised before the request so productList sends the next page number; if
                // the request fails it is lowered again.
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting page to 1 makes productList's success clear the feed before adding to
                // it; the banner, notices and zones from shopIndex are not reloaded here.
                page = 1;
                productList();
                ptList();
                zkList();
                msList();
                tjList();
                shopList();
                // Re-enables load-more in case an earlier onLoadMore had marked the feed as
                // finished.
                refreshlayout.setNoMoreData(false);
            }
        });


        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Bundle bundle = new Bundle();
                // Marquee positions line up with noticeList because shopIndex builds the marquee
                // titles from it in the same order.
                bundle.putString("url", noticeList.get(position).url);
                bundle.putString("title", noticeList.get(position).title);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });
        ptAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", ptLists.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        msAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A seckill item opens the seckill list screen rather than the item's detail, and
                // it passes no bundle, unlike the seckill header tap in onClick.
                ActivitySwitcher.startFragment(getActivity(), MsGoodsFra.class);

            }
        });

        zkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", zkLists.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        tjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", tjLists.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", dpLists.get(position).shopId);
                ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
            }
        });

        // These eight views share one listener; onClick tells them apart by view id.
        ivPt.setOnClickListener(this);
        ivZk.setOnClickListener(this);
        ivMs.setOnClickListener(this);
        ivTj.setOnClickListener(this);
        ivFjdp.setOnClickListener(this);
        tvMoreKb.setOnClickListener(this);
        llMs.setOnClickListener(this);
        flVedio.setOnClickListener(this);

        // The seven requests run independently and can finish in any order; each callback touches
        // only its own list, adapter or views.
        shopIndex();
        productList();
        ptList();
        zkList();
        msList();
        tjList();
        shopList();
    }

    /**
     * 首页
     */
    private void shopIndex() {
        Map<String, Object> params = new HashMap<>();
        // This request is sent with type "1" as its only parameter.
        params.put("type", "1");
        // Unlike the list requests, this one uses SpotsCallBack, which is built with the context;
        // the handler only overrides onSuccess and onError.
        mOkHttpHelper.post_json(getContext(), Url.shopIndex, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The banner data is replaced only when bannerList is present; otherwise the
                // banner keeps whatever it showed before.
                if (resultBean.bannerList != null) {
                    banner.setData(resultBean.bannerList, null);
                }
                // Whether the video frame is visible depends only on videoImage; videoUrl is
                // copied along with it without a check of its own.
                if (!StringUtil.isEmpty(resultBean.videoImage)) {
                    videoImage = resultBean.videoImage;
                    videoUrl = resultBean.videoUrl;
                    flVedio.setVisibility(View.VISIBLE);
                    PicassoUtil.setImag(getContext(), videoImage, ivVideo);
                } else {
                    flVedio.setVisibility(View.GONE);
                }
                if (resultBean.noticeList != null) {
                    noticeList = resultBean.noticeList;
                    // Only the titles go to the marquee, in list order, so a clicked position can
                    // be mapped back to noticeList.
                    List<String> info = new ArrayList<>();
                    for (int i = 0; i < noticeList.size(); i++) {
                        info.add(noticeList.get(i).title);
                    }
                    marqueeView.startWithList(info);
                }

                if (resultBean.imageList != null) {
                    for (int i = 0; i < resultBean.imageList.size(); i++) {
                        // Each entry's type picks the section header that gets its image. For
                        // example, an entry of type "3" loads into ivZk. Types outside 1–5 are
                        // skipped, and a later entry with the same type overwrites an earlier one.
                        switch (resultBean.imageList.get(i).type) {
                            case "1"://拼团
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivPt);
                                break;
                            case "2"://秒杀
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivMs);
                                break;
                            case "3"://折扣
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivZk);
                                break;
                            case "4"://推荐
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivTj);
                                break;
                            case "5"://附近店铺
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivFjdp);
                                break;
                        }
                    }
                }

                if (resultBean.zoneList != null) {
                    // The list is cleared and refilled rather than replaced, so imageAdapter keeps
                    // pointing at the list it was built with.
                    zoneList.clear();
                    zoneList.addAll(resultBean.zoneList);
                    imageAdapter.notifyDataSetChanged();
                }

            }

            // 请求失败
            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Stops both the refresh and load-more indicators.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

        });
    }

    /**
     * Each model is a DataListBean from bannerList, and each item view is cast to ImageView, so
     * every banner item view must be an ImageView.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            PicassoUtil.setImag(getContext(), ((DataListBean) model).image, (ImageView) itemView);
        }
    };

    /**
     * 商品列表
     */
    private void productList() {
        // The map is raw; userId is inherited from the base class.
        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("hot", "1");
        // The page number is sent as a string.
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // The rollback lets the next load-more ask for the same page again; page 1 is
                // never lowered, so page stays at 1 or more.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage keeps its old value when the field is empty; a non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 means a first load or a refresh, so old items are dropped. For example, a
                // refresh that returns 10 items replaces 20 shown ones, while a later page appends
                // its items after them.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                // A null dataList adds nothing; on page 1 this leaves the feed empty after the
                // clear.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                }
                goodsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 拼团
     */
    private void ptList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // Group-buy previews use the product list endpoint with type "4" plus hot; the other
        // previews differ only in type and in whether uid is sent.
        params.put("type", "4");
        params.put("hot", "1");
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ptLists.clear();
                if (resultBean.dataList != null) {
                    // Only the first three items are kept. For example, 8 returned items show
                    // items 0–2. addAll copies the elements out of the subList view.
                    if (resultBean.dataList.size() > 3) {
                        ptLists.addAll(resultBean.dataList.subList(0, 3));
                    } else {
                        ptLists.addAll(resultBean.dataList);
                    }
                }
                // If this request fails, the previous preview contents stay on screen, because
                // only onSuccess clears the list.
                ptAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }

    /**
     * 折扣
     */
    private void zkList() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", userId);
        // Discount previews are requested with type "1".
        params.put("type", "1");
        params.put("hot", "1");
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                zkLists.clear();
                if (resultBean.dataList != null) {
                    if (resultBean.dataList.size() > 3) {
                        // The same three-item cap as the group-buy preview applies here.
                        zkLists.addAll(resultBean.dataList.subList(0, 3));
                    } else {
                        zkLists.addAll(resultBean.dataList);
                    }
                }
                zkAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }

    /**
     * 秒杀
     */
    private void msList() {
        Map<String, Object> params = new HashMap<>();
        // Seckill and recommended requests send no uid, unlike the group-buy and discount
        // requests.
        params.put("type", "3");
        params.put("hot", "1");
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                msLists.clear();
                if (resultBean.dataList != null) {
                    // Seckill keeps up to six items, which is two rows of the three-column grid.
                    if (resultBean.dataList.size() > 6) {
                        msLists.addAll(resultBean.dataList.subList(0, 6));
                    } else {
                        msLists.addAll(resultBean.dataList);
                    }
                }
                msAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Of the five preview requests, only this onError stops the refresh indicators;
                // the others leave that to productList.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }


    /**
     * 推荐
     */
    private void tjList() {
        Map<String, Object> params = new HashMap<>();
        // Recommended previews are requested with type "0".
        params.put("type", "0");
        params.put("hot", "1");
        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tjLists.clear();
                if (resultBean.dataList != null) {
                    if (resultBean.dataList.size() > 3) {
                        // This applies the same three-item cap as the other preview lists.
                        tjLists.addAll(resultBean.dataList.subList(0, 3));
                    } else {
                        tjLists.addAll(resultBean.dataList);
                    }
                }
                tjAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }


    /**
     * 附近店铺列表
     */
    private void shopList() {
        Map<String, Object> params = new HashMap<>();
        // Location values lng and lat are inherited from the base class and are sent as lon and
        // lat to the nearby-shop endpoint.
        params.put("lon", lng);
        params.put("lat", lat);
        params.put("type", "1");
        mOkHttpHelper.post_json(getContext(), Url.nearbyShop, params, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                dpLists.clear();
                if (resultBean.dataList != null) {
                    if (resultBean.dataList.size() > 3) {
                        // Only the first three shops are shown; a shop tap reads shopId rather
                        // than productId from these items.
                        dpLists.addAll(resultBean.dataList.subList(0, 3));
                    } else {
                        dpLists.addAll(resultBean.dataList);
                    }
                }
                shopAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

        });
    }

    @Override
    protected int rootLayout() {
        // The layout supplies every view bound by the @BindView fields above.
        return R.layout.fra_shopping_hot;
    }

    @Override
    public void onClick(View view) {
        // The bundle with shopType "1" is built for every click, but only the seckill case and the
        // notice-list case pass it on.
        Bundle bundle = new Bundle();
        bundle.putString("shopType", "1");
        switch (view.getId()) {
            case R.id.ivPt:
                ActivitySwitcher.startFragment(getActivity(), GroupGoodsFra.class);
                break;
            case R.id.ivZk:
                ActivitySwitcher.startFragment(getActivity(), DiscountGoodsFra.class);
                break;
            case R.id.ivMs:
            case R.id.llMs:
                ActivitySwitcher.startFragment(getActivity(), MsGoodsFra.class, bundle);
                break;
            case R.id.ivTj:
                ActivitySwitcher.startFragment(getActivity(), RecommendGoodsFra.class);
                break;
            case R.id.ivFjdp:
                ActivitySwitcher.startFragment(getActivity(), NearShopFra.class);
                break;
            case R.id.tvMoreKb:
                // The notice list also receives type "1" in the same bundle as shopType.
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), NoticeListFra.class, bundle);
                break;
            case R.id.flVedio:
                // The video URL and cover come from the last shopIndex response that had a video
                // image; before one arrives, both are null.
                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("video", videoUrl);
                intent.putExtra("videoImage", videoImage);
                startActivity(intent);
                // The zoom transition is applied right after startActivity so that it covers the
                // switch to the player screen.
                getActivity().overridePendingTransition(R.anim.anim_zoom_in, R.anim.anim_zoom_out);
                break;
        }
    }
}
