/*
 * Shows one goods item: the view makes the status bar transparent, sizes a spacer to the status
 * bar height, reads the goods id and posts it with the user id to fetch the item's details. A
 * successful response fills the banner, price, sales, stock, title and collection icon. It also
 * builds a two-page ViewPager for the introduction and the reviews, and the selected page drives
 * the tab styling in refreshShow. detailBean holds the loaded details, and the buy and collect
 * actions do nothing until it is set.
 */
package com.dorrivik.yqb.ui.fragment.tongcheng;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.YxGoodsSkuDialogFra;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.view.HintDialog2;
import com.dorrivik.yqb.view.SimpleTitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/*
* 同城 商品详情
* */
public class YxGoodsDetailFra extends TitleFragment implements View.OnClickListener {

    /**
     * Goods id taken from the "id" argument; it is sent in both requests and handed to both child
     * pages.
     */
    private String id;

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    SimpleTitleToolbar toolbar;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.ivSpSelect)
    ImageView ivSpSelect;
    @BindView(R.id.tvSp)
    TextView tvSp;
    @BindView(R.id.flSp)
    FrameLayout flSp;
    @BindView(R.id.ivPjSelect)
    ImageView ivPjSelect;
    @BindView(R.id.tvPj)
    TextView tvPj;
    @BindView(R.id.flPj)
    FrameLayout flPj;
    /**
     * Hosts the introduction page at index 0 and the review page at index 1; its current index
     * decides which tab refreshShow highlights.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvBuy)
    TextView tvBuy;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSales)
    TextView tvSales;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvYprice)
    TextView tvYprice;
    @BindView(R.id.tvStock)
    TextView tvStock;
    /**
     * Switched between the collected and uncollected images according to detailBean.isSc.
     */
    @BindView(R.id.ivIsSc)
    ImageView ivIsSc;
    @BindView(R.id.tvIsSc)
    TextView tvIsSc;
    @BindView(R.id.llSc)
    LinearLayout llSc;

    ImmersionBar mImmersionBar;
    /**
     * Null until tcShopGoodsInfo receives non-null data, and both buying and collecting check it
     * first.
     */
    private DataBean detailBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_goods_detail_yx, container, false);
        // Binding must come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Hides the host's navigation bar and turns off system window fitting so the content can
        // draw under the transparent status bar.
        act.hindNaviBar();
        act.setFitsSystemWindows(false);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        // Stays 0 when the platform has no status_bar_height dimen, which collapses the spacer
        // view.
        int statusBarHeight1 = 0;
        // 获取到状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // 根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }
        // The cast requires vitool's parent to be a LinearLayout; giving the spacer the status bar
        // height pushes the toolbar below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        layoutParams.height = statusBarHeight1;
        vitool.setLayoutParams(layoutParams);

        // The fragment must be created with arguments holding "id"; without an arguments bundle
        // this call throws a NullPointerException.
        id = getArguments().getString("id");
        toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                act.finishSelf();
            }
        });
        toolbar.setTitle("商品详情");

        flSp.setOnClickListener(this);
        flPj.setOnClickListener(this);
        tvBuy.setOnClickListener(this);
        llSc.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab styling in step with swipes as well as with taps on flSp and flPj.
                refreshShow();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter is in place before any data arrives, so the banner can draw the URLs set in
        // the network callback.
        banner.setAdapter(bannerAdapter);
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {

            }
        });

        // The request starts last, once all listeners and the banner adapter are set.
        tcShopGoodsInfo();
    }

    /**
     * Posts {id, uid} to the goods-info endpoint. When data is non-null, it stores the details,
     * appends the images, builds the pager and fills the text views. An error or null data leaves
     * the page unfilled.
     */
    private void tcShopGoodsInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.tcShopGoodsInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data != null) {
                    detailBean = resultBean.data;

                    if (detailBean.imgs != null) {
                        // Appends to the existing list and then hands the whole list to the
                        // banner.
                        bannerList.addAll(detailBean.imgs);
                        banner.setData(bannerList, null);
                    }

                    setData(detailBean);

                    tvPrice.setText(detailBean.price);
                    // For example, a yprice of "99" is shown as 原价:￥99.
                    tvYprice.setText("原价:￥" + detailBean.yprice);
                    tvSales.setText("已售 " + detailBean.sales);
                    tvStock.setText("库存 " + detailBean.stock);
                    tvTitle.setText(detailBean.title);
                    // Only the exact string "1" counts as collected; null or any other value shows
                    // the uncollected icon.
                    if (detailBean.isSc != null && detailBean.isSc.equals("1")) {
                        ivIsSc.setImageResource(R.mipmap.ic_collected_goods);
                    } else {
                        ivIsSc.setImageResource(R.mipmap.ic_collect_goods);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Sends the opposite of the current state: isSc "1" sends type "0", and anything else sends
     * type "1". On success the local flag and icon flip to match, without reading state from the
     * response.
     */
    private void tcShopGoodsSc() {
        // 商品信息尚未加载成功时不能收藏
        if (detailBean == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        if (detailBean.isSc != null && detailBean.isSc.equals("1")) {
            map.put("type", "0");
        } else {
            map.put("type", "1");
        }
        mOkHttpHelper.post_json(getContext(), Url.tcShopGoodsSc, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Uses the same test that chose the type, so a request sent with type "1" ends
                // with isSc "1" and the collected icon.
                if (detailBean.isSc != null && detailBean.isSc.equals("1")) {
                    detailBean.isSc = "0";
                    ivIsSc.setImageResource(R.mipmap.ic_collect_goods);
                } else {
                    detailBean.isSc = "1";
                    ivIsSc.setImageResource(R.mipmap.ic_collected_goods);
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

        });
    }

    /**
     * Builds the two child pages from one shared bundle carrying the info text and the goods id.
     * It sets a new adapter each time details load.
     */
    private void setData(DataBean bean) {
        List<Fragment> fragments = new ArrayList<>();
        // Fragment的标题组合
        String[] titles = {"商品介绍", "评价"};
        Bundle bundle = new Bundle();
        bundle.putString("info", bean.info);
        bundle.putString("id", id);
        YxGoodsJsFra fragment1 = new YxGoodsJsFra();
        fragment1.setArguments(bundle);
        fragments.add(fragment1);
        YxGoodsPjFra fragment2 = new YxGoodsPjFra();
        fragment2.setArguments(bundle);
        fragments.add(fragment2);

        // The child fragment manager is used because the pages live inside this fragment.
        MFragmentStatePagerAdapter pagerAdapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Index 0 highlights the introduction tab and any other index highlights the review tab. The
     * active tab shows its indicator and 16sp bold text. The other tab hides its indicator with
     * INVISIBLE, so its space stays, and uses 14sp normal text.
     */
    private void refreshShow() {
        if (viewPager.getCurrentItem() == 0) {
            ivSpSelect.setVisibility(View.VISIBLE);
            ivPjSelect.setVisibility(View.INVISIBLE);

            tvSp.setTextSize(16);
            tvPj.setTextSize(14);

            tvSp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvPj.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            ivPjSelect.setVisibility(View.VISIBLE);
            ivSpSelect.setVisibility(View.INVISIBLE);

            tvPj.setTextSize(16);
            tvSp.setTextSize(14);

            tvPj.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvSp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    /**
     * Image URLs shown by the banner, filled from detailBean.imgs.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * Each banner model is cast to a String URL and loaded into the item view, which must be an
     * ImageView.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
            String url = (String) model;
            PicassoUtil.setImag(getContext(), url, ((ImageView) view));
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuy:
                // Taps on buy are ignored until the details have loaded.
                if (detailBean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", detailBean);
                    YxGoodsSkuDialogFra skuDialogFra = new YxGoodsSkuDialogFra();
                    skuDialogFra.setArguments(bundle);

                    // With a non-empty validity time, a notice dialog shows first and the SKU
                    // dialog opens only from its button; otherwise the SKU dialog opens directly.
                    if (StringUtil.isNotEmpty(detailBean.time)) {
                        new HintDialog2(mContext, "购买的产品有效期为" + detailBean.time, "购买须知", "我知道了", true).setOnButtonClickListener(new HintDialog2.OnButtonClick() {
                            @Override
                            public void OnBottomClick() {
                                skuDialogFra.show(getChildFragmentManager(), "");
                            }
                        }).show();
                    } else {
                        skuDialogFra.show(getChildFragmentManager(), "");
                    }
                }
                break;
            case R.id.flSp:
                // Changing the page fires onPageSelected, which restyles the tabs.
                viewPager.setCurrentItem(0);
                break;
            case R.id.flPj:
                viewPager.setCurrentItem(1);
                break;
            case R.id.llSc:
                // Sends the collect toggle request, which returns at once if the details have not
                // loaded.
                tcShopGoodsSc();
                break;
        }
    }

    /**
     * Matches the title set on the toolbar in initView.
     */
    @Override
    public String getTitleName() {
        return "商品详情";
    }
}
