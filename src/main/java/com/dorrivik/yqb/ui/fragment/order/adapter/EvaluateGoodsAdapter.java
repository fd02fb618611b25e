package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.GridImgAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 订单商品逐件评价：星级、文字、最多 3 张图片，输入都交给调用方记录
 */
public class EvaluateGoodsAdapter extends RecyclerView.Adapter<EvaluateGoodsAdapter.MyHolder> {
    private Activity act;
    private List<DataListBean> list;

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void OnItemClick(int position);

        void onAddImageListencer(int position);

        void onDeleteImageListener(int position);

        void onInputTextListener(int position, String inputText);

        void onProductScoreListener(int position, String score);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EvaluateGoodsAdapter(Activity act, List<DataListBean> list) {
        this.act = act;
        this.list = list;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(act).inflate(R.layout.item_evaluate_goods, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // 每次绑定都会加新的 TextWatcher，行不回收才不会串到别的位置
        holder.setIsRecyclable(false);
        DataListBean bean = list.get(position);
        PicassoUtil.setImag(act, bean.logo, holder.ivImage);
        holder.tvTitle.setText(bean.title);
        holder.tvSkuName.setText(bean.skuName);
        holder.star.setRating(bean.productScore);
        holder.etContent.setText(bean.content);
        GridImgAdapter imgAdapter = new GridImgAdapter(act, bean.reasonSelectPath, -1);
        imgAdapter.setMaxSize(3);
        holder.gvImage.setAdapter(imgAdapter);
        if (onItemClickListener == null)
            return;
        holder.itemView.setOnClickListener(v -> onItemClickListener.OnItemClick(position));
        holder.star.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (fromUser)
                onItemClickListener.onProductScoreListener(position, (int) rating + "");
        });
        holder.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onItemClickListener.onInputTextListener(position, s.toString());
            }
        });
        imgAdapter.setAddImageListencer(adapter -> onItemClickListener.onAddImageListencer(position));
        imgAdapter.setDelImageListencer((imagePosition, adapter) -> onItemClickListener.onDeleteImageListener(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle, tvSkuName;
        RatingBar star;
        EditText etContent;
        GridView gvImage;

        public MyHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvSkuName = itemView.findViewById(R.id.tvSkuName);
            star = itemView.findViewById(R.id.star);
            etContent = itemView.findViewById(R.id.etContent);
            gvImage = itemView.findViewById(R.id.gvImage);
        }
    }
}
