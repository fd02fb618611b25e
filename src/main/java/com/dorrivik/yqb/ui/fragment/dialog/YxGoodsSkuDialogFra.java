/*
 * Lets the user choose a purchase quantity for one goods item and moves on to order confirmation.
 * onCreateView reads a DataBean from the "bean" argument and fills in the title, price, unit,
 * first image and stock limit. The add and reduce buttons re-read the count shown in tvNum, change
 * it within 1 to stock, and write it back. The bottom button passes the bean and the count to
 * ConfirmYxOrderFra and closes the sheet.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.ui.fragment.tongcheng.ConfirmYxOrderFra;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class YxGoodsSkuDialogFra extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivImage)
    RoundedImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.tvUnit)
    TextView tvUnit;
    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    Window window;

    View frView;

    DataBean bean;
    /**
     * Upper limit for the count. It is kept as a string and parsed on every add tap, and it stays
     * "0" unless bean.stock is non-empty.
     */
    private String stock="0";
    /**
     * Starts at 1 and is set from tvNum only when add or reduce is tapped. Until then setData
     * sends 1.
     */
    private int num=1;//当前购买数量


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog content is set from the returned
        // view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_sku_yx, null);
        unbinder = ButterKnife.bind(this, frView);

        ivClose.setOnClickListener(this);
        tvBottom.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivReduce.setOnClickListener(this);

        // If the argument is missing or null, the views keep their layout text and stock stays
        // "0".
        bean =(DataBean)getArguments().getSerializable("bean");

        if (bean!=null){
            tvSkuPrice.setText(bean.price);
            tvTitle.setText(bean.title);
            tvUnit.setText(bean.unit);
            if (StringUtil.isNotEmpty(bean.stock)){
                stock=bean.stock;
            }
            // Only the first image is shown, and only when the list is non-empty.
            if (!ListUtil.isEmpty(bean.imgs)){
                PicassoUtil.setImag(getContext(),bean.imgs.get(0),ivImage);
            }
        }

        return frView;
    }



    @Override
    public void onResume() {
        super.onResume();
        // Same window styling as the other sheets: bottom-anchored, full screen width, transparent
        // background, with the ani_bottom animation.
        window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, which nulls the bound views. Unbinding a second time would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvBottom:
                setData();
                break;
            case R.id.ivAdd:
                // The count is re-read from the screen, so tvNum must hold an integer string.
                // Example with stock "5": tapping at 4 gives 5, and tapping at 5 shows the stock
                // toast and keeps 5.
                num = Integer.parseInt(tvNum.getText().toString());
                if (num<Integer.parseInt(stock)){
                    num+=1;
                }else {
                    ToastUtil.show("库存不足");
                }
                tvNum.setText(num + "");
                break;
            case R.id.ivReduce:
                num = Integer.parseInt(tvNum.getText().toString());
                // The count never drops below 1. Tapping reduce at 1 leaves it at 1.
                if (num > 1) {
                    num -= 1;
                }
                tvNum.setText(num + "");
                break;
        }
    }



    /**
     * Passes the whole bean and the chosen count to ConfirmYxOrderFra, then closes the sheet.
     */
    private void setData() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putInt("num",num);
        ActivitySwitcher.startFragment(getActivity(), ConfirmYxOrderFra.class, bundle);
        dismiss();
    }





    public interface OnConfirmClick {
        void onConform(String sku, DataListBean bean);
    }

    public  YxGoodsSkuDialogFra setOnConfirmClick(OnConfirmClick listener) {
        return this;
    }
}
