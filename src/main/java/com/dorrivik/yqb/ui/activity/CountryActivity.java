/*
 * Shows a rural-services screen: a banner plus a grid of twelve image tiles, whose images and
 * target pages come from one server call made at creation, and several rows that open fixed
 * screens. onCreate binds the views, sizes the status-bar spacer, installs the banner adapter and
 * click delegate, registers this activity as the click listener for every control, and then calls
 * countryHome. On success, countryHome fills the banner and linkList and loads each tile image by
 * list position. onClick reads linkList by those same positions, so the tile-to-index mapping in
 * both switches must stay identical.
 */
package com.dorrivik.yqb.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.country.JieqiFra;
import com.dorrivik.yqb.ui.fragment.country.RcpjFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

/**
 * Description: 乡村
 */
public class CountryActivity extends BaseFragAct implements View.OnClickListener {

    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.imFinish)
    ImageView imFinish;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.imDj)
    ImageView imDj;
    @BindView(R.id.imNmcp)
    ImageView imNmcp;
    @BindView(R.id.imXczx)
    ImageView imXczx;
    @BindView(R.id.imJklm)
    ImageView imJklm;
    @BindView(R.id.imCgzs)
    ImageView imCgzs;
    @BindView(R.id.imJlzx)
    ImageView imJlzx;
    @BindView(R.id.imZbjl)
    ImageView imZbjl;
    @BindView(R.id.imYzld)
    ImageView imYzld;
    @BindView(R.id.imZxzx)
    ImageView imZxzx;
    @BindView(R.id.imPzzx)
    ImageView imPzzx;
    @BindView(R.id.imHqyj)
    ImageView imHqyj;
    @BindView(R.id.imGyld)
    ImageView imGyld;
    @BindView(R.id.llRencai)
    LinearLayout llRencai;
    @BindView(R.id.llBaixing)
    LinearLayout llBaixing;
    @BindView(R.id.llXiangcun)
    LinearLayout llXiangcun;
    @BindView(R.id.llWannian)
    LinearLayout llWannian;
    @BindView(R.id.llJieqi)
    LinearLayout llJieqi;
    @BindView(R.id.rlShop)
    RelativeLayout rlShop;

    /**
     * Each banner model is cast to DataListBean and its image is loaded into the item view, so any
     * data passed to banner.setData must hold DataListBean items or the cast throws
     * ClassCastException.
     */
    private BGABanner.Adapter bannerAdapter = new BGABanner.Adapter() {
        @Override
        public void fillBannerItem(BGABanner banner, View itemView, Object model, int position) {
            PicassoUtil.setImag(CountryActivity.this, ((DataListBean) model).image, (ImageView) itemView);
        }
    };

    /**
     * Written by countryHome's success callback and read by onClick. Position n drives one fixed
     * tile: 0 imDj, 1 imCgzs, 2 imZxzx, 3 imNmcp, 4 imJlzx, 5 imPzzx, 6 imXczx, 7 imZbjl, 8
     * imHqyj, 9 imJklm, 10 imYzld, 11 imGyld. It is empty until the response arrives.
     */
    private List<DataListBean> linkList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        // Must follow setContentView so the ids exist in the window; every @BindView field is null
        // before this call.
        ButterKnife.bind(this);

        // A transparent status bar lets the layout draw underneath it, which is why the vitool
        // spacer below is sized to the bar's height.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // The height comes from the system "status_bar_height" dimension; if that identifier is
        // not found (id 0), the height stays 0 and the spacer collapses.
        int statusBarHeight = 0;
        int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            statusBarHeight = this.getResources().getDimensionPixelSize(statusBarHeightId);
        }
        // The cast assumes vitool's parent is a LinearLayout; under any other parent type it
        // throws ClassCastException.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vitool.getLayoutParams(); //取控件vitool当前的布局参数
        linearParams.height = statusBarHeight;// 控件的高设成状态栏高度
        vitool.setLayoutParams(linearParams); //使设置好的布局参数应用到控件vitool

        banner.setAdapter(bannerAdapter);
        // Banner taps branch on the item's type: "0" opens a full-screen preview of the single
        // image, "1" opens WebFra with the item's url, and any other value does nothing.
        banner.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // Created for every tap but only filled and used in the "1" branch.
                Bundle bundle = new Bundle();
                DataListBean item = (DataListBean) model;
                switch (item.type) {
                    case "0":
                        ImagePreview
                                .getInstance()
                                .setContext(CountryActivity.this)
                                .setIndex(0)
                                .setImage(item.image)
                                .start();
                        break;
                    case "1":
                        bundle.putString("url", item.url);
                        ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                        break;
                }
            }
        });

        // A control receives clicks only if it is registered here; a new tile needs both this line
        // and a matching case in onClick.
        imFinish.setOnClickListener(this);
        imDj.setOnClickListener(this);
        imNmcp.setOnClickListener(this);
        imXczx.setOnClickListener(this);
        imJklm.setOnClickListener(this);
        imCgzs.setOnClickListener(this);
        imJlzx.setOnClickListener(this);
        imZbjl.setOnClickListener(this);
        imYzld.setOnClickListener(this);
        imZxzx.setOnClickListener(this);
        imPzzx.setOnClickListener(this);
        imHqyj.setOnClickListener(this);
        imGyld.setOnClickListener(this);
        llRencai.setOnClickListener(this);
        llBaixing.setOnClickListener(this);
        llXiangcun.setOnClickListener(this);
        llWannian.setOnClickListener(this);
        llJieqi.setOnClickListener(this);
        rlShop.setOnClickListener(this);

        // The request is asynchronous. Until it succeeds, the tiles show the layout's own images
        // and tile clicks do nothing, because linkList is still empty.
        countryHome();
    }

    @Override
    public void onClick(View v) {
        // A fresh bundle per click, so extras from an earlier click never carry over.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.imFinish:
                finish();
                break;
            case R.id.imDj:
                // Each tile case checks size() <= n before reading index n. For example, with 5
                // links, imDj through imJlzx (indices 0–4) open pages, while imPzzx onward (5–11)
                // ignore clicks.
                if (linkList.size() <= 0) break;
                bundle.putString("url", linkList.get(0).url);
                bundle.putString("title", linkList.get(0).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imCgzs:
                if (linkList.size() <= 1) break;
                bundle.putString("url", linkList.get(1).url);
                bundle.putString("title", linkList.get(1).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imZxzx:
                if (linkList.size() <= 2) break;
                bundle.putString("url", linkList.get(2).url);
                bundle.putString("title", linkList.get(2).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imNmcp:
                if (linkList.size() <= 3) break;
                bundle.putString("url", linkList.get(3).url);
                bundle.putString("title", linkList.get(3).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imJlzx:
                if (linkList.size() <= 4) break;
                bundle.putString("url", linkList.get(4).url);
                bundle.putString("title", linkList.get(4).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imPzzx:
                if (linkList.size() <= 5) break;
                bundle.putString("url", linkList.get(5).url);
                bundle.putString("title", linkList.get(5).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imXczx:
                if (linkList.size() <= 6) break;
                bundle.putString("url", linkList.get(6).url);
                bundle.putString("title", linkList.get(6).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imZbjl:
                if (linkList.size() <= 7) break;
                bundle.putString("url", linkList.get(7).url);
                bundle.putString("title", linkList.get(7).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imHqyj:
                if (linkList.size() <= 8) break;
                bundle.putString("url", linkList.get(8).url);
                bundle.putString("title", linkList.get(8).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imJklm:
                if (linkList.size() <= 9) break;
                bundle.putString("url", linkList.get(9).url);
                bundle.putString("title", linkList.get(9).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imYzld:
                if (linkList.size() <= 10) break;
                bundle.putString("url", linkList.get(10).url);
                bundle.putString("title", linkList.get(10).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            case R.id.imGyld:
                if (linkList.size() <= 11) break;
                bundle.putString("url", linkList.get(11).url);
                bundle.putString("title", linkList.get(11).title);
                ActivitySwitcher.startFragment(CountryActivity.this, WebFra.class, bundle);
                break;
            // Three rows open the same RcpjFra and differ only by the title and the type string
            // "1", "2" or "3".
            case R.id.llRencai:
                bundle.putString("title", "人才培教");
                bundle.putString("type", "1");
                ActivitySwitcher.startFragment(this, RcpjFra.class, bundle);
                break;
            case R.id.llBaixing:
                bundle.putString("title", "百姓民生");
                bundle.putString("type", "2");
                ActivitySwitcher.startFragment(this, RcpjFra.class, bundle);
                break;
            case R.id.llXiangcun:
                bundle.putString("title", "乡村联盟");
                bundle.putString("type", "3");
                ActivitySwitcher.startFragment(this, RcpjFra.class, bundle);
                break;
            case R.id.llWannian:
                // Starts WanNianLiActivity with no extras.
                ActivitySwitcher.start(this, WanNianLiActivity.class);
                break;
            case R.id.llJieqi:
                // Opens JieqiFra without a bundle.
                ActivitySwitcher.startFragment(this, JieqiFra.class);
                break;
            case R.id.rlShop:
                // MainActivity switches to the shop tab on EVT_TOSHOPPING.
                eventCenter.sendType(EventCenter.EventType.EVT_TOSHOPPING);
                // Closes this screen after the event is sent, so the screen beneath it comes back
                // into view.
                finish();
                break;
        }
    }

    /**
     * description：乡村首页
     */
    private void countryHome() {
        // The request carries an empty parameter map.
        HashMap<String, Object> params = new HashMap<>();
        // The result is delivered to onSuccess or onError on the SpotsCallBack built with this
        // activity.
        OkHttpHelper.getInstance().post_json(CountryActivity.this, Url.countryHome, params, new SpotsCallBack<ResultBean>(CountryActivity.this) {
            @Override
            public void onSuccess(Response response, ResultBean resultInfo) {
                // If bannerList is null, the banner keeps whatever data it already had; null is
                // passed as the second argument of setData.
                if (resultInfo.bannerList != null) {
                    banner.setData(resultInfo.bannerList, null);
                }
                // Clearing before addAll replaces the contents, so a repeated call never appends
                // duplicates or shifts tile indices.
                linkList.clear();
                linkList.addAll(resultInfo.linkList);

                // Only indices 0–11 match a case. Extra entries are ignored, and with fewer
                // entries the remaining tiles keep their layout images; for example, 3 entries
                // update only imDj, imCgzs and imZxzx.
                for (int i = 0; i < resultInfo.linkList.size(); i++) {
                    switch (i) {
                        case 0:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imDj);
                            break;
                        case 1:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imCgzs);
                            break;
                        case 2:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imZxzx);
                            break;
                        case 3:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imNmcp);
                            break;
                        case 4:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imJlzx);
                            break;
                        case 5:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imPzzx);
                            break;
                        case 6:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imXczx);
                            break;
                        case 7:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imZbjl);
                            break;
                        case 8:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imHqyj);
                            break;
                        case 9:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imJklm);
                            break;
                        case 10:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imYzld);
                            break;
                        case 11:
                            PicassoUtil.setImag(CountryActivity.this, resultInfo.linkList.get(i).image, imGyld);
                            break;
                    }
                }
            }

            // On failure nothing changes: the banner and linkList keep their previous state, so
            // tiles stay inert if no response has ever succeeded.
            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
