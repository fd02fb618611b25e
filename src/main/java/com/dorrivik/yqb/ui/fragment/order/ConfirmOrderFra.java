/*
 * Builds the order confirmation screen from a cart result passed in the arguments, keeping only
 * shops with selected items and only those items. It computes each shop's freight and totals plus
 * the item count, and loads the default address. An address, an invoice and a per-shop coupon are
 * picked through startFrgForResult with request codes 0, 2 and 1, which onActivityResult handles.
 * Submitting calls addOrder when "tag" is set and submitCart otherwise; both open PayOrderFra with
 * the returned amount and order id and close this screen. A payment-success event closes it too.
 */
package com.dorrivik.yqb.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.bean.ConfirmOrderSkuBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.SubmitCartShopsBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.biz.EventCenter;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.address.AddressListFra;
import com.dorrivik.yqb.ui.fragment.order.adapter.ConfirmOrderAdapter;
import com.dorrivik.yqb.ui.fragment.user.UserCouponFra;
import com.dorrivik.yqb.ui.fragment.user.UserFaPiaoFra;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Des:确认订单页面
 */
public class ConfirmOrderFra extends TitleFragment implements View.OnClickListener {

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserPhone)
    TextView tvUserPhone;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvTotalGoods)
    TextView tvTotalGoods;
    @BindView(R.id.tvOrderPrice)
    TextView tvOrderPrice;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llFp)
    LinearLayout llFp;

    Unbinder unbinder;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvFpName)
    TextView tvFpName;

    /**
     * Null until the address list returns one with state "1" or the user picks one; submit is
     * refused while it is null.
     */
    private String addrId;
    /**
     * Shared by reference with ConfirmOrderAdapter, so shop fields changed here (freight, amount,
     * coupon, totals) show after notifyDataSetChanged.
     */
    private List<DataListBean> shopList;
    ConfirmOrderAdapter adapter;
    ResultBean resultBean;
    private String tag;//不为空时单个商品下单，为空时购物车下单
    /**
     * Overwritten by the "type" argument in initView, even when that argument is null.
     */
    private String type = "1";
    private String groupId;
    private String shareId;
    /**
     * Must be set before the coupon picker opens so that the request code 1 result is applied to
     * the shop that asked.
     */
    private int selectPosition = 0;//选择优惠券的店铺位置
    private boolean isFapiao = false;
    /**
     * Sent to the coupon picker each time it opens; onActivityResult removes a shop's previous
     * coupon before adding the new one.
     */
    ArrayList<DataListBean> selectCoupon = new ArrayList<>();//选中优惠券列表
    private String invoiceId;//发票id

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_order_confirm, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        shopList = new ArrayList<>();
        // Registers for EVT_PaySuccess, which onEvent answers by closing the screen.
        eventCenter.registEvent(this, EventCenter.EventType.EVT_PaySuccess);
        resultBean = (ResultBean) getArguments().getSerializable("bean");
        tag = getArguments().getString("tag");
        type = getArguments().getString("type");
        groupId = getArguments().getString("groupId");
        shareId = getArguments().getString("shareId");
        if (resultBean != null) {
            for (int i = 0; i < resultBean.dataList.size(); i++) {
                // If any shop has fapiao "1", the invoice row is shown for the whole order.
                if (resultBean.dataList.get(i).fapiao.equals("1")) {
                    isFapiao = true;
                }
                boolean isShopSelect = false;
                for (int j = 0; j < resultBean.dataList.get(i).cartList.size(); j++) {
                    if (resultBean.dataList.get(i).cartList.get(j).isSelect) {
                        isShopSelect = true;
                    }
                    // Removes unselected items from the passed bean's own list in place; j--
                    // re-checks the index the next item shifted into. Example: [sel, unsel, unsel]
                    // removes index 1, j returns to 0, then index 1 (the former third item) is
                    // removed too.
                    if (!resultBean.dataList.get(i).cartList.get(j).isSelect) {
                        resultBean.dataList.get(i).cartList.remove(j);
                        j--;
                    }
                }
                // Shops left with no selected item are dropped entirely.
                if (isShopSelect) {
                    shopList.add(resultBean.dataList.get(i));
                }
            }
        }
        //计算运费
        for (int i = 0; i < shopList.size(); i++) {
            // Freight must be stored before refreshMoney runs, because refreshMoney adds it into
            // each shop's total.
            shopList.get(i).freight = getFreight(shopList.get(i).cartList);
        }
        if (isFapiao) {
            llFp.setVisibility(View.VISIBLE);
        } else {
            llFp.setVisibility(View.GONE);
        }
        adapter = new ConfirmOrderAdapter(mContext, shopList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setOnCouponClickListener(new ConfirmOrderAdapter.OnCouponClickListener() {
            @Override
            public void OnCouponClick(int position) {//优惠券
                selectPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopList.get(position).shopId);
                bundle.putString("amount", shopList.get(position).amount);
                //将已选优惠券进行传递
                bundle.putSerializable("list", selectCoupon);
                // Request code 1 routes the chosen coupon back to onActivityResult.
                ActivitySwitcher.startFrgForResult(act, UserCouponFra.class, bundle, 1);
            }
        });
        refreshMoney();
        llAddress.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        llFp.setOnClickListener(this);
        getAddressList();
    }

    /**
     * 获取某个店铺下运费
     *
     * @param cartList
     * @return
     */
    private String getFreight(List<CartListBean> cartList) {
        // Keeps one representative line per distinct productId in first-seen order, so freight is
        // charged per product rather than per cart line.
        List<CartListBean> isContaionList = new ArrayList<>();
        for (int i = 0; i < cartList.size(); i++) {
            if (i == 0) {
                isContaionList.add(cartList.get(i));
            } else {
                boolean isContain = false;
                for (int j = 0; j < isContaionList.size(); j++) {
                    if (isContaionList.get(j).productId.equals(cartList.get(i).productId)) {
                        isContain = true;
                    }
                }
                if (!isContain) {
                    isContaionList.add(cartList.get(i));
                }
            }
        }
        double freightPrice = 0;
        for (int i = 0; i < isContaionList.size(); i++) {//多个产品计算运费之和
            double freight = 0;
            // Gathers every line of this product; the first of them supplies the rules firstKg,
            // firstPrice, addKg and addPrice.
            List<CartListBean> cartLists = new ArrayList<>();
            for (int j = 0; j < cartList.size(); j++) {
                if (cartList.get(j).productId.equals(isContaionList.get(i).productId)) {
                    cartLists.add(cartList.get(j));
                }
            }
            double totalWeight = 0;
            for (int k = 0; k < cartLists.size(); k++) {
                // Total weight is the sum of weight × qty over the product's lines.
                totalWeight += BigDecimalUtils.multiply(cartLists.get(k).weight, cartLists.get(k).qty);
            }
            // Weight up to firstKg costs only firstPrice.
            if (BigDecimalUtils.compare("" + totalWeight, cartLists.get(0).firstKg) <= 0) {//首kg
                freight = Double.parseDouble(cartLists.get(0).firstPrice);
            } else {
                //续重计费单位数
                int xuNum = 0;
                // Weight above firstKg is split into addKg units, rounded up. Example: firstKg 1,
                // addKg 0.5 and total 2.2 leave 1.2 extra; 1.2 / 0.5 = 2.4 gives 3 units, so
                // freight = firstPrice + 3 × addPrice. With a total of 2, the extra is 1, which
                // divides exactly into 2 units.
                if (BigDecimalUtils.subtract("" + totalWeight, cartLists.get(0).firstKg).doubleValue() % Double.parseDouble(cartLists.get(0).addKg) == 0) {//能整除
                    xuNum = (int) (BigDecimalUtils.subtract("" + totalWeight, cartLists.get(0).firstKg).doubleValue() / Double.parseDouble(cartLists.get(0).addKg));
                } else {
                    xuNum = (int) (BigDecimalUtils.subtract("" + totalWeight, cartLists.get(0).firstKg).doubleValue() / Double.parseDouble(cartLists.get(0).addKg)) + 1;
                }
                freight = BigDecimalUtils.add(cartLists.get(0).firstPrice, "" + BigDecimalUtils.multiply(cartLists.get(0).addPrice, "" + xuNum));
            }
            freightPrice += freight;
        }
        // Returns the sum over all products as a double string, for example "12.0".
        return "" + freightPrice;
    }

    private void getAddressList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        mOkHttpHelper.post_json(getContext(), Url.addressList, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                // Returns early when the view was unbound before the response arrived.
                if (tvAddress == null) {
                    return;
                }
                if (bean.dataList != null) {
                    for (int i = 0; i < bean.dataList.size(); i++) {
                        // Takes the address with state "1"; if several match, the last one wins,
                        // and if none match the fields keep their layout text.
                        if (bean.dataList.get(i).state.equals("1")) {
                            addrId = bean.dataList.get(i).addressId;
                            tvAddress.setText(bean.dataList.get(i).province + bean.dataList.get(i).city + bean.dataList.get(i).district + bean.dataList.get(i).content);
                            tvUserName.setText(bean.dataList.get(i).username);
                            tvUserPhone.setText(bean.dataList.get(i).phone);
                        }
                    }
                } else {
                    // The placeholder is shown only when dataList itself is null.
                    tvAddress.setText("选择您的收货地址");
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void addOrder() {
        // Flattens every remaining item of every shop into sku and quantity pairs.
        List<ConfirmOrderSkuBean> list = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                ConfirmOrderSkuBean bean = new ConfirmOrderSkuBean();
                bean.qty = shopList.get(i).cartList.get(j).qty;
                bean.skuId = shopList.get(i).cartList.get(j).skuId;
                list.add(bean);
            }
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        // orderInvoice is "1" only after an invoice has been picked through request code 2.
        if (invoiceId != null) {
            map.put("invoiceId", invoiceId);
            map.put("orderInvoice", "1");
        } else {
            map.put("orderInvoice", "0");
        }
        map.put("addressId", addrId);
        // productId, remarks and couponId are taken from the first shop, and productId from its
        // first item.
        map.put("productId", shopList.get(0).cartList.get(0).productId);
        map.put("skuIds", list);
        if (groupId != null) {
            map.put("groupId", groupId);
        }
        if (shareId != null) {
            map.put("shareId", shareId);
        }
        map.put("remarks", shopList.get(0).remarks);
        map.put("couponId", shopList.get(0).couponId);
        if (groupId != null) {
            map.put("groupId", groupId);
        }
        mOkHttpHelper.post_json(getContext(), Url.addOrder, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                Bundle bundle = new Bundle();
                // Stores the returned balance in the global AppConsts.blance before the payment
                // screen opens.
                AppConsts.blance = bean.balance;
                bundle.putString("money", bean.amount);
                bundle.putString("maxBonus", bean.maxBonus);
                bundle.putString("orderNum", bean.orderId);
                bundle.putString("type", type);
                // Opens payment with the amount, maxBonus, order id and type, then closes this
                // screen.
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    /**
     * ------------------------------------下单-------------------------------------
     */
    private void submitCart() {
        // Builds one entry per shop with its coupon, remarks and cart ids, so this request names
        // items by cart row, not by sku.
        List<SubmitCartShopsBean> list = new ArrayList<>();
        for (int i = 0; i < shopList.size(); i++) {
            SubmitCartShopsBean bean = new SubmitCartShopsBean();
            bean.couponId = shopList.get(i).couponId;
            bean.shopId = shopList.get(i).shopId;
            bean.remarks = shopList.get(i).remarks;
            bean.cartIds = new ArrayList<>();
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                bean.cartIds.add(shopList.get(i).cartList.get(j).cartId);
            }
            list.add(bean);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("uid", userId);
        map.put("addressId", addrId);
        if (invoiceId != null) {
            map.put("invoiceId", invoiceId);
            map.put("orderInvoice", "1");
        } else {
            map.put("orderInvoice", "0");
        }
        map.put("shops", list);
        map.put("type", type);
        mOkHttpHelper.post_json(getContext(), Url.submitCart, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean bean) {
                Bundle bundle = new Bundle();
                AppConsts.blance = bean.balance;
                bundle.putString("money", bean.amount);
                bundle.putString("maxBonus", bean.maxBonus);
                bundle.putString("orderNum", bean.orderId);
                bundle.putString("type", type);
                // Unlike addOrder, this path adds buyType 1 to the payment bundle and broadcasts
                // EVT_CARTSUBMIT.
                bundle.putInt("buyType", 1);
                ActivitySwitcher.startFragment(act, PayOrderFra.class, bundle);
                eventCenter.sendType(EventCenter.EventType.EVT_CARTSUBMIT);
                act.finishSelf();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    private void refreshMoney() {
        double totalPrice = 0;
        for (int i = 0; i < shopList.size(); i++) {
            double shopPrice = 0;
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                // The goods subtotal is the sum of price × qty. It is saved as amount, which is
                // also the value the coupon picker receives.
                shopPrice += BigDecimalUtils.multiply(shopList.get(i).cartList.get(j).price, shopList.get(i).cartList.get(j).qty);
            }
            shopList.get(i).amount = "" + shopPrice;
            // A null or "0" freight adds nothing. Shop total = goods + freight − coupon; for
            // example 100 + 12 − 10 gives "102.0".
            if (shopList.get(i).freight != null && !shopList.get(i).freight.equals("0")) {
                shopPrice += Double.parseDouble(shopList.get(i).freight);//计算运费
            }
            if (shopList.get(i).couponMoney != null) {//减去优惠券金额
                shopPrice -= Double.parseDouble(shopList.get(i).couponMoney);
            }
            shopList.get(i).shopTotalPrice = "" + shopPrice;
        }
        int count = 0;
        for (int i = 0; i < shopList.size(); i++) {//总订单价格
            // Shop totals are summed through BigDecimalUtils.add, and count adds every item's qty,
            // parsed as an int.
            totalPrice = BigDecimalUtils.add("" + totalPrice, shopList.get(i).shopTotalPrice);
            for (int j = 0; j < shopList.get(i).cartList.size(); j++) {
                count += Integer.parseInt(shopList.get(i).cartList.get(j).qty);
            }
        }
        tvOrderPrice.setText("" + totalPrice);
        tvTotalGoods.setText("共" + count + "件");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent changes nothing.
        if (data != null) {
            if (requestCode == 0) {
                // Request 0 is the address picker, which returns a DataListBean under "data".
                DataListBean bean = (DataListBean) data.getSerializableExtra("data");
                addrId = bean.addressId;
                tvAddress.setText(bean.province + bean.city + bean.district + bean.content);
                tvUserName.setText(bean.username);
                tvUserPhone.setText(bean.phone);
            } else if (requestCode == 1) {
                DataListBean bean = (DataListBean) data.getSerializableExtra("bean");
                // Request 1: removes this shop's previous coupon from selectCoupon before adding
                // the new one. The new coupon's id and amount are then stored on the shop and the
                // totals recomputed.
                for (int i = 0; i < selectCoupon.size(); i++) {
                    if (StringUtil.isNotEmpty(shopList.get(selectPosition).couponId)) {
                        if (selectCoupon.get(i).couponId.equals(shopList.get(selectPosition).couponId)) {
                            selectCoupon.remove(i);
                            break;
                        }
                    }
                }
                selectCoupon.add(bean);
                shopList.get(selectPosition).couponId = bean.couponId;
                shopList.get(selectPosition).couponMoney = bean.money;
                adapter.notifyDataSetChanged();
                refreshMoney();
            } else if (requestCode == 2) {
                DataListBean dataListBean = (DataListBean) data.getSerializableExtra("data");
                // Request 2 is the invoice picker: category "1" selects the first label and any
                // other value the second.
                invoiceId = dataListBean.invoiceId;
                if (dataListBean.category.equals("1")) {
                    tvFpName.setText("普通发票抬头-个人 - " + dataListBean.title);
                } else {
                    tvFpName.setText("普通发票抬头-单位 - " + dataListBean.title);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // A single Bundle serves every branch; both pickers receive isSelect true.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.llAddress:
                bundle.putBoolean("isSelect", true);
                ActivitySwitcher.startFrgForResult(act, AddressListFra.class, bundle, 0);
                break;
            case R.id.llFp:
                bundle.putBoolean("isSelect", true);
                ActivitySwitcher.startFrgForResult(act, UserFaPiaoFra.class, bundle, 2);
                break;
            case R.id.tvSubmit:
                // Submitting needs an address; tag then decides between addOrder and submitCart.
                if (addrId != null) {
                    if (tag != null) {
                        addOrder();
                    } else {
                        submitCart();
                    }

                } else {
                    ToastUtil.show("请选择收货地址！");
                }
                break;
        }
    }

    @Override
    public void onEvent(EventCenter.HcbEvent event) {
        super.onEvent(event);
        switch (event.type) {
            // A payment success reported through EventCenter closes this screen as well.
            case EVT_PaySuccess:
                act.finishSelf();
                break;
            default:
                break;
        }
    }

    @Override
    public String getTitleName() {
        return "提交订单";
    }
}
