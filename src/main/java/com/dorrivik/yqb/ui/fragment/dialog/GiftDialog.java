/*
 * Lists gifts in a grid inside a full-width dialog anchored to the bottom of the screen. Each
 * onResume restyles the window and asks Url.giftList for the gifts, refilling the backing list on
 * success. Tapping a gift opens PayGiftFra with that gift and the room id, reports the gift to the
 * listener from setOnConfirmClick, and closes the dialog. The fragment's arguments must carry
 * "roomId", and the listener must be set before a gift can be tapped.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.living.PayGiftFra;
import com.dorrivik.yqb.ui.fragment.living.adapter.GiftAdapter;
import com.dorrivik.yqb.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class GiftDialog extends DialogFragment {

    View frView;
    Unbinder unbinder;
    @BindView(R.id.gvGift)
    GridView gvGift;

    Window window;

    OnConfirmClick onConfirmClick;

    GiftAdapter giftAdapter;

    /**
     * The list object passed to GiftAdapter; giftList refills this same object in place rather
     * than assigning a new one.
     */
    List<DataListBean> dataListBeans;

    private String roomId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_gift, null);
        unbinder = ButterKnife.bind(this, frView);
        // getArguments() must be non-null here; a missing "roomId" key gives null, which is passed
        // on unchanged to PayGiftFra.
        roomId = getArguments().getString("roomId");
        gvGift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The same entry goes into the bundle under "bean" and to the listener; PayGiftFra
                // is started before the dialog dismisses.
                bundle.putSerializable("bean", dataListBeans.get(position));
                bundle.putString("roomId", roomId);
                ActivitySwitcher.startFragment(getActivity(), PayGiftFra.class, bundle);
                onConfirmClick.onConform(dataListBeans.get(position));
                dismiss();
            }
        });
        dataListBeans = new ArrayList<>();
        giftAdapter = new GiftAdapter(getContext(), dataListBeans);
        gvGift.setAdapter(giftAdapter);
        return frView;
    }


    /**
     * Returns this, so a caller can create, configure and show the dialog in one chain.
     */
    public GiftDialog setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();

        window = getDialog().getWindow();//获取window对象
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(layoutParams);

        // Runs on every resume, so the gift list is requested again each time the dialog comes
        // back to the foreground.
        initData();
    }

    private void initData() {
        giftList();
    }

    private void giftList() {
        // The request body carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        OkHttpHelper.getInstance().post_json(getContext(), Url.giftList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A reply without dataList leaves the current entries and the grid untouched.
                if (resultBean.dataList != null) {
                    // the list is reloaded on every resume, so drop the previous entries
                    dataListBeans.clear();
                    dataListBeans.addAll(resultBean.dataList);
                    giftAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    /**
     * Receives the tapped gift's bean right after PayGiftFra has been started.
     */
    public interface OnConfirmClick {
        void onConform(DataListBean bean);
    }

}
