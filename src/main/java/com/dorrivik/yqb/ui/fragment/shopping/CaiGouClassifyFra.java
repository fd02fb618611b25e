/*
 * Builds a category landing screen for the categoryId passed in the arguments. The screen has a
 * banner, a scrolling notice line, a five-column category grid, four entry images, a list of zone
 * images and a two-column product grid loaded one page at a time. initView wires the adapters and
 * click handlers over lists the fragment owns, then fires shopIndex and productList. shopIndex
 * fills every section except the product grid in one request. productList fills the grid using
 * page and totalPage, which it shares with the refresh and load-more listener. Each click handler
 * indexes the same list its adapter was given, so a tapped position maps to the bean shown there.
 */
package com.dorrivik.yqb.ui.fragment.shopping;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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
import com.dorrivik.yqb.ui.fragment.CachableFrg;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.ClassifyAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.ImageAdapter;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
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

public class CaiGouClassifyFra extends CachableFrg implements View.OnClickListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    @BindView(R.id.ivMs)
    ImageView ivMs;
    @BindView(R.id.ivQc)
    ImageView ivQc;
    @BindView(R.id.ivZk)
    ImageView ivZk;
    @BindView(R.id.ivDhsp)
    ImageView ivDhsp;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvMoreKb)
    TextView tvMoreKb;
    @BindView(R.id.rvImage)
    RecyclerView rvImage;

    /**
     * Backing list for goodsAdapter. It is only cleared and refilled in place, never reassigned,
     * so the item click lookup and the adapter keep working on one list.
     */
    List<DataListBean> listBeans;
    GoodsAdapter goodsAdapter;

    ClassifyAdapter classifyAdapter;

    ImageAdapter imageAdapter;
    private List<DataListBean> classifys;
    /**
     * Stays null until a shopIndex success carries notices. The marquee only receives titles at
     * that same moment, so its click positions always match this list.
     */
    private List<DataListBean> noticeList;
    private List<DataListBean> zoneList;

    /**
     * page is the 1-based page number sent as pageNo. totalPage starts at 1, so a load-more before
     * any response ends paging without a request.
     */
    private int page = 1;
    private int totalPage = 1;
    private String categoryId;

    @Override
    protected int rootLayout() {
        return R.layout.fra_shopping_caigou;
    }

    @Override
    protected void initView() {
        // Requires the fragment to be started with an arguments Bundle; if getArguments() returns
        // null this line throws. The categoryId read here scopes every request and every screen
        // opened from here.
        categoryId=getArguments().getString("categoryId");
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listBeans = new ArrayList<>();
        classifys = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerView.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The product id goes to the detail screen under the key "Id".
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }
        });

        rvClassify.setLayoutManager(new GridLayoutManager(getContext(), 5));
        classifyAdapter = new ClassifyAdapter(R.layout.item_classify_shopping, classifys);
        rvClassify.setAdapter(classifyAdapter);
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Category taps open ClassifyGoodsFra with the same fixed shopType "2" that
                // productList and onClick send.
                bundle.putString("categoryId",classifys.get(position).categoryId);
                bundle.putString("categoryName",classifys.get(position).categoryName);
                bundle.putString("shopType", "2");
                ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class,bundle);
            }
        });

        zoneList=new ArrayList<>();
        rvImage.setLayoutManager(new LinearLayoutManager(getContext()));
        imageAdapter = new ImageAdapter(R.layout.item_image, zoneList);
        rvImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // Zone taps open the same ClassifyGoodsFra but pass zoneId instead of categoryId,
                // with the zone title used as categoryName.
                bundle.putString("zoneId",zoneList.get(position).zoneId);
                bundle.putString("categoryName",zoneList.get(position).title);
                bundle.putString("shopType", "2");
                ActivitySwitcher.startFragment(getActivity(), ClassifyGoodsFra.class,bundle);
            }
        });

        // bannerAdapter is a field initializer, so it already exists when initView runs.
        banner.setAdapter(bannerAdapter);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                Bundle bundle = new Bundle();
                DataListBean dataListBean = (DataListBean) model;
                // The banner model's type chooses how content is read. With "1" it is a URL for
                // WebFra, with "2" a goods id and with "3" a shop id. Any other type does nothing.
                switch (dataListBean.type) {
                    case "1":
                        bundle.putString("url", dataListBean.content);
                        ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
                        break;
                    case "2":
                        bundle.putString("Id", dataListBean.content);
                        ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
                        break;
                    case "3":
                        bundle.putString("Id", dataListBean.content);
                        ActivitySwitcher.start(getActivity(), ShopDetailAct.class, bundle);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with page 3 and totalPage 3 no request is made and the footer shows
                // no more data. With page 2 and totalPage 3, page becomes 3 and that page is
                // requested.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    page++;
                    productList();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the request makes productList send pageNo 1, and its
                // success then replaces the list. setNoMoreData(false) re-enables load-more after
                // an earlier end was reached.
                page = 1;
                productList();
                shopIndex();
                refreshLayout.setNoMoreData(false);
            }
        });

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Bundle bundle = new Bundle();
                bundle.putString("url", noticeList.get(position).url);
                bundle.putString("title", noticeList.get(position).title);
                ActivitySwitcher.startFragment(getActivity(), WebFra.class, bundle);
            }
        });

        ivDhsp.setOnClickListener(this);
        ivZk.setOnClickListener(this);
        ivMs.setOnClickListener(this);
        ivQc.setOnClickListener(this);
        tvMoreKb.setOnClickListener(this);

        // First load, made without the refresh animation. The two requests are independent and may
        // complete in either order.
        shopIndex();
        productList();

    }

    //商城首页数据
    private void shopIndex() {
        // Each section below is updated only when its list is non-null, so a response missing a
        // section leaves that part of the screen as it was.
        Map<String, Object> map = new HashMap<>();
        map.put("type", "2");
        map.put("categoryId",categoryId);
        mOkHttpHelper.post_json(getContext(), Url.shopIndex, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean.bannerList != null) {
                    banner.setData(bean.bannerList, null);
                }
                if (bean.noticeList != null) {
                    noticeList = bean.noticeList;
                    List<String> titles = new ArrayList<>();
                    // Titles are collected in notice order, so a marquee position equals the index
                    // in noticeList.
                    for (int i = 0; i < noticeList.size(); i++) {
                        titles.add(noticeList.get(i).title);
                    }
                    marqueeView.startWithList(titles);
                }
                if (bean.categoryList != null) {
                    classifys.clear();
                    classifys.addAll(bean.categoryList);
                    classifyAdapter.notifyDataSetChanged();
                }
                if (bean.imageList != null) {
                    // each image type fills one of the entry images
                    for (int i = 0; i < bean.imageList.size(); i++) {
                        // Image type picks the target view: "6" goes to ivMs, "7" to ivQc, "8" to
                        // ivZk and "9" to ivDhsp. Other types are ignored, and if a type repeats,
                        // the later image wins.
                        switch (bean.imageList.get(i).type) {
                            case "7":
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivQc);
                                break;
                            case "6":
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivMs);
                                break;
                            case "8":
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivZk);
                                break;
                            case "9":
                                PicassoUtil.setImag(getContext(), bean.imageList.get(i).image, ivDhsp);
                                break;
                        }
                    }
                }
                if(bean.zoneList!=null){
                    zoneList.clear();
                    zoneList.addAll(bean.zoneList);
                    imageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // Only errors end the indicators here. On success, productList's callbacks end
                // them.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        });

    }

    //商品列表
    private void productList() {
        // Requests one page of products for this category with fixed shopType "2" and hot "1". The
        // page number is sent as a string.
        Map map = new HashMap<>();
        map.put("uid", userId);
        map.put("shopType", "2");
        map.put("hot", "1");
        map.put("categoryId", categoryId);
        map.put("pageNo", "" + page);
        mOkHttpHelper.post_json(getContext(), Url.productList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
               // Undoes the increment from onLoadMore. If loading page 3 fails, page returns to 2
               // so the next load-more retries page 3. Page 1 is never decremented.
               if (page > 1) {
                   page--;
               }
               refreshLayout.finishLoadMore();
               refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // totalPage changes only when the server sends a non-empty value, which must parse
                // as an integer. Otherwise the previous count stays.
                if (!StringUtil.isEmpty(bean.totalPage)) {
                    totalPage = Integer.parseInt(bean.totalPage);
                }
               refreshLayout.finishLoadMore();
               refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append. For example, page 1 with 10
                // items followed by page 2 with 10 items gives 20 rows.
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
            public void onError(Response response, int code, Exception e) {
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
     * Loads each banner model's image into its item view. This requires the banner's item views to
     * be ImageViews.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            DataListBean model1 = (DataListBean) model;
            PicassoUtil.setImag(getContext(), model1.image, (ImageView) itemView);
        }
    };

    @Override
    public void onClick(View view) {
        // All five entries share categoryId and shopType "2". Only the notice list adds type "2".
        Bundle bundle = new Bundle();
        bundle.putString("categoryId",categoryId);
        bundle.putString("shopType", "2");
        switch (view.getId()) {
            case R.id.ivDhsp:
                ActivitySwitcher.startFragment(getActivity(), CaiGouVideoFra.class,bundle);
                break;
            case R.id.ivMs:
                ActivitySwitcher.startFragment(getActivity(), MsGoodsFra.class,bundle);
                break;
            case R.id.ivQc:
                ActivitySwitcher.startFragment(getActivity(), ClearanceGoodsFra.class,bundle);
                break;
            case R.id.ivZk:
                ActivitySwitcher.startFragment(getActivity(), DiscountGoodsFra.class,bundle);
                break;
            case R.id.tvMoreKb:
                bundle.putString("type","2");
                ActivitySwitcher.startFragment(getActivity(), NoticeListFra.class,bundle);
                break;
        }
    }
}
