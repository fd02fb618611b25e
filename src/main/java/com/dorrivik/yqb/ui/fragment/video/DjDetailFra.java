/*
 * Shows a short-drama series page: a header with title, price, play count and shop stats, a
 * two-tab pager for the intro and the episode list, and a video player that can wrap each episode
 * in an opening ad and an ending ad. Loading runs onCreateView, then initView, then kcInfo. kcInfo
 * fills the header and builds the pager, and if the first episode is bought or free it chains into
 * djuItemInfo to load that episode. Episodes picked later arrive as DjPlayEvent on the EventBus.
 * The fields videoBean, adType, isPlayingAD and videoUrl hold the playback state that the
 * completion listener, the event handler and the ad overlay (clickView) all read and change.
 */
package com.dorrivik.yqb.ui.fragment.video;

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

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.dorrivik.yqb.HcbApp;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.MFragmentStatePagerAdapter;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.event.DjPlayEvent;
import com.dorrivik.yqb.event.KcSeeEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.tongcheng.YxGoodsJsFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.JzvdStdSpeed;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DjDetailFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.llXx)
    LinearLayout llXx;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSee)
    TextView tvSee;
    @BindView(R.id.ivShopIcon)
    RoundedImageView ivShopIcon;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.videoPlayer)
    JzvdStdSpeed videoPlayer;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.ivKcSelect)
    ImageView ivKcSelect;
    @BindView(R.id.tvKc)
    TextView tvKc;
    @BindView(R.id.flKc)
    FrameLayout flKc;
    @BindView(R.id.ivMlSelect)
    ImageView ivMlSelect;
    @BindView(R.id.tvMl)
    TextView tvMl;
    @BindView(R.id.flMl)
    FrameLayout flMl;
    @BindView(R.id.clickView)
    View clickView;
    @BindView(R.id.videoImg)
    ImageView videoImg;

    Unbinder unbinder;
    /**
     * Series id read from the fragment arguments in initView and sent with the detail request.
     */
    private String id;

    /**
     * Assigned when the end ad starts and cleared when another episode is picked; play() takes a
     * parameter of the same name that shadows it, so play() calls leave this field unchanged.
     */
    private String videoUrl;

    /**
     * Set to "1" when an opening ad is loaded and "2" when an ending ad is loaded; djadSee sends
     * it with the episode id when the overlay is tapped.
     */
    private String adType;

    /**
     * True while an ad rather than the episode is in the player; the completion listener branches
     * on it to decide what plays next.
     */
    private boolean isPlayingAD = false;

    /**
     * Current episode, holding its video, ad, ad2, qrcode and id. It is set by djuItemInfo or
     * djPlayEvent and read by the completion listener, djadSee and the overlay click.
     */
    DataBean videoBean;

    /**
     * Series detail from kcInfo; it stays null until that request succeeds, so a tap on the shop
     * row before then passes null.
     */
    DataBean detailBean;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fra_dj_detail, viewGroup, false);
        // Views must be bound before initView, which sets listeners on them.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // Registered here and unregistered in onDestroyView, so episode picks reach this fragment
        // only while its views exist.
        EventBus.getDefault().register(this);

        // Requires arguments that carry the series id; without them getArguments() returns null.
        id = getArguments().getString("id");

        flKc.setOnClickListener(this);
        flMl.setOnClickListener(this);
        llXx.setOnClickListener(this);
        videoImg.setOnClickListener(this);
        clickView.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Restyles the tab labels after swipes as well as after tab taps, since the taps
                // only change the current item.
                refreshShow();
            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        videoPlayer.setOnPlayListener(new JzvdStdSpeed.OnPlayListener() {
            @Override
            public void onPlayComplete() {
                // Three cases. When an ending ad finishes, the episode is loaded again without
                // starting. When an opening ad finishes, the episode starts. When the episode
                // itself finishes, ad2 starts if there is one, with the overlay shown so it can be
                // tapped.
                if (isPlayingAD) {
                    // The field videoUrl equals ad2 only after the branch below has started the
                    // ending ad, and it is reset when a new episode is picked; this is how the two
                    // kinds of ad are told apart.
                    if (videoUrl != null && videoUrl.equals(videoBean.ad2)) {
                        //结尾广告播完了
                        adType = "2";
                        // Loaded but not started, so after the ending ad the player rests on the
                        // episode instead of replaying it.
                        play(videoBean.video, false);
                        clickView.setVisibility(View.GONE);
                        isPlayingAD = false;
                    } else { //片头广告播完了
                        isPlayingAD = false;
                        play(videoBean.video, true);
                        clickView.setVisibility(View.GONE);
                    }
                } else {
                    //正常播完 立刻播放结尾广告
                    if (StringUtil.isNotEmpty(videoBean.ad2) && !isPlayingAD) {
                        videoUrl = videoBean.ad2; //播放广告
                        adType = "2";
                        isPlayingAD = true;
                        play(videoUrl, true);
                        clickView.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        // Runs after the listeners are set, because its callback may start playback.
        kcInfo();
    }

    /**
     * Fetches the series detail for id and the current user, then fills the header and builds the
     * pager; errors are ignored, which leaves the page unfilled.
     */
    private void kcInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.djuInfo, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (resultBean.data != null) {
                    detailBean = resultBean.data;
                    tvTitle.setText(detailBean.title);
                    tvPrice.setText(detailBean.price);
                    tvSee.setText("播放量：" + detailBean.see);

                    tvShopName.setText(detailBean.shopName);
                    GlideUtil.setImag(getContext(), detailBean.shopIcon, ivShopIcon);
                    // The rating is a fraction scaled by 100 and rounded: for example 0.956
                    // becomes 95.6, rounds to 96 and is shown as 96%.
                    tvInfo.setText("好评率：" + (int) (Math.round(BigDecimalUtils.multiply(detailBean.shopHaoping, "100").doubleValue())) + "%" + "    粉丝数：" + detailBean.shopFans);

                    // Only the first episode decides what appears at load. If it is bought or
                    // free, its playback data is fetched; otherwise the first cover image covers
                    // the player, and tapping the cover shows a buy prompt.
                    if (!ListUtil.isEmpty(detailBean.itemList)) {
                        if (detailBean.itemList.get(0).isBuy.equals("1") || detailBean.itemList.get(0).isFree.equals("1")) {
                            djuItemInfo(detailBean.itemList.get(0).id);
                        }else {
                            GlideUtil.setImag(mContext, detailBean.imgs.get(0), videoImg);
                            clickView.setVisibility(View.GONE);
                        }
                    }

                    List<Fragment> fragmentList = new ArrayList<>();
                    String[] titles = {"短剧简介", "短剧目录"};

                    // Both pages receive the same Bundle, so each one gets the series id, the
                    // intro text and the whole detail bean.
                    YxGoodsJsFra jsFra = new YxGoodsJsFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("info", detailBean.info);
                    bundle.putString("id", detailBean.id);
                    bundle.putSerializable("bean", detailBean);
                    jsFra.setArguments(bundle);
                    fragmentList.add(jsFra);

                    DjmlFra djmlFra = new DjmlFra();
                    djmlFra.setArguments(bundle);
                    fragmentList.add(djmlFra);

                    // The child fragment manager ties the pages to this fragment's lifecycle.
                    viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), fragmentList, titles));

                }
            }

            @Override
            public void onError(Response response, int errCode, Exception e) {

            }
        });
    }

    private void djuItemInfo(String id) {
        // Hidden before the request so that the player, not the purchase cover, is what shows.
        videoImg.setVisibility(View.GONE);
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);

        mOkHttpHelper.post_json(getContext(), Url.djuItemInfo, map, new SpotsCallBack<ResultBean>(mContext) {

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // Checks the first episode's bought or free flag again before accepting the data.
                if (resultBean.data != null && !ListUtil.isEmpty(detailBean.itemList) && (detailBean.itemList.get(0).isBuy.equals("1") || detailBean.itemList.get(0).isFree.equals("1"))) {
                    videoBean = resultBean.data;
                    // An opening ad is loaded without autostart; when it completes, the listener
                    // starts the episode.
                    if (StringUtil.isNotEmpty(videoBean.ad)) {
                        adType = "1";
                        isPlayingAD = true;
                        play(videoBean.ad, false);
                    } else {
                        play(videoBean.video, false);
                        clickView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int errCode, Exception e) {

            }
        });
    }

    /**
     * Reports that the current episode's ad was viewed, tagged with adType; on success it posts
     * KcSeeEvent with the episode id. Failures are silent. It needs videoBean to be set.
     */
    private void djadSee() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", videoBean.id);
        map.put("type", adType);

        mOkHttpHelper.post_json(getContext(), Url.djadSee, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                EventBus.getDefault().post(new KcSeeEvent(videoBean.id));
            }

            @Override
            public void onError(Response response, int errCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Page 0 highlights the intro tab and page 1 the episode tab: the selected tab is 16sp bold
     * with its marker visible. Any other index resets both tabs to 14sp normal.
     */
    private void refreshShow() {
        if (viewPager.getCurrentItem() == 0) {
            ivKcSelect.setVisibility(View.VISIBLE);
            ivMlSelect.setVisibility(View.INVISIBLE);
            tvKc.setTextSize(16);
            tvMl.setTextSize(14);
            tvKc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvMl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (viewPager.getCurrentItem() == 1) {
            ivKcSelect.setVisibility(View.INVISIBLE);
            ivMlSelect.setVisibility(View.VISIBLE);
            tvKc.setTextSize(14);
            tvMl.setTextSize(16);
            tvKc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvMl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            ivKcSelect.setVisibility(View.INVISIBLE);
            ivMlSelect.setVisibility(View.INVISIBLE);
            tvKc.setTextSize(14);
            tvMl.setTextSize(14);
            tvKc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvMl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

    }

    /**
     * The URL is passed through the app proxy from HcbApp.getProxy and stored as the single
     * quality entry; the poster is loaded from the raw URL plus Url.VideoEnd. With isAuto false,
     * the player is only set up and waits for the user to start it.
     */
    public void play(String videoUrl, boolean isAuto) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("高清", HcbApp.getProxy(mContext).getProxyUrl(videoUrl));
        JZDataSource dataSource = new JZDataSource(map, "");
        videoPlayer.setUp(dataSource, Jzvd.SCREEN_NORMAL);
        Glide.with(this).load(videoUrl + Url.VideoEnd).into(videoPlayer.posterImageView);
        if (isAuto) {
            videoPlayer.startVideo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback with the fragment; onResume resumes it.
        JzvdStdSpeed.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        JzvdStdSpeed.goOnPlayOnResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player before the views go away, and stops event delivery so that handlers
        // never touch unbound views.
        JzvdStdSpeed.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djPlayEvent(DjPlayEvent event) {
        videoImg.setVisibility(View.GONE);
        videoBean = event.videoBean;
        // Cleared so the completion listener does not take this episode's opening ad for a
        // previous ending ad.
        videoUrl = null;
        if (StringUtil.isNotEmpty(videoBean.ad)) {
            adType = "1";
            isPlayingAD = true;
            clickView.setVisibility(View.VISIBLE);
            // Unlike the first episode, a picked episode starts at once, with its ad first if it
            // has one.
            play(event.videoBean.ad, true);
        } else {
            play(event.videoBean.video, true);
            clickView.setVisibility(View.GONE);
            isPlayingAD = false;
        }
    }

    @Override
    public void onClick(View view) {
        // One Bundle serves whichever branch needs it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.llXx:
                bundle.putSerializable("bean", detailBean);
                ActivitySwitcher.startFragment(act, DjShopDetailFra.class, bundle);
                break;
            case R.id.flKc:
                // Changing the item triggers onPageSelected, which restyles the tabs.
                viewPager.setCurrentItem(0);
                break;
            case R.id.flMl:
                viewPager.setCurrentItem(1);
                break;
            case R.id.videoImg:
                ToastUtil.show("请先购买短剧");
                break;

            // clickView lies over the player while an ad plays; tapping it reports the view and
            // opens GgxqFra with the episode's qrcode.
            case R.id.clickView:
                djadSee();
                bundle.putString("qrcode", videoBean.qrcode);
                ActivitySwitcher.startFragment(act, GgxqFra.class, bundle);

                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getTitleName() {
        return "课程详情";
    }
}
