/*
 * Shows one review row per ordered item: image, title, SKU name, star rating, a text box and an
 * image grid capped at three. Every user edit goes to the OnItemClickListener with the row's
 * position rather than into the DataListBean. Each bind redraws the row from productScore, content
 * and reasonSelectPath, so the caller must store the reported values there before the row is bound
 * again. Rows bound while no listener is set get no change handlers.
 */
package com.dorrivik.yqb.ui.fragment.order.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.GridImgAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.utils.PicassoUtil;

import java.util.List;

/**
 * 订单商品逐件评价：星级、文字、最多 3 张图片，输入都交给调用方记录
 */
public class EvaluateGoodsAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    private Activity act;

    private OnItemClickListener onItemClickListener;

    /**
     * Every callback takes the row's layout position. imagePosition is an index within that row's
     * image grid, and score is the whole-number star count as a string.
     */
    public interface OnItemClickListener {
        void OnItemClick(int position);

        void onAddImageListencer(int position);

        void onDeleteImageListener(int position, int imagePosition);

        void onInputTextListener(int position, String inputText);

        void onProductScoreListener(int position, String score);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EvaluateGoodsAdapter(Activity act, List<DataListBean> list) {
        super(R.layout.item_evaluate_goods, list);
        this.act = act;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataListBean item) {
        // 每次绑定都会加新的 TextWatcher，行不回收才不会串到别的位置
        helper.setIsRecyclable(false);
        PicassoUtil.setImag(act, item.logo, helper.getView(R.id.ivImage));
        helper.setText(R.id.tvTitle, item.title);
        helper.setText(R.id.tvSkuName, item.skuName);
        RatingBar star = helper.getView(R.id.star);
        star.setRating(item.productScore);
        EditText etContent = helper.getView(R.id.etContent);
        etContent.setText(item.content);
        // A new grid adapter is built on each bind over the bean's own path list, so images added
        // or removed by the caller show once the row is rebound.
        GridImgAdapter imgAdapter = new GridImgAdapter(act, item.reasonSelectPath, -1);
        imgAdapter.setMaxSize(3);
        ((GridView) helper.getView(R.id.gvImage)).setAdapter(imgAdapter);
        if (onItemClickListener == null)
            return;
        star.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Only changes made by the user count, so the setRating call during bind does not
                // echo back. A rating of 3.5 is sent as "3" after the int cast.
                if (fromUser)
                    onItemClickListener.onProductScoreListener(helper.getLayoutPosition(), (int) rating + "");
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends the whole current text on every edit, not just the change, so the caller
                // can simply overwrite the bean's content.
                onItemClickListener.onInputTextListener(helper.getLayoutPosition(), s.toString());
            }
        });
        imgAdapter.setAddImageListencer(new GridImgAdapter.AddImageListencer() {
            @Override
            public void addImageClicked(GridImgAdapter adapter) {
                onItemClickListener.onAddImageListencer(helper.getLayoutPosition());
            }
        });
        imgAdapter.setDelImageListencer(new GridImgAdapter.DelImageListencer() {
            @Override
            public void delImageAtPostion(int imagePosition, GridImgAdapter adapter) {
                onItemClickListener.onDeleteImageListener(helper.getLayoutPosition(), imagePosition);
            }
        });
    }
}
