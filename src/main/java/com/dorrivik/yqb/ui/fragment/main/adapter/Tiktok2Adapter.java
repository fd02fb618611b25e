/*
 * Pages a list of short videos in a ViewPager, one page per DataListBean, and reuses page views
 * through a pool. instantiateItem takes a pooled view or inflates a new one, registers a preload
 * task for the item's URL with PreloadManager, sets up a looping player from the preloaded play
 * URL, and fills the author, like, product and location views. destroyItem removes the view, drops
 * that preload task and returns the view to the pool. A like tap toggles the bean's isHit flag and
 * the on-screen count at once, then posts the change through attentionVideo, which uses the
 * context saved by the latest instantiateItem.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.main.LocationVideoFra;
import com.dorrivik.yqb.utils.GlideUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.cache.PreloadManager;
import com.dorrivik.yqb.view.JzvdStdTikTok;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class Tiktok2Adapter extends PagerAdapter {

    /**
     * Detached page views waiting for reuse; each keeps its ViewHolder as its tag, so a pooled
     * view is rebound rather than inflated again.
     */
    private List<View> mViewPool = new ArrayList<>();
    /**
     * Same list object the caller passed in; like taps change isHit on its beans in place.
     */
    private List<DataListBean> mVideoBeans;
    private OnItemDoClickListener onItemDoClickListener;
    /**
     * Overwritten from the container on every instantiateItem and read later by click handlers and
     * attentionVideo.
     */
    private Context context;

    public Tiktok2Adapter(List<DataListBean> mVideoBeans) {
        this.mVideoBeans = mVideoBeans;
    }

    public void setOnItemDoClickListener(OnItemDoClickListener onItemDoClickListener) {
        this.onItemDoClickListener = onItemDoClickListener;
    }

    @Override
    public int getCount() {
        // A null list is shown as zero pages.
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        context = container.getContext();
        View rootView = null;
        // Takes the first pooled view and removes it from the pool, so two live pages never share
        // one view.
        if (mViewPool.size() > 0) {
            rootView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder mHolder = null;
        if (rootView == null) {
            rootView = LayoutInflater.from(context).inflate(R.layout.item_tik_tok, container, false);
            mHolder = new ViewHolder(rootView);
        } else {
            mHolder = (ViewHolder) rootView.getTag();
        }

        final DataListBean item = mVideoBeans.get(position);

        // Registered per page; destroyItem removes the task by the same URL when the page leaves.
        PreloadManager.getInstance(context).addPreloadTask(item.url, position);
        LinkedHashMap<String, String> playUrlMap = new LinkedHashMap<>();
        // The play URL comes from PreloadManager for item.url and is the data source's only
        // quality entry.
        playUrlMap.put("高清", PreloadManager.getInstance(context).getPlayUrl(item.url));
        JZDataSource jzDataSource = new JZDataSource(playUrlMap, "");
        // Looping restarts the clip when it ends instead of stopping.
        jzDataSource.looping = true;
        // The poster image is loaded from item.url with Url.VideoEnd appended.
        GlideUtil.setImag(context, item.url + Url.VideoEnd, mHolder.jzvdPlayer.posterImageView);
        mHolder.jzvdPlayer.setUp(jzDataSource, Jzvd.SCREEN_NORMAL);
        mHolder.jzvdPlayer.posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        //头像
        PicassoUtil.setImag(context, item.icon, mHolder.ivAnchorIcon);
        // focus and isHit are compared as strings and must not be null; focus "1" hides the follow
        // button but keeps its space (INVISIBLE), and any other value shows it.
        if (item.focus.equals("1")) {
            mHolder.ivAttend.setVisibility(View.INVISIBLE);
        } else {
            mHolder.ivAttend.setVisibility(View.VISIBLE);
        }
        if (item.isHit.equals("1")) {
            mHolder.ivAttendVideo.setImageResource(R.mipmap.ship_yiguanzhu);
        } else {
            mHolder.ivAttendVideo.setImageResource(R.mipmap.ship_weiguanzhu);
        }
        // An empty productId hides the goods panel; otherwise it is filled and set VISIBLE again,
        // because a reused view may have been hidden by its previous item.
        if (StringUtil.isEmpty(item.productId)) {
            mHolder.llGoods.setVisibility(View.GONE);
        } else {
            mHolder.tvProductPrice.setText(item.productPrice);
            mHolder.tvProductTitle.setText(item.productTitle);
            PicassoUtil.setImag(context, item.productLogo, mHolder.ivProductLogo);
            mHolder.llGoods.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, so a reused view reports this binding's position
        // and not the one it had before.
        mHolder.ivAttend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDoClickListener != null) {
                    onItemDoClickListener.onAttentClick(position);
                }
            }
        });

        mHolder.tvNickName.setText(item.nickname);
        mHolder.tvTitle.setText(item.title);

        // The text is set even when hidden, so the view never keeps the previous item's text.
        if (StringUtil.isEmpty(item.content)) {
            mHolder.tvIntroduction.setVisibility(View.GONE);
        } else {
            mHolder.tvIntroduction.setVisibility(View.VISIBLE);
        }
        mHolder.tvIntroduction.setText(item.content);
        mHolder.tvAttenNum.setText(item.hits);
        mHolder.tvCommNum.setText(item.comments);
        // With address "A" and place "B" the label reads "A·B"; an empty place hides it.
        if (StringUtil.isNotEmpty(item.place)) {
            mHolder.tvCity.setVisibility(View.VISIBLE);
            mHolder.tvCity.setText(item.address + "·" + item.place);
        } else {
            mHolder.tvCity.setVisibility(View.GONE);
        }
        // Opens LocationVideoFra with the whole bean serialized under the key "bean".
        mHolder.tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", item);
                ActivitySwitcher.startFragment(context, LocationVideoFra.class, bundle);
            }
        });
        // A final copy is needed so the anonymous listener can reach this holder.
        final ViewHolder finalMHolder = mHolder;
        mHolder.ivAttendVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isHit is flipped before the views refresh: a liked item sends type "2" and
                // becomes "0", and an unliked item becomes "1" and sends type "1". The icon and
                // count below change without waiting for the request.
                if (item.isHit.equals("1")) {
                    attentionVideo(item.videoId, "2");
                    item.isHit = "0";
                } else {
                    item.isHit = "1";
                    attentionVideo(item.videoId, "1");
                }

                if (item.isHit.equals("1")) {
                    finalMHolder.ivAttendVideo.setImageResource(R.mipmap.ship_yiguanzhu);
                    // The count is read back from its label, so the label must hold a plain
                    // integer or parseInt throws; "12" becomes "13" after a like and "11" after an
                    // unlike.
                    int hit = Integer.parseInt(finalMHolder.tvAttenNum.getText().toString()) + 1;
                    finalMHolder.tvAttenNum.setText(hit + "");
                } else {
                    int hit = Integer.parseInt(finalMHolder.tvAttenNum.getText().toString()) - 1;
                    finalMHolder.tvAttenNum.setText(hit + "");
                    finalMHolder.ivAttendVideo.setImageResource(R.mipmap.ship_weiguanzhu);
                }
            }
        });

        //直播状态
        if (item.liveStatus != null && item.liveStatus.equals("1")) {
            mHolder.ivHeadBg.setVisibility(View.VISIBLE);
        } else {
            mHolder.ivHeadBg.setVisibility(View.INVISIBLE);
        }
        // Records which page index this view now shows.
        mHolder.mPosition = position;
        // The root view is added to the container and also returned as the page key that
        // isViewFromObject matches.
        container.addView(rootView);
        return rootView;
    }

    /**
     * Posts the saved uid from shared preferences, the video ID and the action type as JSON to
     * Url.hitVideo. It reads the context field, so it works only after instantiateItem has set it.
     */
    private void attentionVideo(String videoId, String type) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", SharePrefUtil.getString(context, "uid", null));
        params.put("videoId", videoId);
        params.put("type", type);
        OkHttpHelper.getInstance().post_json(context, Url.hitVideo, params, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {


            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem for this page.
        View rootView = (View) object;
        container.removeView(rootView);
        // position must still be a valid index into the list, because the URL is read from it to
        // drop the matching preload task.
        DataListBean item = mVideoBeans.get(position);
        PreloadManager.getInstance(container.getContext()).removePreloadTask(item.url);
        // Pooled for the next instantiateItem, which rebinds it through its tagged holder.
        mViewPool.add(rootView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view.
        return view == object;
    }


    /**
     * Holds a page's child views, looked up once when the page is inflated and stored as the
     * root's tag for reuse.
     */
    public static class ViewHolder {
        /**
         * Page index of the latest bind, written by instantiateItem.
         */
        public int mPosition;
        public ImageView ivProductLogo;
        public TextView tvProductTitle;
        public LinearLayout llGoods;
        public TextView tvProductPrice;
        public TextView tvBuy;
        public FrameLayout mPlayerContainer;
        public CircleImageView ivAnchorIcon;
        public ImageView ivHeadBg;
        public ImageView ivAttend;
        public ImageView ivAttendVideo;
        public TextView tvAttenNum;
        public TextView tvCommNum;
        public TextView tvShareNum;
        public TextView tvTitle;
        public TextView tvIntroduction;
        public FrameLayout container;
        public FrameLayout flHead;
        public TextView tvCity;
        public TextView tvNickName;
        public JzvdStdTikTok jzvdPlayer;

        ViewHolder(View view) {
            ivProductLogo = view.findViewById(R.id.ivProductLogo);
            tvProductTitle = view.findViewById(R.id.tvProductTitle);
            llGoods = view.findViewById(R.id.llGoods);
            tvProductPrice = view.findViewById(R.id.tvProductPrice);
            tvBuy = view.findViewById(R.id.tvBuy);
            // mPlayerContainer and container both point to the same R.id.container view.
            mPlayerContainer = view.findViewById(R.id.container);
            ivAnchorIcon = view.findViewById(R.id.ivAnchorIcon);
            ivHeadBg = view.findViewById(R.id.ivHeadBg);
            ivAttend = view.findViewById(R.id.ivAttend);
            ivAttendVideo = view.findViewById(R.id.ivAttendVideo);
            tvAttenNum = view.findViewById(R.id.tvAttenNum);
            tvCommNum = view.findViewById(R.id.tvCommNum);
            tvShareNum = view.findViewById(R.id.tvShareNum);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvIntroduction = view.findViewById(R.id.tvIntroduction);
            container = view.findViewById(R.id.container);
            flHead = view.findViewById(R.id.flHead);
            tvCity = view.findViewById(R.id.tvCity);
            tvNickName = view.findViewById(R.id.tvNickname);
            jzvdPlayer = view.findViewById(R.id.jzvdPlayer);
            // The tag lets instantiateItem get this holder back from a pooled view without new
            // lookups.
            view.setTag(this);
        }
    }


    /**
     * Implemented by the host to handle a tap on a page's follow button; it receives the page
     * index.
     */
    public interface OnItemDoClickListener {
        void onAttentClick(int pos);
    }


}
