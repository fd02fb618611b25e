/*
 * Shows a course detail screen: initView reads the "id" argument, registers on EventBus and calls
 * kcInfo, whose success fills the header, builds three tab fragments in the ViewPager and then
 * calls kcItemList. kcItemList loads the first chapter through kcItemInfo only when the course is
 * bought or that chapter is free; otherwise it shows a cover image. Every clip goes through
 * play(), and the player's completion listener chains clips: an optional pre-roll ad, then the
 * main video, then an optional ad2, tracked by the shared isPlayingAD, adType and videoUrl fields.
 * A DjPlayEvent switches to another chapter, clickView (shown over ads) reports an ad view and
 * opens an ad screen, and the lifecycle callbacks pause, resume and release the player.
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
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情
 */
public class KcDetailFra extends TitleFragment implements View.OnClickListener {

    /**
     * Course id from the fragment arguments; sent by kcInfo and kcItemList and put in every bundle
     * built in onClick.
     */
    private String id;
    @BindView(R.id.videoPlayer)
    JzvdStdSpeed videoPlayer;
    /**
     * Current chapter, set by kcItemInfo or by a DjPlayEvent; the completion listener, kcItemSee,
     * kcadSee and the clickView tap all read it, so it is null until one of those two has run.
     */
    DataBean videoBean;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSee)
    TextView tvSee;
    @BindView(R.id.ivShopIcon)
    RoundedImageView ivShopIcon;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvInfo)
    TextView tvInfo;
    @BindView(R.id.llXx)
    LinearLayout llXx;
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
    @BindView(R.id.ivJsSelect)
    ImageView ivJsSelect;
    @BindView(R.id.tvJs)
    TextView tvJs;
    @BindView(R.id.flJs)
    FrameLayout flJs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Course details from kcInfo; null until that request succeeds, and kcItemList's callback
     * reads its isBuy and imgs.
     */
    DataBean detailBean;
    Unbinder unbinder;
    @BindView(R.id.videoImg)
    ImageView videoImg;
    @BindView(R.id.clickView)
    View clickView;


    /**
     * Set when ad2 starts and cleared when another chapter is picked. onPlayComplete compares it
     * with videoBean.ad2 to tell whether the clip that just ended was ad2.
     */
    private String videoUrl;
    /**
     * True while an ad clip (ad or ad2) is loaded in the player; the completion listener branches
     * on it to decide what plays next.
     */
    private boolean isPlayingAD = false;
    /**
     * "1" while the pre-roll ad is the current ad and "2" for ad2; kcadSee sends it as the type.
     */
    private String adType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run before initView, which sets listeners on the bound views.
        rootView = inflater.inflate(R.layout.fra_kc_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The fragment must be opened with arguments; a null getArguments() throws here.
        id = getArguments().getString("id");
        // Paired with the unregister in onDestroyView; without it djPlayEvent never fires.
        EventBus.getDefault().register(this);
        flKc.setOnClickListener(this);
        flMl.setOnClickListener(this);
        flJs.setOnClickListener(this);
        llXx.setOnClickListener(this);
        videoImg.setOnClickListener(this);
        clickView.setOnClickListener(this);

        // Restyles the tab headers whenever the page changes, whether by swipe or by the
        // setCurrentItem calls in onClick.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshShow();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Trace with both ads set: ad finishes (isPlayingAD true, videoUrl not ad2) so the video
        // autoplays and a play is counted; video finishes (isPlayingAD false) so ad2 starts and
        // videoUrl becomes ad2; ad2 finishes (videoUrl equals ad2) so the video is loaded again
        // without autoplay.
        videoPlayer.setOnPlayListener(new JzvdStdSpeed.OnPlayListener() {
            @Override
            public void onPlayComplete() {
                if (isPlayingAD) {
                    // ad2 has just ended: the main video is reloaded but left for the user to
                    // start, and no play is counted this time.
                    if (videoUrl != null && videoUrl.equals(videoBean.ad2)) {
                        adType = "2";
                        play(videoBean.video, false);

                        clickView.setVisibility(View.GONE);
                        isPlayingAD = false;
                    } else {
                        // The pre-roll ad has ended: start the main video at once and count one
                        // play for the chapter.
                        isPlayingAD = false;
                        play(videoBean.video, true);
                        kcItemSee();
                        clickView.setVisibility(View.GONE);
                    }
                } else {
                    // The main video has ended: when ad2 exists, videoUrl records it so the next
                    // completion is recognised as ad2, and clickView is shown over it.
                    if (StringUtil.isNotEmpty(videoBean.ad2) && !isPlayingAD) {
                        videoUrl = videoBean.ad2;
                        adType = "2";
                        isPlayingAD = true;
                        play(videoBean.ad2, true);
                        clickView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        kcInfo();
    }

    /**
     * 课程详情
     */
    private void kcInfo() {
        // Request body holds the course id and the user id.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.kcInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                if (bean.data != null) {
                    detailBean = bean.data;
                    tvTitle.setText(detailBean.title);
                    tvPrice.setText(detailBean.price);
                    tvSee.setText("播放量：" + detailBean.see);
                    tvShopName.setText(detailBean.shopName);
                    GlideUtil.setImag(getContext(), detailBean.shopIcon, ivShopIcon);
                    // shopHaoping is a ratio scaled to a whole percent: for example "0.956" times
                    // 100 is 95.6, which rounds to 96 and shows "好评率：96%".
                    tvInfo.setText("好评率：" + (int) Math.round(BigDecimalUtils.multiply(detailBean.shopHaoping, "100").doubleValue()) + "%" + "    " +
                            "粉丝数：" + detailBean.shopFans);


                    // Called only here, after detailBean is assigned, because kcItemList's
                    // callback dereferences detailBean.
                    kcItemList();


                    // Order of this list matches titles and the tab indices 0 to 2 used by
                    // refreshShow and onClick; all three fragments share one bundle.
                    List<Fragment> list = new ArrayList<>();
                    String[] titles = {"课程简介", "课程目录", "教师详情"};

                    YxGoodsJsFra jsFra = new YxGoodsJsFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("info", detailBean.info);
                    bundle.putString("id", detailBean.id);
                    bundle.putSerializable("bean", detailBean);
                    jsFra.setArguments(bundle);
                    list.add(jsFra);

                    KcmlFra mlFra = new KcmlFra();
                    mlFra.setArguments(bundle);
                    list.add(mlFra);

                    JsxqFra jsxqFra = new JsxqFra();
                    jsxqFra.setArguments(bundle);
                    list.add(jsxqFra);

                    viewPager.setAdapter(new MFragmentStatePagerAdapter(getChildFragmentManager(), list, titles));

                }
            }

            // Errors are ignored, so the tabs and the player stay empty.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * 章节列表
     */
    private void kcItemList() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.kcItemList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // No chapters: show the first course image as a cover, which needs at least one
                // entry in imgs.
                if (ListUtil.isEmpty(bean.dataList)) {
                    GlideUtil.setImag(mContext, detailBean.imgs.get(0), videoImg);
                    clickView.setVisibility(View.GONE);
                } else {
                    // The first chapter plays if the course is bought or that chapter is free ("1"
                    // in either field); both fields must be non-null for equals to be called on
                    // them.
                    if (detailBean.isBuy.equals("1") || bean.dataList.get(0).isFree.equals("1")) {
                        kcItemInfo(bean.dataList.get(0).id);
                    } else {
                        GlideUtil.setImag(mContext, detailBean.imgs.get(0), videoImg);
                        clickView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 课程播放量
     */
    private void kcItemSee() {
        // Reports one play of the current chapter; on success a KcSeeEvent with the chapter id is
        // posted for other subscribers.
        Map<String, Object> map = new HashMap<>();
        map.put("id", videoBean.id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.kcItemSee, map, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new KcSeeEvent(videoBean.id));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 广告播放量
     */
    private void kcadSee() {
        // Reports one ad view for the current chapter, with adType telling which of its two ads it
        // was; unlike the other requests it sends no uid.
        Map<String, Object> map = new HashMap<>();
        map.put("id", videoBean.id);
        map.put("type", adType);
        mOkHttpHelper.post_json(getContext(), Url.kcadSee, map, new BaseCallback<ResultBean>() {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                EventBus.getDefault().post(new KcSeeEvent(videoBean.id));
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * 课程目录详情
     */
    private void kcItemInfo(String id) {

        // Hides the cover before the request so the player shows.
        videoImg.setVisibility(View.GONE);

        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.kcItemInfo, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {

                if (bean.data != null) {

                    videoBean = bean.data;
                    // With a pre-roll ad, only the ad is loaded, without autoplay; the completion
                    // listener plays the video after it. Without one, the video is loaded directly
                    // and a play is counted now.
                    if (StringUtil.isNotEmpty(videoBean.ad)) {
                        adType = "1";
                        isPlayingAD = true;
                        play(videoBean.ad, false);
                    } else {
                        play(videoBean.video, false);
                        kcItemSee();
                        clickView.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });

    }

    /**
     * 播放
     *
     * @param url
     * @param isAutoPlay
     */
    public void play(String url, boolean isAutoPlay) {
        // A LinkedHashMap keeps the quality labels in insertion order; here it holds a single
        // entry.
        LinkedHashMap map = new LinkedHashMap();
        // The only quality entry goes through the app's one HttpProxyCacheServer, so playback
        // reads from its local cache proxy, not directly from url.
        map.put("高清", HcbApp.getProxy(mContext).getProxyUrl(url));
        JZDataSource jzDataSource = new JZDataSource(map, "");
        videoPlayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        // The poster image is loaded from the raw url with Url.VideoEnd appended, not from the
        // proxy url.
        Glide.with(this).load(url + Url.VideoEnd).into(videoPlayer.posterImageView);
        // When false the player is only set up and waits for the user to press play.
        if (isAutoPlay) videoPlayer.startVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video when the fragment leaves the foreground.
        JzvdStdSpeed.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes playback paused by onPause.
        JzvdStdSpeed.goOnPlayOnResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the player before unregistering, so no video keeps running after the view is
        // gone.
        JzvdStdSpeed.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it updates views and the player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djPlayEvent(DjPlayEvent event) {
        videoImg.setVisibility(View.GONE);
        videoBean = event.videoBean;
        // Clearing videoUrl stops an ad2 marker left from the previous chapter from making this
        // chapter's pre-roll ad be taken for ad2 when it ends.
        videoUrl = null;
        // Same ad-first choice as kcItemInfo, but here the chosen clip starts playing immediately.
        if (StringUtil.isNotEmpty(videoBean.ad)) {
            adType = "1";
            isPlayingAD = true;
            clickView.setVisibility(View.VISIBLE);
            play(event.videoBean.ad, true);
        } else {
            play(event.videoBean.video, true);
            kcItemSee();
            clickView.setVisibility(View.GONE);
            isPlayingAD = false;
        }
    }

    /**
     * The selected tab gets a visible indicator, 16 text size and bold; the others get an
     * invisible indicator (space kept) at 14 and normal. Any index above 1 selects the third tab.
     */
    private void refreshShow() {
        if (viewPager.getCurrentItem() == 0) {
            ivKcSelect.setVisibility(View.VISIBLE);
            ivMlSelect.setVisibility(View.INVISIBLE);
            ivJsSelect.setVisibility(View.INVISIBLE);

            tvKc.setTextSize(16);
            tvMl.setTextSize(14);
            tvJs.setTextSize(14);

            tvKc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvMl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvJs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (viewPager.getCurrentItem() == 1) {
            ivKcSelect.setVisibility(View.INVISIBLE);
            ivMlSelect.setVisibility(View.VISIBLE);
            ivJsSelect.setVisibility(View.INVISIBLE);

            tvKc.setTextSize(14);
            tvMl.setTextSize(16);
            tvJs.setTextSize(14);

            tvKc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvMl.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvJs.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            ivKcSelect.setVisibility(View.INVISIBLE);
            ivMlSelect.setVisibility(View.INVISIBLE);
            ivJsSelect.setVisibility(View.VISIBLE);

            tvKc.setTextSize(14);
            tvMl.setTextSize(14);
            tvJs.setTextSize(16);

            tvKc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvMl.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvJs.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    @Override
    public String getTitleName() {
        return "课程详情";
    }

    @Override
    public void onClick(View view) {
        // Every tap builds a bundle with the course id even when the branch does not open a
        // screen.
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        switch (view.getId()) {
            case R.id.flKc:
                viewPager.setCurrentItem(0);
                break;
            case R.id.flMl:
                viewPager.setCurrentItem(1);
                break;
            case R.id.flJs:
                viewPager.setCurrentItem(2);
                break;
            case R.id.llXx:
                // detailBean is null if kcInfo has not yet succeeded.
                bundle.putSerializable("bean", detailBean);
                ActivitySwitcher.startFragment(act, KcShopDetailFra.class, bundle);
                break;
            case R.id.videoImg:
                // videoImg only shows when there are no chapters or the first one is neither
                // bought nor free, so a tap just shows a message.
                ToastUtil.show("请先购买短剧");
                break;
            case R.id.clickView:
                // Counts the ad view using the current adType, then opens the ad screen with the
                // chapter's qrcode.
                kcadSee();
                bundle.putString("qrcode",videoBean.qrcode);
                ActivitySwitcher.startFragment(act, GgxqFra.class, bundle);
                break;
        }

    }
}
