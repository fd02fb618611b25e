/*
 * Lists video comments in a RecyclerView; each row shows the commenter, the text, the time, an
 * inline reply list and an expand label. Rows are inflated from item_comment_video and their views
 * bound through ButterKnife. Taps on the row, on a reply or on the expand label go to
 * OnItemClickListener with the row position, plus the reply index for reply taps.
 */
package com.dorrivik.yqb.ui.fragment.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.view.MyListView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentAdapter extends RecyclerView.Adapter<VideoCommentAdapter.ViewHolder> {
    /**
     * Used for inflating rows, building reply adapters and loading avatars.
     */
    private final Context context;
    /**
     * Must not be null, since getItemCount reads its size.
     */
    private List<DataListBean> list;
    private OnItemClickListener onItemClickListener;

    public VideoCommentAdapter(Context context, List<DataListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * OnChildItemClick receives the comment row and the tapped reply's index inside that row's
     * reply list.
     */
    public interface OnItemClickListener {
        void OnItemClick(int pos);

        void OnChildItemClick(int pos, int childPos);

        void OnBottomClick(int pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VideoCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_video, parent, false);
        VideoCommentAdapter.ViewHolder holder = new VideoCommentAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(VideoCommentAdapter.ViewHolder holder, final int position) {
        // Each listener keeps the position of this bind; rebinding a recycled row replaces them.
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(position);
                }
            }
        });
        holder.nickName.setText(list.get(position).nickname);
        holder.content.setText(list.get(position).content);
        holder.adtime.setText("评论时间:" + list.get(position).createDate);
        PicassoUtil.setImag(context, list.get(position).icon, holder.userIcon);
        // childCounts must not be null, and "0" hides the label. With no replies loaded the label
        // shows the reply count; once replies are loaded it asks for more and hides when page
        // reaches totalPage. Page 2 with totalPage "2" hides it; page 1 with totalPage "3" keeps
        // it.
        if (!list.get(position).childCounts.equals("0")) {
            holder.tvBottom.setVisibility(View.VISIBLE);
            if (ListUtil.isEmpty(list.get(position).replayList)) {
                holder.tvBottom.setText("展开" + list.get(position).childCounts + "条回复");
            } else {
                holder.tvBottom.setText("展开更多回复");
                if (list.get(position).page >= Integer.parseInt(list.get(position).totalPage)) {
                    holder.tvBottom.setVisibility(View.GONE);
                } else {
                    holder.tvBottom.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.tvBottom.setVisibility(View.GONE);
        }
        // A new ReplyAdapter is set on each bind, and a null reply list gets an empty one, so a
        // recycled row never shows another comment's replies.
        if (list.get(position).replayList != null) {
            holder.lvReply.setAdapter(new ReplyAdapter(context, list.get(position).replayList));
        } else {
            holder.lvReply.setAdapter(new ReplyAdapter(context, new ArrayList<DataListBean>()));
        }

        holder.lvReply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnChildItemClick(position, pos);
                }
            }
        });
        holder.tvBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.OnBottomClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-visible so the binding class can assign them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.userIcon)
        CircleImageView userIcon;
        @BindView(R.id.nickName)
        TextView nickName;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.adtime)
        TextView adtime;
        @BindView(R.id.lvReply)
        MyListView lvReply;
        @BindView(R.id.tvBottom)
        TextView tvBottom;
        @BindView(R.id.llItem)
        LinearLayout llItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
