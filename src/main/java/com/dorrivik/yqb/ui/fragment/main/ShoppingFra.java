/*
 * Builds the shopping home screen: a banner carousel, a scrolling notice ticker, a horizontal row
 * of top-level category tabs, a paged grid of sub-category icons, shortcut images and a two-column
 * hot-goods list with pull-to-refresh and load-more. initView wires the views and then fires four
 * independent POST requests: categories, index content, one page of goods and user info. The
 * category response selects the first tab and stores its categoryId, which twoClassifyList then
 * sends as parentId to fetch the sub-categories that setUpViewpager splits into pages of ten.
 * Shared fields carry results between callbacks: categoryId feeds later requests, shopId is read
 * when opening the gift-voucher screen, and page and totalPage drive paging.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.ymex.widget.banner.IndicatorLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.DynamicPagerAdapter;
import com.dorrivik.yqb.adapter.HomeMenuAdapter;
import com.dorrivik.yqb.adapter.HomeTabAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.ShopDetailAct;
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.classify.ClassifyFra;
import com.dorrivik.yqb.ui.fragment.search.SearchFra;
import com.dorrivik.yqb.ui.fragment.shopping.ClassifyGoodsFra;
import com.dorrivik.yqb.ui.fragment.shopping.DiscountGoodsFra;
import com.dorrivik.yqb.ui.fragment.shopping.FxlqFra;
import com.dorrivik.yqb.ui.fragment.shopping.NearShopFra;
import com.dorrivik.yqb.ui.fragment.shopping.NoticeListFra;
import com.dorrivik.yqb.ui.fragment.shopping.PtzqGoodsFra;
import com.dorrivik.yqb.ui.fragment.shopping.PtzyGoodsFra;
import com.dorrivik.yqb.ui.fragment.shopping.RyydGoodsFra;
import com.dorrivik.yqb.ui.fragment.shopping.ZnzqGoodsFra;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
import com.dorrivik.yqb.ui.fragment.system.MessageFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.Util;
import com.dorrivik.yqb.view.FullyGridLayoutManager;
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
 * 首页
 */
public class ShoppingFra extends CachableFrg implements View.OnClickListener {
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.isNewView)
    View isNewView;
    @BindView(R.id.flMessage)
    FrameLayout flMessage;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ivZysc)
    ImageView ivZysc;
    @BindView(R.id.ivZnzq)
    ImageView ivZnzq;
    @BindView(R.id.ivFjdp)
    ImageView ivFjdp;
    @BindView(R.id.ivZkzq)
    ImageView ivZkzq;
    @BindView(R.id.ivRyyd)
    ImageView ivRyyd;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;

    @BindView(R.id.tvMoreKb)
    TextView tvMoreKb;
    @BindView(R.id.llMall)
    LinearLayout llMall;
    @BindView(R.id.indexBar)
    IndicatorLayout indexBar;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.ryTab)
    RecyclerView ryTab;
    @BindView(R.id.ivPtzq)
    ImageView ivPtzq;
    @BindView(R.id.ivFxlq)
    ImageView ivFxlq;
    /**
     * Top-level category tabs, passed to HomeTabAdapter; each edit here is followed by
     * notifyDataSetChanged, and at most one entry has isSelect set.
     */
    private List<DataListBean> tabListBeans = new ArrayList<>();
    private HomeTabAdapter homeTabAdapter;
    /**
     * Notices from the last index response, kept so a ticker tap at position i can read the URL
     * and title of entry i.
     */
    private List<DataListBean> noticeList;
    /**
     * Goods shown in the grid, passed to GoodsAdapter; page 1 results replace it and later pages
     * are appended.
     */
    private List<DataListBean> listBeans;
    private GoodsAdapter goodsAdapter;
    /**
     * One-based number of the last goods page requested; a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Id of the selected top-level tab, set by the category callback or a tab tap and sent as
     * parentId for sub-categories and as categoryId to the index request.
     */
    private String categoryId;
    /**
     * Filled by the user-info callback and stays null until that response arrives.
     */
    private String shopId;
    /**
     * Page count reported by the last goods response; load-more stops once page reaches it.
     */
    private int totalPage = 1;


    @Override
    protected void initView() {
        // Looks up the platform's status-bar dimension by name; a result of 0 means it was not
        // found, so the spacer collapses to zero height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        } else {
            height = 0;
        }
        // Sizing the vitool spacer to the status-bar height keeps the header content below the
        // system bar.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        params.height = height;
        vitool.setLayoutParams(params);

        //轮播图
        banner.setAdapter(bannerAdapter);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Bundle b = new Bundle();
                DataListBean bean = (DataListBean) model;
                // The banner type picks the target: "1" opens content as a web URL, "2" opens a
                // goods detail and "3" a shop detail, both with content as the Id. Any other type
                // does nothing.
                switch (bean.type) {
                    case "1":
                        b.putString("url", bean.content);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, b);
                        break;
                    case "2":
                        b.putString("Id", bean.content);
                        ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, b);
                        break;
                    case "3":
                        b.putString("Id", bean.content);
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, b);
                        break;
                }
            }
        });

        //公告
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Bundle b = new Bundle();
                // The ticker was started with titles in the same order as noticeList, so the
                // tapped position indexes the matching notice.
                b.putString("url", noticeList.get(position).url);
                b.putString("title", noticeList.get(position).title);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, b);

            }
        });

        //商品列表
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The list is created before the first productList call, because the goods callbacks add
        // to it.
        listBeans = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerView.setAdapter(goodsAdapter);

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // Position indexes listBeans directly, since the adapter displays that same list.
                b.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, b);
            }
        });


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the last known page is already loaded, load-more turns off instead of
                // requesting. With totalPage 3, pages 2 and 3 are fetched and the next pull sets
                // no-more-data.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page++;
                productList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the goods callback clears the list, and it reloads
                // categories and index content too. setNoMoreData(false) re-enables load-more
                // after a previous end of data.
                page = 1;
                productCategoryList();
                shopIndex();
                productList();
                refreshLayout.setNoMoreData(false);//恢复上拉状态
            }
        });

        //商品分类导航
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        ryTab.setLayoutManager(manager);
        homeTabAdapter = new HomeTabAdapter(getContext(), tabListBeans);
        ryTab.setAdapter(homeTabAdapter);
        homeTabAdapter.setOnItemClickListener(new HomeTabAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Clearing every flag before setting the tapped one keeps exactly one tab
                // selected.
                for (int i = 0; i < tabListBeans.size(); i++) {
                    tabListBeans.get(i).isSelect = false;
                }
                tabListBeans.get(position).isSelect = true;
                categoryId = tabListBeans.get(position).categoryId;
                homeTabAdapter.notifyDataSetChanged();
                ryTab.scrollToPosition(position);
                // Reloads the sub-category pager for the newly chosen categoryId.
                twoClassifyList();
            }
        });

        flMessage.setOnClickListener(this);
        flSearch.setOnClickListener(this);
        ivZysc.setOnClickListener(this);
        ivZnzq.setOnClickListener(this);
        ivFjdp.setOnClickListener(this);
        ivZkzq.setOnClickListener(this);
        tvMoreKb.setOnClickListener(this);
        llMall.setOnClickListener(this);
        ivRyyd.setOnClickListener(this);
        ivPtzq.setOnClickListener(this);
        ivFxlq.setOnClickListener(this);

        // The four requests run independently, so their callbacks can arrive in any order.
        productCategoryList();
        shopIndex();
        productList();
        getUserInfo();

    }

    @Override
    public void onClick(View view) {

        // shopType "1" is shared by every branch, but only search, the notice list and the
        // gift-voucher screen receive the bundle.
        Bundle b = new Bundle();
        b.putString("shopType", "1");

        switch (view.getId()) {
            case R.id.flMessage://消息
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.flSearch://搜索
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class, b);
                break;
            case R.id.ivZysc://自有商城
                ActivitySwitcher.startFragment(getActivity(), PtzyGoodsFra.class);
                break;
            case R.id.ivZnzq://智能终端
                ActivitySwitcher.startFragment(getActivity(), ZnzqGoodsFra.class);
                break;
            case R.id.ivFjdp://周边店铺
                ActivitySwitcher.startFragment(getActivity(), NearShopFra.class);
                break;
            case R.id.ivZkzq://折扣专区
                ActivitySwitcher.startFragment(getActivity(), DiscountGoodsFra.class);
                break;
            case R.id.ivRyyd:
                ActivitySwitcher.startFragment(getActivity(), RyydGoodsFra.class);
                break;
            case R.id.tvMoreKb://更多快报
                // type "1" is added on top of shopType for the notice list.
                b.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), NoticeListFra.class, b);
                break;
            case R.id.llMall://商品分类导航
                ActivitySwitcher.startFragment(getActivity(), ClassifyFra.class);
                break;
            case R.id.ivPtzq:
                ActivitySwitcher.startFragment(getActivity(), PtzqGoodsFra.class);
                break;
            case R.id.ivFxlq://分享礼券
                // Passes whatever shopId holds at tap time, which is null if the user-info
                // response has not come back yet.
                b.putString("shopId", shopId);
                ActivitySwitcher.startFragment(getActivity(), FxlqFra.class, b);
                break;
        }
    }


    /**
     * 轮播图Adapter
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            // Each banner model is a DataListBean, and its image is loaded into the item view,
            // which is an ImageView.
            DataListBean bean = (DataListBean) model;
            PicassoUtil.setImag(getContext(), bean.image, (ImageView) itemView);
        }
    };

    /**
     * Holds the adapter of whichever pager page was created last; each getView call replaces it.
     */
    private HomeMenuAdapter menuAdapter;

    /**
     * Shows sub-categories ten per page in a five-column grid, with a page indicator that follows
     * the selected page. An empty list returns early and leaves the previous pager untouched.
     */
    private void setUpViewpager(List<DataListBean> listBeans) {

        if (listBeans.size() == 0) {
            return;
        }

        // More than five entries need a second row of the five-column grid and get the taller
        // pager height (175dp); five or fewer get 99dp. Both go through dip2px, so the height
        // scales with screen density.
        if (listBeans.size() > 5) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            int dp = 175;
            params.height = Util.dip2px(getContext(), dp);
            viewpager.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            int dp = 99;
            params.height = Util.dip2px(getContext(), dp);
            viewpager.setLayoutParams(params);
        }


        // pager counts full pages of ten, shuliang is the remainder and num the total page count.
        // With 23 entries: pager 2, shuliang 3, num 3, and the last page holds entries 20 to 22.
        // With exactly 20: remainder 0, num 2.
        int pager = listBeans.size() / 10;

        int shuliang = listBeans.size() - pager * 10;


        int num = shuliang > 0 ? pager + 1 : pager;

        DynamicPagerAdapter adapter = new DynamicPagerAdapter() {

            @Override
            public View getView(ViewGroup container, final int position) {

                List<DataListBean> fragmentData = new ArrayList<>();

                // Lists under nine entries go whole onto the single page. Otherwise each page
                // takes its slice of ten, and the last page takes the remainder when one exists.
                // With 9 entries the else path runs, num is 1 and position 0 takes subList(0, 9).
                if (listBeans.size() < 9) {
                    fragmentData.addAll(listBeans);
                } else {
                    if (shuliang > 0) {
                        if (position == num - 1) {
                            fragmentData.addAll(listBeans.subList(pager * 10, listBeans.size()));
                        } else {
                            fragmentData.addAll(listBeans.subList(position * 10, (position + 1) * 10));
                        }
                    } else {
                        fragmentData.addAll(listBeans.subList(position * 10, (position + 1) * 10));
                    }
                }

                // A fresh page view is inflated on every call, each with its own grid and adapter
                // over its own slice.
                View v = getLayoutInflater().inflate(R.layout.fragment_classify, null);
                RecyclerView recyclerView = v.findViewById(R.id.recyclerView);
                // Giving each page's RecyclerView the page index as its id keeps the ids of pages
                // shown at the same time apart.
                recyclerView.setId(position);
                FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 5);
                manager.setOrientation(RecyclerView.VERTICAL);
                menuAdapter = new HomeMenuAdapter(getContext(), fragmentData, "1");
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(menuAdapter);
                menuAdapter.setOnItemClickListener(new HomeMenuAdapter.OnItemClickListener() {
                    @Override
                    public void OnItemClick(int position) {
                        Bundle b = new Bundle();
                        // This position is inside the current page's slice, so it indexes
                        // fragmentData, not the full listBeans.
                        b.putString("categoryId", fragmentData.get(position).categoryId);
                        b.putString("categoryName", fragmentData.get(position).categoryName);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, b);
                    }
                });
                return v;
            }

            @Override
            public int getCount() {
                return num;
            }
        };

        viewpager.setAdapter(adapter);

        // One indicator dot per page, moved by onPageSelected.
        indexBar.initIndicator(num);

        // With the offscreen limit equal to the page count, the pager keeps every page it has
        // created instead of rebuilding them on swipes.
        viewpager.setOffscreenPageLimit(num);
        viewpager.setCurrentItem(0);

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                indexBar.changeIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 商城分类
     */
    private void productCategoryList() {

        Map<String, Object> params = new HashMap<>();
        params.put("shopType", "1");
        // shopType "1" asks for top-level categories; the response replaces the tabs wholesale.
        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                tabListBeans.clear();

                tabListBeans.addAll(bean.dataList);
                // Server data may carry its own isSelect values, so all are cleared before the
                // first tab is chosen.
                for (int i = 0; i < tabListBeans.size(); i++) {
                    tabListBeans.get(i).isSelect = false;
                }

                // With no tabs, categoryId keeps its previous value, and twoClassifyList below
                // still runs with it.
                if (tabListBeans.size() != 0) {
                    tabListBeans.get(0).isSelect = true;
                    categoryId = tabListBeans.get(0).categoryId;

                }


                homeTabAdapter.notifyDataSetChanged();

                // Sub-categories are requested only after categoryId is known, which is why this
                // call is chained here rather than made in initView.
                twoClassifyList();

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 2级分类
     */
    private void twoClassifyList() {
        Map<String, Object> params = new HashMap<>();
        // Sends the selected category as parentId to the same category endpoint to get its
        // children.
        params.put("parentId", categoryId);
        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                setUpViewpager(bean.dataList);

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 首页
     */
    private void shopIndex() {

        Map<String, Object> params = new HashMap<>();
        params.put("type", "1");
        // Sends whatever categoryId holds at call time; it is set only by the category callback or
        // a tab tap.
        params.put("categoryId", categoryId);
        mOkHttpHelper.post_json(getContext(), Url.shopIndex, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                // Each list is applied only when present, so a missing part of the response leaves
                // the current banner, ticker or image unchanged.
                if (bean.bannerList != null) {
                    banner.setData(bean.bannerList, null);
                }
                if (bean.noticeList != null) {
                    noticeList = bean.noticeList;
                    List<String> notice = new ArrayList<>();

                    for (int i = 0; i < noticeList.size(); i++) {
                        notice.add(noticeList.get(i).title);
                    }
                    marqueeView.startWithList(notice);
                }

                if (bean.imageList != null) {
                    for (int i = 0; i < bean.imageList.size(); i++) {
                        // The type chooses which shortcut image to update. Types other than "1",
                        // "2", "3" and "5" are ignored, and the Ryyd, Ptzq and Fxlq images are
                        // never set here.
                        switch (bean.imageList.get(i).type) {
                            case "1"://自有商城
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivZysc);
                                break;
                            case "2"://智能终端
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivZnzq);
                                break;
                            case "3"://折扣专区
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivZkzq);
                                break;
                            case "5"://周边店铺
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivFjdp);
                                break;
                        }
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only the error path ends the refresh indicators here; on success that is left to
                // the goods callback.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * 获取商品列表
     */
    private void productList() {
        Map<String, Object> params = new HashMap<>();
        // hot "1" requests hot items, and pageNo is the page number as a string.
        params.put("uid", userId);
        params.put("hot", "1");//1热点
        params.put("pageNo", page + "");

        mOkHttpHelper.post_json(getContext(), Url.productList, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // Steps page back after a failed load-more so the next pull asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // totalPage is parsed only when present; otherwise the last known count stays.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, so a refresh does not append duplicates; later pages
                // append. A null dataList adds nothing.
                if (page == 1) {
                    listBeans.clear();
                    goodsAdapter.notifyDataSetChanged();
                }
                if (bean.dataList != null) {
                    listBeans.addAll(bean.dataList);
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
     * 个人信息
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // Only shopId is taken from the response; failures leave it unchanged.
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.userInfo, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                shopId = bean.shopId;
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
     * Layout resource for this screen, containing every view bound above.
     */
    @Override
    protected int rootLayout() {
        return R.layout.fra_shopping;
    }
}
