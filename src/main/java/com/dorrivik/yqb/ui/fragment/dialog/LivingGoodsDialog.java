/*
 * Shows a room's goods as a bottom dialog where the user can open a product, take one off the
 * room, or act on one while a caller-supplied listener is told. onCreateView inflates and binds
 * the layout and reads tag, anchorId and roomId from the arguments. onResume then styles the
 * window and calls initData, which builds the adapter and fetches the list. All three product
 * requests post JSON for roomId. The two that change a product reload the list through
 * roomProductList on some outcomes, and that reload refills listBeans in place.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.LivingGoodsBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.activity.GoodsDetailActivity;
import com.dorrivik.yqb.ui.activity.adapter.LivingGoodsAdapter;
import com.dorrivik.yqb.ui.fragment.goods.AddGoodsFra;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.dorrivik.yqb.widget.MaxHeightRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

//直播间商品
public class LivingGoodsDialog extends DialogFragment implements View.OnClickListener {


    /**
     * Bound by ButterKnife.bind in onCreateView and nulled again in onDestroyView, so these view
     * fields are usable only between those two calls.
     */
    @BindView(R.id.rv)
    MaxHeightRecyclerView rv;
    @BindView(R.id.ivClose)
    ImageView ivClose;

    LivingGoodsAdapter adapter;
    /**
     * initData creates this list afresh and passes it to the adapter. roomProductList refills this
     * same object, and the positions the adapter reports index into it.
     */
    List<DataListBean> listBeans;
    private String roomId, anchorId;

    /**
     * Called from OnJjClick with no null check, so setOnJjClickListener must be called before the
     * user can reach that item action.
     */
    public OnJjClickListener onJjClickListener;
    View frView;
    Unbinder unbinder;
    Window window;
    @BindView(R.id.tvAddGoods)
    TextView tvAddGoods;

    /**
     * Only whether it is null matters. Any non-null value, even an empty string, hides tvAddGoods
     * and turns the adapter's anchor mode off.
     */
    private String tag;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_goods_living, null);
        unbinder = ButterKnife.bind(this, frView);
        ivClose.setOnClickListener(this);
        tvAddGoods.setOnClickListener(this);
        if (getArguments() != null) {
            tag = getArguments().getString("tag");
        }
        if (tag != null) {
            tvAddGoods.setVisibility(View.GONE);
        } else {
            tvAddGoods.setVisibility(View.VISIBLE);
        }
        // When any arguments are present, anchorId comes only from the bundle and is null if the
        // key is absent. The stored uid is used only when no arguments were set at all.
        if (getArguments() != null) {
            anchorId = getArguments().getString("anchorId");
        } else {
            anchorId = SharePrefUtil.getString(getContext(), "uid", "");
        }

        if (getArguments() != null) {
            // roomId stays null when there are no arguments or no roomId key, and that null goes
            // into every request map.
            roomId = getArguments().getString("roomId");
        }
        return frView;
    }

    /**
     * Returns this so the setter can be chained onto construction before the dialog is shown.
     */
    public LivingGoodsDialog setOnJjClickListener(OnJjClickListener onJjClickListener) {
        this.onJjClickListener = onJjClickListener;
        return this;
    }

    private void initData() {
        // onResume calls this on every resume, so each resume makes a new list and adapter and
        // fetches the goods again.
        listBeans = new ArrayList<>();
        adapter = new LivingGoodsAdapter(getContext(), listBeans);
        if (tag != null) {
            adapter.setAnchor(false);
        }
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new LivingGoodsAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int i) {
                Bundle bundle = new Bundle();
                // The adapter position indexes listBeans directly. anchorId goes along as shareId,
                // so it is null when the arguments lacked it.
                bundle.putString("Id", listBeans.get(i).productId);
                bundle.putString("shareId", anchorId);
                ActivitySwitcher.start(getContext(), GoodsDetailActivity.class, bundle);
            }

            @Override
            public void OnXjClick(int position) {
                // Asks for confirmation first. The left button does nothing; only the right button
                // removes the product.
                NormalDialog dialog = new NormalDialog(getContext(), "是否将此商品在该直播间下架？", "取消", "确定", true);
                dialog.show();
                dialog.setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                    @Override
                    public void OnLeftClick() {

                    }

                    @Override
                    public void OnRightClick() {
                        // productId is read before the entry is removed, since removal shifts
                        // later positions. The entry leaves the list at once; a failed request
                        // reloads the list from the server.
                        updateIsShelf(listBeans.get(position).productId);
                        listBeans.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void OnJjClick(int i) {

                // The state request and the listener call are independent. The listener at once
                // gets a new bean holding this item's title, image, price and productId, while the
                // list reloads only if the request succeeds.
                updateRoomProductState(listBeans.get(i).productId);
                LivingGoodsBean bean = new LivingGoodsBean();
                bean.title = listBeans.get(i).title;
                bean.image = listBeans.get(i).image;
                bean.price = listBeans.get(i).price;
                bean.productId = listBeans.get(i).productId;
                bean.type = "3";
                onJjClickListener.onJjClick(bean);
            }
        });
        roomProductList();
    }

    //直播间商品列表
    private void roomProductList() {
        // A null dataList in a successful reply leaves the current list untouched. Failures and
        // error replies are ignored, so the list keeps whatever it showed before.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.roomProductList, map, new BaseCallback<ResultBean>() {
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
                if (resultBean.dataList != null) {
                    // Clearing and refilling keeps the list object the adapter was built with, so
                    // notifyDataSetChanged shows the new items.
                    listBeans.clear();
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    //房间商品下架
    private void updateIsShelf(String productId) {
        Map<String, Object> map = new HashMap<>();
        // The uid is read from shared preferences, falling back to an empty string; it is not
        // taken from anchorId.
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("roomId", roomId);
        map.put("productId", productId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.deleteRoomProduct, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A network failure shows a toast and reloads; an error reply reloads without one.
                // Either way, an item removed at once in OnRightClick comes back if the server
                // still lists it. Success does nothing further because the item is already gone
                // locally.
                ToastUtil.show("下架失败，请检查网络");
                roomProductList();
            }

            @Override
            public void onResponse(Response response) {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                roomProductList();
            }
        });
    }

    //修改商品讲解状态
    private void updateRoomProductState(String productId) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        map.put("roomId", roomId);
        map.put("productId", productId);
        OkHttpHelper.getInstance().post_json(getContext(), Url.updateRoomProductState, map, new BaseCallback<ResultBean>() {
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
                // Only success reloads the list; failures and error replies leave it as it is.
                roomProductList();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the window is pinned to the bottom and made as wide as the screen width
        // from AppUtil, with a transparent background and the ani_bottom animation. Only after
        // that does initData fill the list.
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AppUtil.getScreenWidth(getContext());
        window.setAttributes(params);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the unbinder made by this view's onCreateView;
        // unbinding the same one twice would throw.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvAddGoods:
                // The dialog is dismissed before AddGoodsFra starts. sorts carries the current
                // item count, for example 4 when four goods are listed. This relies on listBeans
                // existing, which initData in onResume ensures.
                dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("sorts", listBeans.size());
                bundle.putString("roomId", roomId);
                bundle.putString("roomId", roomId);
                ActivitySwitcher.startFragment(getActivity(), AddGoodsFra.class, bundle);
                break;


            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    /**
     * Implemented by whoever calls setOnJjClickListener. It runs right after the state request is
     * started, without waiting for that request's reply.
     */
    public interface OnJjClickListener {
        void onJjClick(LivingGoodsBean livingGoodsBean);
    }
}
