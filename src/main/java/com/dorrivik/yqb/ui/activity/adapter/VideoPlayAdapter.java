/*
 * Feeds a ViewPager with one full-page item per DataListBean, filling in a thumbnail, a title and
 * a text and registering each clip with PreloadManager under its position. Item views removed in
 * destroyItem go into a pool, and instantiateItem draws from that pool before it inflates anything
 * new. Each view carries its ViewHolder as its tag, so a reused view needs no new lookups. Preload
 * tasks are added when a page is built and removed when it is torn down, so the preload set
 * follows the pages the pager keeps alive.
 */
package com.dorrivik.yqb.ui.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.cache.PreloadManager;
import com.dorrivik.yqb.widget.component.TikTokView;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayAdapter extends PagerAdapter {

    /**
     * Detached item views waiting for reuse; only destroyItem adds to it and instantiateItem takes
     * from the front.
     */
    private List<View> mViewPool = new ArrayList<>();
    private List<DataListBean> mVideoBeans;
    private Context context;

    public VideoPlayAdapter(List<DataListBean> videoBeans) {
        mVideoBeans = videoBeans;
    }

    @Override
    public int getCount() {
        return mVideoBeans == null ? 0 : mVideoBeans.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Taken from the container each time a page is built and kept for the Glide and
        // PreloadManager calls below.
        context = container.getContext();
        // 一级缓存
        View itemView = null;
        if (mViewPool.size() > 0) {
            itemView = mViewPool.get(0);
            mViewPool.remove(0);
        }
        ViewHolder videoHolder;
        if (itemView == null) {
            itemView = LayoutInflater.from(context).inflate(R.layout.item_video_play, container, false);
            videoHolder = new ViewHolder(itemView);
        } else {
            videoHolder = (ViewHolder) itemView.getTag();
        }
        // 获取视频或图片
        DataListBean videoBean = mVideoBeans.get(position);
        if(videoBean.url!=null){
            PreloadManager.getInstance(context).addPreloadTask(videoBean.url, position);
            Glide.with(context).load(videoBean.url+AppConsts.ViDEOEND).into(videoHolder.mThumb);
        }
        // When both url and video are set, both are queued for preload and the video thumbnail
        // request is made last on the same ImageView, so it is the one shown.
        if(videoBean.video!=null){
            PreloadManager.getInstance(context).addPreloadTask(videoBean.video, position);
            Glide.with(context).load(videoBean.video+AppConsts.ViDEOEND).into(videoHolder.mThumb);
        }
        // 视频标题和详情
        videoHolder.tvTitle.setText(videoBean.title);
        videoHolder.tvIntroduction.setText(videoBean.content);
        //保存position
        videoHolder.mPosition = position;
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // The position indexes the same list used in instantiateItem, so that list must still hold
        // the entry when the pager destroys the page.
        DataListBean videoBean = mVideoBeans.get(position);
        if (videoBean.url != null) {
            PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.url);
        }
        PreloadManager.getInstance(container.getContext()).removePreloadTask(videoBean.video);
        // The view goes back to the pool only after it has left the container, ready for the next
        // instantiateItem.
        mViewPool.add(itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the item view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    public static class ViewHolder {
        public TikTokView mTikTokView;
        public FrameLayout mPlayerContainer;
        public FrameLayout container;
        public ImageView mThumb;
        public TextView tvTitle;
        public TextView tvIntroduction;
        public int mPosition;

        /**
         * The thumbnail is looked up inside the TikTokView rather than in the whole item, and both
         * container fields resolve the same id.
         */
        ViewHolder(View itemView) {
            mTikTokView = itemView.findViewById(R.id.tiktok_View);
            mThumb = mTikTokView.findViewById(R.id.iv_thumb);
            mPlayerContainer = itemView.findViewById(R.id.container);
            container = itemView.findViewById(R.id.container);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvIntroduction = itemView.findViewById(R.id.tvIntroduction);
            // Stored as the tag so a pooled view hands its holder back in instantiateItem.
            itemView.setTag(this);
        }
    }
}
