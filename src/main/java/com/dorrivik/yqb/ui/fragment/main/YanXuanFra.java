/*
 * Builds a shopping home screen: a banner carousel, a scrolling notice marquee, shortcut images, a
 * horizontal row of top-level category tabs, a paged grid of subcategories for the selected tab,
 * and a two-column product list under pull-to-refresh with paging. initView binds nothing itself
 * but wires every listener, then fires four requests: categories, home-page content, the first
 * product page and the user record. The category response selects the first tab and chains into
 * the subcategory request, whose result rebuilds the ViewPager; tapping a tab repeats that chain
 * with the tapped tab's categoryId. The fields page and totalPage are shared between the refresh
 * listener and productList, which advances, rolls back or resets them, while shopId from the user
 * request is only read when the share shortcut is tapped.
 */
package com.dorrivik.yqb.ui.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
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
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.ymex.widget.banner.IndicatorLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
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
import com.dorrivik.yqb.ui.fragment.TitleFragment;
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

public class YanXuanFra extends TitleFragment implements View.OnClickListener {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;
    @BindView(R.id.indexBar)
    IndicatorLayout indexBar;
    @BindView(R.id.llMall)
    LinearLayout llMall;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.tvMoreKb)
    TextView tvMoreKb;
    @BindView(R.id.ivPtzq)
    ImageView ivPtzq;
    @BindView(R.id.ivFxlq)
    ImageView ivFxlq;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ryTab)
    RecyclerView ryTab;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.ivRyyd)
    ImageView ivRyyd;
    @BindView(R.id.flMessage)
    FrameLayout flMessage;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;
    @BindView(R.id.isNewView)
    View isNewView;
    /**
     * Holds the adapter of the most recently built pager page; each call to the pager's getView
     * replaces it.
     */
    private HomeMenuAdapter menuAdapter;
    private GoodsAdapter goodsAdapter;
    private HomeTabAdapter homeTabAdapter;
    /**
     * The same list instance is handed to homeTabAdapter, so it is only ever cleared and refilled
     * in place, never reassigned, or the adapter would keep showing the old list.
     */
    private List<DataListBean> tabListBeans = new ArrayList<>();
    /**
     * Backing list of goodsAdapter, shared by reference the same way; page 1 results replace its
     * contents and later pages append.
     */
    private List<DataListBean> listBeans;
    /**
     * Current product page, 1-based; raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;
    /**
     * Page count reported by the server; starts at 1 so load-more stops until a response says
     * otherwise.
     */
    private int totalPage = 1;
    /**
     * Filled by getUserInfo and stays null until that response arrives.
     */
    private String shopId;
    /**
     * Id of the selected top-level tab, used as parentId for the subcategory request and sent with
     * shopIndex; null until a category response or tab tap sets it.
     */
    private String categoryId;
    /**
     * Kept in the same order as the titles passed to the marquee, so a marquee click index can
     * look up the notice here.
     */
    private List<DataListBean> noticeList;
    ImmersionBar mImmersionBar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // Inflates the layout and binds the annotated views before initView runs, since initView
        // dereferences all of them.
        rootView = inflater.inflate(R.layout.fra_shopping, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The screen hides the host's navigation bar and drops fitsSystemWindows so the content
        // can draw under the transparent status bar set up just below.
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        // ImmersionBar会监听通知栏高度的变化，设置fitsSystemWindow等属性
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // The status bar height comes from the platform dimen resource; if the lookup returns 0
        // the height stays 0 and the spacer collapses.
        int statusHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusHeight = getResources().getDimensionPixelSize(resourceId);
        }
        // Sizes the spacer view to the status bar height so that, with the bar transparent, the
        // toolbar content starts below it; the cast assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        params.height = statusHeight;
        vitool.setLayoutParams(params);

        //banner
        banner.setAdapter(bannerAdapter);
        // Banner clicks route by the item's type: "1" opens content as a web URL, "2" opens a
        // goods detail and "3" a shop detail, both keyed by content as "Id"; any other type does
        // nothing.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View convertView, Object model, int position) {
                Bundle bundle = new Bundle();
                DataListBean bean = (DataListBean) model;
                switch (bean.type) {
                    case "1":
                        bundle.putString("url", bean.content);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "2":
                        bundle.putString("Id", bean.content);
                        ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                        break;
                    case "3":
                        bundle.putString("Id", bean.content);
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
                        break;

                }
            }
        });

        // The click position indexes noticeList directly, which holds because shopIndex builds the
        // marquee's title list from noticeList in the same order.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Bundle bundle = new Bundle();
                bundle.putString("url", noticeList.get(position).url);
                bundle.putString("title", noticeList.get(position).title);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }
        });


        //精选
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listBeans = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerView.setAdapter(goodsAdapter);
        // Position maps straight into listBeans because the adapter renders that exact list.
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                    return;
                }
                // The page is advanced before the request so productList sends the new number; its
                // failure callbacks undo this step.
                page++;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                productCategoryList();
                shopIndex();
                productList();
                // Clears an earlier no-more-data flag so load-more works again after a refresh.
                refreshlayout.setNoMoreData(false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        ryTab.setLayoutManager(linearLayoutManager);
        homeTabAdapter = new HomeTabAdapter(getContext(), tabListBeans);
        ryTab.setAdapter(homeTabAdapter);
        homeTabAdapter.setOnItemClickListener(new HomeTabAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int postion) {
                for (int i = 0; i < tabListBeans.size(); i++) {
                    tabListBeans.get(i).isSelect = false;
                }
                tabListBeans.get(postion).isSelect = true;
                categoryId = tabListBeans.get(postion).categoryId;
                homeTabAdapter.notifyDataSetChanged();
                ryTab.scrollToPosition(postion);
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
        ivBack.setOnClickListener(this);

        // Initial load; these requests are sent one after another without waiting on each other,
        // so their responses may arrive in any order.
        productCategoryList();
        shopIndex();
        productList();
        getUserInfo();
    }


    @Override
    public void onClick(View v) {
        // Only the share, notice-list and search destinations receive this bundle; the other
        // shortcuts start their screens without arguments.
        Bundle bundle = new Bundle();
        bundle.putString("shopType", "1");
        switch (v.getId()) {
            case R.id.llMall://商城
                ActivitySwitcher.startFragment(getActivity(), ClassifyFra.class);
                break;
            case R.id.ivZysc://自营
                ActivitySwitcher.startFragment(getActivity(), PtzyGoodsFra.class);
                break;
            case R.id.ivZnzq://智能展区
                ActivitySwitcher.startFragment(getActivity(), ZnzqGoodsFra.class);
                break;
            case R.id.ivFjdp://周围店铺
                ActivitySwitcher.startFragment(getActivity(), NearShopFra.class);
                break;
            case R.id.ivZkzq://折扣专区
                ActivitySwitcher.startFragment(getActivity(), DiscountGoodsFra.class);
                break;
            case R.id.ivPtzq://拼团专区
                ActivitySwitcher.startFragment(getActivity(), PtzqGoodsFra.class);
                break;
            case R.id.ivFxlq://分享领取
                // shopId is null here if the user record request has not yet succeeded.
                bundle.putString("shopId", shopId);
                ActivitySwitcher.startFragment(getActivity(), FxlqFra.class, bundle);
                break;
            case R.id.tvMoreKb://公告列表
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(getActivity(), NoticeListFra.class, bundle);
                break;
            case R.id.ivRyyd://热销商品
                ActivitySwitcher.startFragment(getActivity(), RyydGoodsFra.class);
                break;
            case R.id.ivBack://返回键
                // Closes the hosting screen rather than popping a fragment.
                act.finishSelf();
                break;
            case R.id.flMessage://消息
                ActivitySwitcher.startFragment(getActivity(), MessageFra.class);
                break;
            case R.id.flSearch://搜索
                ActivitySwitcher.startFragment(getActivity(), SearchFra.class, bundle);
                break;
        }
    }

    private void setUpViewpager(final List<DataListBean> data) {
        // An empty subcategory list returns early and leaves the previous pager adapter and
        // indicator in place.
        if (data.size() == 0) {
            return;
        }
        // More than 5 items need a second row, so the pager gets 175dp; otherwise one row fits
        // in 99dp.
        if (data.size() > 5) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            layoutParams.height = Util.dip2px(getContext(), 175.0F);
            viewpager.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
            layoutParams.height = Util.dip2px(getContext(), 99.0F);
            viewpager.setLayoutParams(layoutParams);
        }
        // Ten items per page, which with the five-column grid below gives two rows per page.
        // Example: 23 items give fullPageCount 2, remainder 3 and pageCount 3; 20 items give
        // exactly 2 pages.
        final int pageCount;//总页数
        final int pageSize = 10;
        int fullPageCount = data.size() / pageSize;
        final int remainder = data.size() - fullPageCount * pageSize;
        if (remainder > 0) {
            pageCount = fullPageCount + 1;
        } else {
            pageCount = fullPageCount;
        }
        final int num = pageCount;
        DynamicPagerAdapter adapter = new DynamicPagerAdapter() {
            @Override
            public int getCount() {
                return num;
            }

            @Override
            public View getView(ViewGroup container, final int position) {
                List<DataListBean> fragmentData = new ArrayList<>();
                // Fewer than 9 items always fit one page, so the whole list is shown. Otherwise,
                // with a remainder the last page takes the tail, e.g. for 23 items page 2 gets
                // items 20 to 22, and every other page takes its own ten-item slice.
                if (data.size() < 9) {
                    fragmentData.addAll(data);
                } else if (remainder > 0) {
                    if (position == num - 1) {
                        fragmentData.addAll(data.subList(pageSize * fullPageCount, data.size()));
                    } else {
                        fragmentData.addAll(data.subList(position * pageSize, pageSize * (position + 1)));
                    }
                } else {
                    fragmentData.addAll(data.subList(position * pageSize, pageSize * (position + 1)));
                }
                View weiboOneFragment = getLayoutInflater().inflate(R.layout.fragment_classify, null);
                RecyclerView recyclerView = weiboOneFragment.findViewById(R.id.recyclerView);
                // Gives each page's inflated list a distinct id equal to its page index, since
                // every page is inflated from the same layout.
                recyclerView.setId(position);
                FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 5);
                manager.setOrientation(GridLayoutManager.VERTICAL);
                menuAdapter = new HomeMenuAdapter(getContext(), fragmentData, "1");
                recyclerView.setLayoutManager(manager);
                recyclerView.setAdapter(menuAdapter);
                menuAdapter.setOnItemClickListener(new HomeMenuAdapter.OnItemClickListener() {
                    // This position is the index within the tapped page's own slice, so it reads
                    // fragmentData rather than the full data list.
                    @Override
                    public void OnItemClick(int position) {
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", fragmentData.get(position).categoryId);
                        bundle.putString("categoryName", fragmentData.get(position).categoryName);
                        ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class, bundle);
                    }
                });
                return weiboOneFragment;
            }
        };
        viewpager.setAdapter(adapter);
        // The indicator gets one dot per page and follows page selection through the listener
        // below.
        indexBar.initIndicator(pageCount);
        //缓存界面数量
        viewpager.setOffscreenPageLimit(pageCount);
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


    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            // Each banner item's view is treated as an ImageView and filled from the item's image
            // field.
            PicassoUtil.setImag(getContext(), ((DataListBean) model).image, (ImageView) view);
        }
    };

    /**
     * 店铺类型列表
     */
    private void productCategoryList() {
        // Requests the top-level categories for shopType "1"; on success it replaces the tabs,
        // selects the first one and chains into twoClassifyList.
        Map<String, Object> params = new HashMap<>();
        params.put("shopType", "1");

        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tabListBeans.clear();
                tabListBeans.addAll(resultBean.dataList);

                // All flags are cleared first so only the first tab ends up selected, even if the
                // server sent selection flags.
                for (int i = 0; i < tabListBeans.size(); i++) {
                    tabListBeans.get(i).isSelect = false;
                }

                // With an empty result categoryId keeps its previous value, and twoClassifyList
                // still runs with it.
                if (tabListBeans.size() != 0) {
                    tabListBeans.get(0).isSelect = true;
                    categoryId = tabListBeans.get(0).categoryId;
                }
                homeTabAdapter.notifyDataSetChanged();
                twoClassifyList();


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    /**
     * 二级分类列表
     */
    private void twoClassifyList() {
        Map<String, Object> params = new HashMap<>();
        // parentId is the selected tab's categoryId; the returned children are handed to
        // setUpViewpager, which ignores an empty list.
        params.put("parentId", categoryId);
        mOkHttpHelper.post_json(getContext(), Url.productCategoryList, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                setUpViewpager(resultBean.dataList);
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }
        });
    }

    /**
     * 首页精选
     */
    private void shopIndex() {
        Map<String, Object> params = new HashMap<>();
        // Sends the current categoryId, which may still be null on the first load; on success it
        // fills the banner, the notice marquee and the shortcut images, each only when its list is
        // non-null.
        params.put("type", "1");
        params.put("categoryId", categoryId);
        mOkHttpHelper.post_json(getContext(), Url.shopIndex, params, new SpotsCallBack<ResultBean>(getContext()) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                //轮播图
                if (resultBean.bannerList != null) {
                    banner.setData(resultBean.bannerList, null);
                }
                //公告
                if (resultBean.noticeList != null) {
                    noticeList = resultBean.noticeList;
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < noticeList.size(); i++) {
                        list.add(noticeList.get(i).title);
                    }

                    marqueeView.startWithList(list);
                }
                //展位图
                if (resultBean.imageList != null) {
                    // Each image entry is placed by its type: "1", "2", "3" and "5" fill four
                    // shortcut images; other types are ignored, and the remaining shortcuts keep
                    // their layout images.
                    for (int i = 0; i < resultBean.imageList.size(); i++) {

                        switch (resultBean.imageList.get(i).type) {
                            case "1"://自营
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivZysc);
                                break;
                            case "2"://智能展区
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivZnzq);
                                break;
                            case "3"://折扣专区
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivZkzq);
                                break;
                            case "5"://附近店铺
                                PicassoUtil.setImag(getContext(), resultBean.imageList.get(i).image, ivFjdp);
                                break;
                        }
                    }
                }

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                // Only the error path ends the refresh and load-more animations here; success
                // leaves that to productList.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }

    /**
     * 商品列表
     */
    private void productList() {
        Map map = new HashMap();
        map.put("uid", userId);
        // The "hot" flag requests the featured list rather than the general product list.
        map.put("hot", "1");//区分精选还是商品列表
        map.put("pageNo", page + "");
        mOkHttpHelper.post_json(getContext(), Url.productList, map,
                new BaseCallback<ResultBean>() {
                    @Override
                    public void onBeforeRequest(Request request) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        // Rolls a failed load-more back so the same page is requested again next
                        // time; e.g. a failed request for page 2 sets page back to 1. Page 1 never
                        // goes below 1.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // totalPage is kept unchanged when the response omits it, and a
                        // non-numeric value would throw from parseInt.
                        if (!StringUtil.isEmpty(resultBean.totalPage)) {
                            totalPage = Integer.parseInt(resultBean.totalPage);
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                        // A page-1 response replaces the list, which covers both the first load
                        // and pull-to-refresh; later pages append to it.
                        if (page == 1) {
                            listBeans.clear();
                            goodsAdapter.notifyDataSetChanged();
                        }
                        if (resultBean.dataList != null) {
                            listBeans.addAll(resultBean.dataList);
                        }

                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        // Same rollback as onFailure, for responses the callback reports as
                        // errors.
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
     * 用户信息，取店铺id
     */
    private void getUserInfo() {
        Map<String, Object> params = new HashMap<>();
        // Fetches the user record only to keep its shopId for the share shortcut; every failure
        // callback is left empty, so shopId simply stays unset.
        params.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.userInfo, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                shopId = resultBean.shopId;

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
    public String getTitleName() {
        return "严选";
    }
}
