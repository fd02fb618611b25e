/*
 * Shows one shop's detail screen: a header with an image banner, shop info and a favourite star,
 * above a two-page ViewPager holding the shop's goods list and short-video list. initView makes
 * the status bar transparent, sizes a spacer to the status-bar height, builds both child pages
 * with the shop id, wires the clicks and then calls tcShopInfo. That request fills the header and
 * stores the response in detailBean. tcShopSc later reads detailBean to decide whether to add or
 * remove the favourite, and flips it after success. refreshShow restyles the tab headers whenever
 * the selected page changes.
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
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.view.SimpleTitleToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 店铺详情
 */
public class YxShopDetailFra extends TitleFragment implements View.OnClickListener {
  @BindView(R.id.ivSpSelect)
  ImageView ivSpSelect;
  @BindView(R.id.tvSp)
  TextView tvSp;
  @BindView(R.id.flSp)
  FrameLayout flSp;
  @BindView(R.id.ivDspSelect)
  ImageView ivDspSelect;
  @BindView(R.id.tvDsp)
  TextView tvDsp;
  @BindView(R.id.flDsp)
  FrameLayout flDsp;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  @BindView(R.id.toolbar)
  SimpleTitleToolbar toolbar;
  @BindView(R.id.vitool)
  View vitool;
  @BindView(R.id.banner)
  BGABanner banner;
  @BindView(R.id.ivIsSc)
  ImageView ivIsSc;
  @BindView(R.id.tvTime)
  TextView tvTime;
  @BindView(R.id.tvAddress)
  TextView tvAddress;
  @BindView(R.id.tvCateName)
  TextView tvCateName;
  @BindView(R.id.tvPhone)
  TextView tvPhone;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvStar)
  TextView tvStar;
  @BindView(R.id.collapsing)
  CollapsingToolbarLayout collapsing;
  Unbinder unbinder;
  ImmersionBar mImmersionBar;
  private String id;
  /**
   * Shop data from the last successful info request. It stays null until then, and while it is
   * null the favourite toggle does nothing.
   */
  DataBean detailBean;
  // 广告数据
  private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
    @Override
    public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
      PicassoUtil.setImag(getContext(), (String) model, (ImageView) itemView);
    }
  };
  /**
   * Image strings passed to the banner; the info response appends to this list.
   */
  List<String> bannerList = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fra_shop_detail_yx, container, false);
    unbinder = ButterKnife.bind(this, rootView);
    initView();
    return rootView;
  }

  private void initView() {
    // The same shop id is sent by both requests and passed to both child pages.
    id = getArguments().getString("id");
    // The activity's navigation bar is hidden and fitsSystemWindows is turned off so the header
    // can draw under the now transparent status bar.
    act.hindNaviBar();
    act.setFitsSystemWindows(false);
    mImmersionBar = ImmersionBar.with(this);
    mImmersionBar.transparentStatusBar();
    mImmersionBar.init();

    //动态的设置隐藏布局的高度（status）
    int statusBarHeight = 0;
    // Reads the platform dimen status_bar_height. If the lookup returns 0, the spacer height stays
    // 0.
    int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) { // 根据资源ID获取响应的尺寸值
      statusBarHeight = getResources().getDimensionPixelSize(resourceId);
    }
    // The spacer vitool is sized to the status-bar height so the header content starts below the
    // status bar. The cast requires vitool's parent to be a LinearLayout.
    LinearLayout.LayoutParams headerParam = (LinearLayout.LayoutParams) vitool.getLayoutParams();
    headerParam.height = statusBarHeight;
    vitool.setLayoutParams(headerParam);


    List<Fragment> fragments = new ArrayList<>();
    String[] tabTitles = {"商品", "短视频"};

    // Both child fragments share one bundle instance, so both read the same id.
    Bundle bundle = new Bundle();
    bundle.putString("id",id);

    YxShopGoodsListFra goodsListFra = new YxShopGoodsListFra();
    goodsListFra.setArguments(bundle);
    fragments.add(goodsListFra);

    YxShopVideoListFra shopVideoListFra = new YxShopVideoListFra();
    shopVideoListFra.setArguments(bundle);
    fragments.add(shopVideoListFra);

    // Page order matters: index 0 is the goods list and index 1 is the short-video list, which is
    // what onClick and refreshShow expect.
    MFragmentStatePagerAdapter adapter = new MFragmentStatePagerAdapter(getChildFragmentManager(), fragments, tabTitles);
    viewPager.setAdapter(adapter);

    toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        act.finishSelf();
      }
    });
    toolbar.setTitle("店铺详情");

    flSp.setOnClickListener(this);
    flDsp.setOnClickListener(this);
    ivIsSc.setOnClickListener(this);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // refreshShow runs only when the page changes, not during setup.
        refreshShow();
      }

      @Override
      public void onPageScrollStateChanged(int state) { }
    });

    banner.setAdapter(bannerAdapter);
    banner.setDelegate(new BGABanner.Delegate() {
      @Override
      public void onBannerItemClick(BGABanner banner, View view, Object model, int position) {

      }
    });

    tcShopInfo();
  }

  /**
   * 获取详情
   */
  private void tcShopInfo() {
    Map<String, Object> map = new HashMap<>();
    map.put("id",id);
    map.put("uid",userId);

    mOkHttpHelper.post_json(getContext(), Url.tcShopInfo, map, new SpotsCallBack<ResultBean>(mContext) {
      @Override
      public void onSuccess(Response response, ResultBean resultBean) {
        // The tvTime check skips the update when the response arrives after the views were unbound
        // and set to null.
        if (resultBean.data != null && tvTime != null) {
          detailBean = resultBean.data;

          // The banner is filled only when the shop has an image list.
          if (detailBean.imgs != null) {
            // 加入广告
            bannerList.addAll(detailBean.imgs);
            banner.setData(bannerList, null);
          }

          tvTime.setText("营业时间：" + detailBean.time);
          tvAddress.setText(detailBean.address);

          tvCateName.setText(detailBean.cateName);
          tvPhone.setText(detailBean.phone);

          tvTitle.setText(detailBean.title);
          tvStar.setText(detailBean.star);

          // Shows the filled star for "1" and the outline star for any other value, including
          // null.
          if (detailBean.isSc != null && detailBean.isSc.equals("1")) {//  0未收藏，1收藏
            ivIsSc.setImageResource(R.mipmap.ic_xing_huang);
          } else {
            ivIsSc.setImageResource(R.mipmap.ic_xing_uncollect);
          }
        }
      }
      @Override
      public void onError(Response response, int errorCode, Exception e) { }
    });
  }

  // 发送收藏/发送取消
  private void tcShopSc() {
    // Without loaded details the current favourite state is unknown, so no request is sent.
    if (detailBean == null) {
      return;
    }
    Map<String, Object> map = new HashMap<>();
    map.put("id",id);
    map.put("uid",userId);

    // The requested type is the opposite of the current state: isSc "1" sends type "0" to remove,
    // and anything else sends "1" to add.
    if (detailBean.isSc != null && detailBean.isSc.equals("1")) {//  0未收藏，1收藏
      map.put("type","0");
    } else {
      map.put("type","1");
    }

    mOkHttpHelper.post_json(getContext(), Url.tcShopSc, map, new SpotsCallBack<ResultBean>(mContext) {
      @Override
      public void onSuccess(Response response, ResultBean resultBean) {
        // After success the local state is flipped without reading the response body: for example,
        // "1" becomes "0" and the star turns to outline. The null check on ivIsSc covers a view
        // that was already unbound.
        if (detailBean.isSc != null && detailBean.isSc.equals("1")) {//  0未收藏，1收藏
          detailBean.isSc = "0";
          if (ivIsSc != null) ivIsSc.setImageResource(R.mipmap.ic_xing_uncollect);
        } else {
          detailBean.isSc = "1";
          if (ivIsSc != null) ivIsSc.setImageResource(R.mipmap.ic_xing_huang);
        }
      }

      @Override
      public void onError(Response response, int errorCode, Exception e) { }
    });
  }


  private void refreshShow() {
    // The selected tab shows its indicator and uses bold 16sp text. The other tab uses normal 14sp
    // text and an INVISIBLE indicator, which keeps its layout space.
    if (viewPager.getCurrentItem() == 0) {
      ivSpSelect.setVisibility(View.VISIBLE);
      ivDspSelect.setVisibility(View.INVISIBLE);
      tvSp.setTextSize(16);
      tvDsp.setTextSize(14);
      tvSp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      tvDsp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    } else {
      ivDspSelect.setVisibility(View.VISIBLE);
      ivSpSelect.setVisibility(View.INVISIBLE);
      tvDsp.setTextSize(16);
      tvSp.setTextSize(14);
      tvDsp.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
      tvSp.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The unbinder is set to null after use because unbinding twice throws IllegalStateException.
    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }
  }

  @Override
  public String getTitleName() {
    return "店铺详情";
  }

  @Override
  public void onClick(View view) {
    // Tapping a tab header changes the page, and the page listener then restyles the headers.
    // Tapping the star starts the favourite toggle.
    switch (view.getId()){
      case R.id.flSp:
        viewPager.setCurrentItem(0);
        break;
      case R.id.flDsp:
        viewPager.setCurrentItem(1);
        break;
      case R.id.ivIsSc:
        tcShopSc();
        break;
    }
  }

}
