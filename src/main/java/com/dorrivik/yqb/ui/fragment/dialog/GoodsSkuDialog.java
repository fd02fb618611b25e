/*
 * Lets a shopper pick a product specification and quantity in a bottom sheet, then either adds
 * that SKU to the cart over HTTP or opens the order-confirmation screen with a one-item order.
 * onCreateView reads the product ResultBean and options from the arguments. The first onResume
 * builds the spec data, because initData only runs while skuBeans is still empty. Each SKU's
 * specification arrives as a JSON array string and is parsed into two parallel structures: tag
 * lists guige1/guige2 for the flow-layout pickers, whose selection getid resolves to one SKU, and
 * SkuBean groups with ChildSkuBean children for the two RecyclerViews, whose per-child counts
 * refreshData totals. The fields skuId, skuPrice, selectStock and num carry the chosen SKU from
 * getid to the click handlers, addCart and setData.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.CartListBean;
import com.dorrivik.yqb.bean.ChildSkuBean;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.MoqListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.bean.SkuBean;
import com.dorrivik.yqb.bean.SkuListBean;
import com.dorrivik.yqb.bean.SpecificationBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.goods.adapter.Sku1Adapter;
import com.dorrivik.yqb.ui.fragment.goods.adapter.Sku2Adapter;
import com.dorrivik.yqb.ui.fragment.order.ConfirmOrderFra;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.ListUtil;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * Bottom-anchored dialog that is also the single click listener for every button wired in
 * onCreateView; onClick dispatches on the view id.
 */
public class GoodsSkuDialog extends DialogFragment implements View.OnClickListener {

    @BindView(R.id.gvMoq)
    GridView gvMoq;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.ivSkuImage)
    RoundedImageView ivSkuImage;
    @BindView(R.id.tvChooseShow)
    TextView tvChooseShow;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvSkuPrice)
    TextView tvSkuPrice;
    @BindView(R.id.tvSkuStock)
    TextView tvSkuStock;
    @BindView(R.id.tvSkuName1)
    TextView tvSkuName1;
    @BindView(R.id.flowLayout1)
    TagFlowLayout flowLayout1;
    @BindView(R.id.tvSkuName2)
    TextView tvSkuName2;
    @BindView(R.id.flowLayout2)
    TagFlowLayout flowLayout2;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivReduce)
    ImageView ivReduce;
    @BindView(R.id.ll_num)
    LinearLayout llNum;
    @BindView(R.id.ivAdd)
    ImageView ivAdd;
    @BindView(R.id.tvBottom)
    TextView tvBottom;
    @BindView(R.id.llCommonBuy)
    LinearLayout llCommonBuy;

    /**
     * Captured in onResume, when the dialog window exists, so its background, animation, gravity
     * and width can be set.
     */
    Window window;
    View frView;
    private Context mContext;
    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    /**
     * Tier price chosen by refreshData in purchase-order mode (shopType "2"); setData sends it as
     * the line price instead of skuPrice.
     */
    private String cgPrice;
    /**
     * Text of the chosen spec: a single value, or "first,second" for two-dimension products; shown
     * in tvChooseShow and sent as the cart line's skuName.
     */
    private String skuname;

    private int type;//按钮的显示 0立即购买 1加入购物车

    private String productId;
    /**
     * Null until getid finds a SKU matching the full selection; addCart and setData refuse to
     * proceed while it is empty, and the total price is only computed when it is set.
     */
    private String skuId;
    /**
     * Unit price of the selected SKU: its price field when AppConsts.type is "0" or a shareId is
     * present, otherwise its price2 field. It is not cleared when the selection is cleared, so
     * every use also checks skuId.
     */
    private String skuPrice;
    private String skuNameId1;
    private String skuNameId2;
    private DataListBean skuNameList1;
    private DataListBean skuNameList2;
    /**
     * Set to false by refreshData when the summed child quantities are below the first MOQ tier;
     * only tvBuy and tvBuyCommon check it.
     */
    private boolean isCanOrder = true;//是否满足起订量

    /**
     * Rebuilt on every addCart call so each request carries exactly one SKU entry.
     */
    private List<SkuListBean> skuListBeans;

    /**
     * Quantity to buy. getid resets it to 1 when the chosen SKU has stock and to 0 when it has
     * none; the add button caps it at selectStock.
     */
    private int num = 1;
    /**
     * Stock of the selected SKU as a string; compared with BigDecimalUtils in getid and parsed
     * with Integer.parseInt by the add button, so it must hold a whole number.
     */
    private String selectStock = "0";
    private String groupId;//拼团|参团id
    /**
     * A non-empty shareId switches every price lookup to the price field instead of price2, and is
     * forwarded to the order screen when present.
     */
    private String shareId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before DialogFragment sets the returned view as the dialog content, since a
        // window feature can only be requested before content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent, so the layout root's own size params are not applied;
        // onResume sets the window to full screen width instead.
        frView = inflater.inflate(R.layout.dialog_fra_sku, null);
        unbinder = ButterKnife.bind(this, frView);
        mContext = getContext();
        ivClose.setOnClickListener(this::onClick);
        tvAddShopCar.setOnClickListener(this::onClick);
        tvBuyCommon.setOnClickListener(this::onClick);
        tvBottom.setOnClickListener(this::onClick);
        tvBuy.setOnClickListener(this::onClick);
        ivAdd.setOnClickListener(this::onClick);
        ivReduce.setOnClickListener(this::onClick);
        skuBeans = new ArrayList<>();
        childSkuBeans = new ArrayList<>();
        // The arguments must contain a "bean"; bean.type is switched on below, so it must be
        // non-null as well.
        bean = (ResultBean) getArguments().getSerializable("bean");
        productId = getArguments().getString("productId");
        groupId = getArguments().getString("groupId");
        shareId = getArguments().getString("shareId");

        // Selects the bottom button's role: 0 labels it as buy now and routes it to setData, any
        // other value labels it as add to cart and routes it to addCart.
        type = getArguments().getInt("type");
        if (type == 0) {
            tvBottom.setText("立即购买");
            tvBottom.setTextColor(mContext.getResources().getColor(R.color.white));
            tvBottom.setBackgroundResource(R.color.buy);
        } else {
            tvBottom.setText("加入购物车");
            tvBottom.setTextColor(mContext.getResources().getColor(R.color.txt_lv7));
            tvBottom.setBackgroundResource(R.color.addcar);
        }
        // Types "0" to "4" show both spec rows; "5" hides both, and initData later auto-selects
        // the only spec for it. Any other value leaves the visibilities from the layout.
        switch (bean.type) {
            case "0":
            case "1":
            case "2":
            case "3":
            case "4":
                tvSkuName1.setVisibility(View.VISIBLE);
                flowLayout1.setVisibility(View.VISIBLE);
                tvSkuName2.setVisibility(View.VISIBLE);
                flowLayout2.setVisibility(View.VISIBLE);
                break;
            case "5"://不区分规格
                tvSkuName1.setVisibility(View.GONE);
                flowLayout1.setVisibility(View.GONE);
                tvSkuName2.setVisibility(View.GONE);
                flowLayout2.setVisibility(View.GONE);
                break;
        }

        // When the bean has no skuList, the field keeps its empty list, and the price, stock and
        // logo are not filled in here.
        if (bean.skuList != null) {
            skuList = bean.skuList;
            tvSkuPrice.setText(bean.price);
            tvSkuStock.setText("剩余库存：" + bean.stock);
            tvChooseShow.setText("剩余库存：" + bean.stock);
            PicassoUtil.setImag(getContext(), bean.logo, ivSkuImage);
        }

        return frView;
    }

    @BindView(R.id.tvBuy)
    TextView tvBuy;

    @BindView(R.id.tvBuyCommon)
    TextView tvBuyCommon;

    @BindView(R.id.tvAddShopCar)
    TextView tvAddShopCar;//加入购物车
    @BindView(R.id.rvFirstClassify)
    RecyclerView rvFirstClassify;
    @BindView(R.id.rvClassify)
    RecyclerView rvClassify;
    ResultBean bean;
    /**
     * Bubble-sorts MOQ tiers by ascending count in place, comparing counts as decimals and
     * swapping the price and count values rather than the list slots. For counts [50, 10, 100],
     * the first pass gives [10, 50, 100], and each tier's price moves along with its count.
     */
    private void sort(List<MoqListBean> list){
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 0; j < list.size() - 1 - i; j++) {
                if (BigDecimalUtils.compare(list.get(j).count,list.get(j + 1).count)>0) {
                    MoqListBean moqListBean = new MoqListBean();
                    moqListBean.price = list.get(j).price;
                    moqListBean.count = list.get(j).count;

                    list.get(j).price = list.get(j + 1).price;
                    list.get(j).count = list.get(j + 1).count;

                    list.get(j + 1).price = moqListBean.price;
                    list.get(j + 1).count = moqListBean.count;
                }
            }
        }
    }
    /**
     * Builds the group/child lists for the RecyclerViews and the tag pickers. The branch taken
     * depends on whether the product has one or two spec names; other counts, or no skuNameList,
     * build no groups.
     */
    private void initData() {//初始化页面数据
        if (bean.skuNameList != null) {
            //规格头
            if (bean.skuNameList.size() == 1) {
                tvSkuName1.setText(bean.skuNameList.get(0).skuName);
                skuNameId1 = bean.skuNameList.get(0).skuNameId;
                skuNameList1 = bean.skuNameList.get(0);
                // One spec name: every SKU becomes its own group with a single child carrying that
                // SKU's id, price, stock and image.
                for (int i = 0; i < bean.skuList.size(); i++) {
                    SkuBean skuBean = new SkuBean();
                    //具体规格
                    Gson gson = new Gson();

                    JsonArray jsonArray = new JsonParser().parse(bean.skuList.get(i).specification).getAsJsonArray();
                    ArrayList<SpecificationBean> specList = new ArrayList<>();
                    for (JsonElement user : jsonArray) {
                        SpecificationBean specificationBean = gson.fromJson(user, SpecificationBean.class);
                        specList.add(specificationBean);
                    }
                    // Overwrites on each pass, so the group is named after the last entry of the
                    // SKU's specification array.
                    for (int x = 0; x < specList.size(); x++) {

                        skuBean.skuName = specList.get(x).value;
                    }
                    // Local list that shadows the childSkuBeans field; each group gets its own
                    // list.
                    List<ChildSkuBean> childSkuBeans = new ArrayList<>();
                    ChildSkuBean ChildSkuBean = new ChildSkuBean();
                    // Same price rule as skuPrice: price for AppConsts.type "0" or a non-empty
                    // shareId, otherwise price2.
                    if (AppConsts.type.equals("0") || StringUtil.isNotEmpty(shareId)){
                        ChildSkuBean.price = bean.skuList.get(i).price;
                    }else{
                        ChildSkuBean.price = bean.skuList.get(i).price2;
                    }
                    ChildSkuBean.stock = bean.skuList.get(i).stock;
                    ChildSkuBean.skuId = bean.skuList.get(i).skuId;
                    ChildSkuBean.image = bean.skuList.get(i).image;
                    ChildSkuBean.productId = productId;

                    ChildSkuBean.skuName = "";
                    childSkuBeans.add(ChildSkuBean);

                    skuBean.childSkuBeans = childSkuBeans;
                    skuBeans.add(skuBean);
                }
                setSkuData();
            } else if (bean.skuNameList.size() == 2) {
                //多规格数据
                tvSkuName1.setText(bean.skuNameList.get(0).skuName);
                tvSkuName2.setText(bean.skuNameList.get(1).skuName);
                skuNameId1 = bean.skuNameList.get(0).skuNameId;
                skuNameId2 = bean.skuNameList.get(1).skuNameId;
                skuNameList1 = bean.skuNameList.get(0);
                skuNameList2 = bean.skuNameList.get(1);
                // First pass: create one group per distinct value found at index 0 of each SKU's
                // specification, in first-seen order, skipping values already present in skuBeans.
                for (int i = 0; i < bean.skuList.size(); i++) {
                    SkuBean skuBean = new SkuBean();
                    skuBean.skuNameId = skuNameId1;
                    //具体规格
                    Gson gson = new Gson();

                    JsonArray jsonArray = new JsonParser().parse(bean.skuList.get(i).specification).getAsJsonArray();
                    ArrayList<SpecificationBean> specList = new ArrayList<>();
                    for (JsonElement user : jsonArray) {
                        SpecificationBean specificationBean = gson.fromJson(user, SpecificationBean.class);
                        specList.add(specificationBean);
                    }
                    // The loop always tests index 0, so after the first pass adds the group, the
                    // remaining passes find it and add nothing more.
                    for (int x = 0; x < specList.size(); x++) {
                        boolean resault = false;
                        for (int k = 0; k < skuBeans.size(); k++) {
                            if (skuBeans.get(k).skuName.equals(specList.get(0).value)) {
                                resault = true;
                            }
                        }
                        if (!resault) {
                            skuBean.skuName = specList.get(0).value;
                            skuBeans.add(skuBean);
                        }
                    }
                }
                // Second pass: for each group, collect every SKU whose specification contains the
                // group's value at any index, naming the child by the other of the two values.
                for (int i = 0; i < skuBeans.size(); i++) {
                    List<ChildSkuBean> childSkuBeans = new ArrayList<>();
                    for (int q = 0; q < bean.skuList.size(); q++) {

                        Gson gson1 = new Gson();

                        JsonArray jsonArray1 = new JsonParser().parse(bean.skuList.get(q).specification).getAsJsonArray();
                        ArrayList<SpecificationBean> specList1 = new ArrayList<>();
                        for (JsonElement user : jsonArray1) {
                            SpecificationBean specificationBean1 = gson1.fromJson(user, SpecificationBean.class);
                            specList1.add(specificationBean1);
                        }

                        for (int k = 0; k < specList1.size(); k++) {
                            if (specList1.get(k).value.equals(skuBeans.get(i).skuName)) {

                                ChildSkuBean ChildSkuBean = new ChildSkuBean();

                                // Assumes exactly two entries: a match at index 0 takes the name
                                // at index 1, and a match at any other index takes the name at
                                // index 0. For ["Red","XL"] under group "Red", the child is named
                                // "XL".
                                if (k == 0) {
                                    ChildSkuBean.skuName = specList1.get(1).value;
                                } else {
                                    ChildSkuBean.skuName = specList1.get(0).value;
                                }
                                ChildSkuBean.skuId = bean.skuList.get(q).skuId;
                                ChildSkuBean.stock = bean.skuList.get(q).stock;
                                if (AppConsts.type.equals("0") || StringUtil.isNotEmpty(shareId)){
                                    ChildSkuBean.price = bean.skuList.get(q).price;
                                }else{
                                    ChildSkuBean.price = bean.skuList.get(q).price2;
                                }

                                ChildSkuBean.image = bean.skuList.get(q).image;
                                ChildSkuBean.productId = productId;
                                childSkuBeans.add(ChildSkuBean);

                            }

                        }
                    }

                    skuBeans.get(i).childSkuBeans = childSkuBeans;
                }
                setSku2Data();


            }
        }
        // The right-hand list starts with the first group's children; this needs at least one
        // group to have been built above.
        sku1Adapter = new Sku1Adapter(getContext(), skuBeans);
        childSkuBeans.addAll(skuBeans.get(0).childSkuBeans);

        sku2Adapter = new Sku2Adapter(getContext(), childSkuBeans);
        // Tapping a child recomputes the totals and shows that child's image.
        sku2Adapter.setOnItemClickListener(new Sku2Adapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                refreshData();

                PicassoUtil.setImag(getContext(), childSkuBeans.get(position).image, ivSkuImage);
            }
        });

        rvFirstClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvClassify.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFirstClassify.setAdapter(sku1Adapter);
        rvClassify.setAdapter(sku2Adapter);

        // Switching group refills the list given to sku2Adapter in place, with clear then addAll,
        // rather than replacing it, then notifies the adapter and shows the new group's first
        // child image.
        sku1Adapter.setOnItemClickListener(new Sku1Adapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                sku1Adapter.setSelectPosition(position);
                childSkuBeans.clear();
                childSkuBeans.addAll(skuBeans.get(position).childSkuBeans);
                sku2Adapter.notifyDataSetChanged();

                PicassoUtil.setImag(getContext(), skuBeans.get(position).childSkuBeans.get(0).image, ivSkuImage);

            }
        });
        refreshData();

        // Type "5" hides the pickers, so the first tag is selected in code and resolved to a SKU
        // at once.
        if (bean.type.equals("5")) {
            skuPosition1 = 0;
            getid();
        }

    }

    Sku1Adapter sku1Adapter;
    Sku2Adapter sku2Adapter;
    /**
     * Groups for the left list; onResume uses its emptiness to decide whether initData still has
     * to run.
     */
    List<SkuBean> skuBeans;
    /**
     * Backing list for sku2Adapter, holding the children of the currently selected group.
     */
    List<ChildSkuBean> childSkuBeans;

    /**
     * Fills the single tag row from every value of every SKU's specification, without removing
     * duplicates, and hides the second row. getid then reads the tapped tag's text and matches it
     * against index 0 of each SKU.
     */
    private void setSkuData() {//设置单一规格数据
        flowLayout2.setVisibility(View.GONE);
        tvSkuName2.setVisibility(View.GONE);
        guige1 = new ArrayList<>();

        for (int i = 0; i < skuList.size(); i++) {

            Gson gson = new Gson();
            List<SpecificationBean> users = gson.fromJson(skuList.get(i).specification, new TypeToken<ArrayList<SpecificationBean>>() {
            }.getType());


            for (int k = 0; k < users.size(); k++) {

                guige1.add(users.get(k).value);
            }
        }


        TagAdapter adapter1 = new TagAdapter<String>(guige1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods,
                        flowLayout1, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                // The tag adapters keep skuPosition1 and skuPosition2 equal to the selected tag
                // index, or -1 after deselection, and getid reads these positions.
                skuPosition1 = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (position == skuPosition1) {
                    skuPosition1 = -1;
                }
            }

        };
        flowLayout1.setAdapter(adapter1);
        flowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                getid();
                return true;
            }
        });
    }

    /**
     * Fills two tag rows by spec-name id: values whose id matches the first spec name go to guige1
     * and those matching the second go to guige2, each without duplicates. Any tap in either row
     * re-runs getid.
     */
    private void setSku2Data() {//设置多规格数据
        flowLayout2.setVisibility(View.VISIBLE);
        tvSkuName2.setVisibility(View.VISIBLE);


        guige1 = new ArrayList<>();
        guige2 = new ArrayList<>();

        for (int i = 0; i < skuList.size(); i++) {

            Gson gson = new Gson();

            List<SpecificationBean> users = gson.fromJson(skuList.get(i).specification, new TypeToken<ArrayList<SpecificationBean>>() {
            }.getType());
            for (int k = 0; k < users.size(); k++) {

                // A value already in guige1 fails the first test and falls through to the second,
                // which only adds it when its id matches the second spec name.
                if (users.get(k).id.equals(skuNameList1.skuNameId)
                        && !guige1.contains(users.get(k).value)) {
                    guige1.add(users.get(k).value);
                } else if (users.get(k).id.equals(skuNameList2.skuNameId)
                        && !guige2.contains(users.get(k).value)) {
                    guige2.add(users.get(k).value);
                }
            }
        }

        TagAdapter adapter1 = new TagAdapter<String>(guige1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods,
                        flowLayout1, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                skuPosition1 = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (position == skuPosition1) {
                    skuPosition1 = -1;
                }
            }

        };
        flowLayout1.setAdapter(adapter1);
        flowLayout1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                getid();
                return true;
            }
        });
        TagAdapter adapter2 = new TagAdapter<String>(guige2) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tv_sku_goods,
                        flowLayout2, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                skuPosition2 = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (position == skuPosition2) {
                    skuPosition2 = -1;
                }
            }
        };
        flowLayout2.setAdapter(adapter2);
        flowLayout2.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                getid();
                return true;
            }
        });

    }

    /**
     * Resolves the first-row tag selection alone to a SKU by comparing against index 0 of each
     * specification, as the single-row branch of getid does, and updates the price, stock,
     * quantity and total the same way.
     */
    private void getYudiid() {//预下单获得选中的id
        skuId = null;
        if (skuPosition1 != -1) {
            String skuName = guige1.get(skuPosition1);
            String guigeString = "0";
            for (int i = 0; i < skuList.size(); i++) {

                Gson gson = new Gson();

                List<SpecificationBean> users = gson.fromJson(skuList.get(i).specification, new TypeToken<ArrayList<SpecificationBean>>() {
                }.getType());

                if (users.get(0).value.equals(skuName)) {
                    skuId = skuList.get(i).skuId;
                    if (AppConsts.type.equals("0") || StringUtil.isNotEmpty(shareId)){
                        skuPrice = skuList.get(i).price;
                    }else{
                        skuPrice = skuList.get(i).price2;
                    }
                    guigeString = skuList.get(i).stock;
                    if (StringUtil.isNotEmpty(skuList.get(i).image)) {

                        PicassoUtil.setImag(getContext(), skuList.get(i).image, ivSkuImage);
                    }

                    tvSkuPrice.setText(skuPrice);
                    break;
                }
            }
            skuname = skuName;
            selectStock = guigeString;
            // A SKU with stock greater than zero starts at quantity 1, and one with no stock
            // starts at 0, so the cart and order actions then refuse it.
            if (BigDecimalUtils.compare(selectStock, "0") > 0) {
                num = 1;
                tvNum.setText("1");
            } else {
                tvNum.setText("0");
                num = 0;
            }
            tvChooseShow.setText("已选：" + skuname + "  库存：" + guigeString);
        } else {
            tvChooseShow.setText("");
        }
        if (!StringUtil.isEmpty(skuPrice) && skuId != null) {//价格不为空计算
            tvTotalPrice.setText(StringUtil.get2Str("" + BigDecimalUtils.multiply(skuPrice, "" + num)));
        } else {
            tvTotalPrice.setText("0.00");
        }
    }

    /**
     * Maps the current tag selection to one SKU and refreshes the price, image, stock text,
     * quantity and total. The branch depends on whether the second tag row is currently displayed,
     * which bean.type and the spec setup decide.
     */
    private void getid() {
        skuId = null;
        if (flowLayout2.isShown()) {
            // Both rows need a selection; otherwise only the chosen-text label is cleared and
            // skuId stays null.
            if (skuPosition1 != -1 && skuPosition2 != -1) {//双规格获取id

                String guige1 = this.guige1.get(skuPosition1);
                String guige2 = this.guige2.get(skuPosition2);
                String guigeString = "0";
                for (int i = 0; i < skuList.size(); i++) {

                    Gson gson = new Gson();

                    List<SpecificationBean> users = gson.fromJson(skuList.get(i).specification, new TypeToken<ArrayList<SpecificationBean>>() {
                    }.getType());
                    // Matches the first two specification entries against the two chosen values in
                    // either order, so ["XL","Red"] matches a selection of Red and XL as well as
                    // ["Red","XL"] does.
                    if ((users.get(0).value.equals(guige1) && users.get(1).value.equals(guige2)) || (users.get(1).value.equals(guige1) && users.get(0).value.equals(guige2))) {
                        skuId = skuList.get(i).skuId;
                        guigeString = skuList.get(i).stock;
                        if (AppConsts.type.equals("0") || StringUtil.isNotEmpty(shareId)){
                            skuPrice = skuList.get(i).price;
                        }else{
                            skuPrice = skuList.get(i).price2;
                        }
                        if (StringUtil.isNotEmpty(skuList.get(i).image)) {
                            PicassoUtil.setImag(getContext(), skuList.get(i).image, ivSkuImage);

                        }
                        break;
                    }
                }
                // When no SKU matches the pair, skuId stays null, the stock text shows "0" and the
                // quantity becomes 0.
                skuname = guige1 + "," + guige2;
                selectStock = guigeString;

                if (BigDecimalUtils.compare(selectStock, "0") > 0) {
                    num = 1;
                    tvNum.setText("1");
                } else {
                    tvNum.setText("0");
                    num = 0;
                }
                tvChooseShow.setText("已选：" + skuname + "  库存：" + guigeString);
                tvSkuPrice.setText(skuPrice);
            } else {
                tvChooseShow.setText("");
            }
        } else {
            // Single-row branch: the selected tag text is matched against index 0 of each SKU's
            // specification, and the first match wins.
            if (skuPosition1 != -1) {
                String skuName = guige1.get(skuPosition1);
                String guigeString = "0";
                for (int i = 0; i < skuList.size(); i++) {

                    Gson gson = new Gson();

                    List<SpecificationBean> users = gson.fromJson(skuList.get(i).specification, new TypeToken<ArrayList<SpecificationBean>>() {
                    }.getType());

                    if (users.get(0).value.equals(skuName)) {
                        skuId = skuList.get(i).skuId;
                        if (AppConsts.type.equals("0") || StringUtil.isNotEmpty(shareId)){
                            skuPrice = skuList.get(i).price;
                        }else{
                            skuPrice = skuList.get(i).price2;
                        }
                        guigeString = skuList.get(i).stock;
                        if (StringUtil.isNotEmpty(skuList.get(i).image)) {

                            PicassoUtil.setImag(getContext(), skuList.get(i).image, ivSkuImage);
                        }

                        tvSkuPrice.setText(skuPrice);
                        break;
                    }
                }
                skuname = skuName;
                selectStock = guigeString;

                if (BigDecimalUtils.compare(selectStock, "0") > 0) {
                    num = 1;
                    tvNum.setText("1");
                } else {
                    tvNum.setText("0");
                    num = 0;
                }
                tvChooseShow.setText("已选：" + skuname + "  库存：" + guigeString);
            } else {
                tvChooseShow.setText("");
            }
        }

        // Total is the unit price times num, formatted by get2Str. For skuPrice "12.5" and num 2
        // it is computed from 25. Without a matched SKU it shows 0.00.
        if (!StringUtil.isEmpty(skuPrice) && skuId != null) {//价格不为空计算
            tvTotalPrice.setText(StringUtil.get2Str("" + BigDecimalUtils.multiply(skuPrice, "" + num)));
        } else {
            tvTotalPrice.setText("0.00");
        }
    }

    /**
     * Recomputes each group's quantity and amount from its children's num and price, refreshes the
     * left list, and sets the total. Purchase orders (shopType "2") also apply the minimum order
     * quantity and tiered pricing.
     */
    private void refreshData() {//刷新起订量 多规格 价格 总价

        isCanOrder = true;
        if (bean.shopType != null && bean.shopType.equals("2")) {
            //采购单
            String MOQ = "1";
            // The MOQ defaults to 1 when there are no tiers; otherwise the first tier's count is
            // the minimum.
            if (!ListUtil.isEmpty(bean.moqList)) {
                MOQ = bean.moqList.get(0).count;
            }
            for (int i = 0; i < skuBeans.size(); i++) {
                // Local num and money that shadow the field; the field quantity used by the
                // buttons is untouched here.
                int num = 0;
                double money = 0;
                for (int k = 0; k < skuBeans.get(i).childSkuBeans.size(); k++) {
                    num += skuBeans.get(i).childSkuBeans.get(k).num;
                    money += BigDecimalUtils.multiply(skuBeans.get(i).childSkuBeans.get(k).num + "", skuBeans.get(i).childSkuBeans.get(k).price);
                }
                skuBeans.get(i).num = num;
                skuBeans.get(i).totalMoney = money + "";
            }
            sku1Adapter.notifyDataSetChanged();
            int totalNum = 0;
            for (int i = 0; i < skuBeans.size(); i++) {
                totalNum += skuBeans.get(i).num;
            }
            // For example, a first tier count of 10 with 8 units chosen makes MOQ greater than the
            // total and blocks tvBuy and tvBuyCommon.
            if (BigDecimalUtils.compare(MOQ, totalNum + "") > 0) {
                isCanOrder = false;
            }
            String price = "0";


            // Starts from the first tier's price and switches to any later tier whose count the
            // total reaches; the last one reached wins. This picks the right tier only when the
            // tiers are in ascending count order. With tiers (10, 5.00), (50, 4.50), (100, 4.00)
            // and 60 units, the price becomes 4.50 and the total becomes 270.
            for (int i = 0; i < bean.moqList.size(); i++) {
                if (i == 0) {
                    price = bean.moqList.get(i).price;
                } else {

                    if (totalNum >= Integer.parseInt(bean.moqList.get(i).count)) {
                        price = bean.moqList.get(i).price;
                    }
                }
            }

            cgPrice = price;
            String totalPrice = BigDecimalUtils.multiply(price, "" + totalNum) + "";

            tvTotalPrice.setText(totalPrice);
        } else {
            // Retail mode: there is no minimum, and the total is the plain sum of the group
            // amounts, shown as an unformatted double.
            for (int i = 0; i < skuBeans.size(); i++) {
                int num = 0;
                double money = 0;
                for (int k = 0; k < skuBeans.get(i).childSkuBeans.size(); k++) {
                    num += skuBeans.get(i).childSkuBeans.get(k).num;
                    money += BigDecimalUtils.multiply(skuBeans.get(i).childSkuBeans.get(k).num + "", skuBeans.get(i).childSkuBeans.get(k).price);
                }
                skuBeans.get(i).num = num;
                skuBeans.get(i).totalMoney = money + "";
            }
            sku1Adapter.notifyDataSetChanged();
            double totalPrice = 0;
            for (int i = 0; i < skuBeans.size(); i++) {
                totalPrice += Double.parseDouble(skuBeans.get(i).totalMoney);
            }
            tvTotalPrice.setText("" + totalPrice);
        }
    }

    /**
     * -1 means nothing is selected in that tag row; it is also the value getid treats as an
     * incomplete selection.
     */
    private int skuPosition1 = -1;
    private int skuPosition2 = -1;
    /**
     * Tag labels for the two rows; an index into them is the tag position reported by the flow
     * layouts.
     */
    List<String> guige1;
    List<String> guige2;
    /**
     * Starts empty so the loops over it run zero times when the bean carried no skuList.
     */
    List<DataListBean> skuList = new ArrayList<>();

    /**
     * Posts the single selected SKU and its quantity, with the product id and the stored uid, as
     * JSON to the add-cart endpoint. It stops with a toast when no SKU is resolved or the quantity
     * is zero.
     */
    private void addCart() {//添加到cart
        skuListBeans = new ArrayList<>();
        if (StringUtil.isEmpty(skuId)) {
            ToastUtil.show("请选择商品规格");
            return;
        }
        if (num <= 0) {
            ToastUtil.show("请选择购买数量");
            return;
        }
        SkuListBean skuBean = new SkuListBean();
        skuBean.skuId = skuId;
        skuBean.qty = num + "";
        skuListBeans.add(skuBean);

        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("skuList", skuListBeans);
        map.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));

        OkHttpHelper.getInstance().post_json(getContext(), Url.addCart, map, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // The success message is chosen from tvAddShopCar's label, not from the bottom
                // button that started the call.
                if (tvAddShopCar.getText().toString().equals("加入购物车")) {
                    ToastUtil.show("加入购物车成功！");
                } else {
                    ToastUtil.show("加入进货单成功！");
                }
                dismiss();
            }

            // Failures do nothing here and leave the dialog open; any error display is left to
            // SpotsCallBack.
            @Override
            public void onError(Response response, int code, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {//设置dialog的宽和位置问题
        super.onResume();
        window = this.getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setWindowAnimations(R.style.ani_bottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        int screenWidth = AppUtil.getScreenWidth(getContext());
        params.width = screenWidth;
        window.setAttributes(params);
        // initData appends to skuBeans, so this guard keeps later resumes from building the groups
        // and adapters a second time.
        if (skuBeans.isEmpty()) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife clears the bound view fields here, so code that runs later must not touch
        // them.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvBottom:
                if (type == 0) {
                    setData();
                } else {
                    addCart();
                }
                break;
            case R.id.tvBuy:
            case R.id.tvBuyCommon:
                if (!isCanOrder) {
                    ToastUtil.show("不满足起订量，无法下单！");
                    return;
                }
                setData();
                break;

            case R.id.ivReduce:
                // The quantity is read back from tvNum, so the text view is the source of truth.
                // Decrement stops at 1, and a quantity of 0 shown for an out-of-stock SKU stays 0.
                num = Integer.parseInt(tvNum.getText().toString());
                if (num > 1) {
                    num--;
                }
                tvNum.setText(num + "");

                if (!StringUtil.isEmpty(skuPrice) && skuId != null) {
                    tvTotalPrice.setText(StringUtil.get2Str("" + BigDecimalUtils.multiply(skuPrice, "" + num)));
                } else {
                    tvTotalPrice.setText("0.00");
                }
                break;
            case R.id.ivAdd:
                num = Integer.parseInt(tvNum.getText().toString());
                // Increment stops at the selected SKU's stock; for a stock of "3" the quantity can
                // reach 3, and the next tap only shows the stock warning.
                if (num < Integer.parseInt(selectStock)) {
                    num++;
                } else {
                    //库存不足
                    ToastUtil.show("库存不足");
                }
                tvNum.setText(num + "");

                if (!StringUtil.isEmpty(skuPrice) && skuId != null) {
                    tvTotalPrice.setText(StringUtil.get2Str("" + BigDecimalUtils.multiply(skuPrice, "" + num)));
                } else {
                    tvTotalPrice.setText("0.00");
                }

                break;
        }
    }

    /**
     * Builds a one-shop, one-line ResultBean from the selection and opens ConfirmOrderFra with it,
     * then closes the dialog. A purchase order uses the tier price cgPrice; a retail order uses
     * skuPrice.
     */
    private void setData() {//点击购买和立即购买
        ResultBean resultBean = new ResultBean();
        DataListBean dataList = new DataListBean();
        resultBean.dataList = new ArrayList<>();

        dataList.shopTitle = bean.shopTitle;
        dataList.shopId = bean.shopId;
        dataList.fapiao = bean.fapiao;
        dataList.freight = bean.freight;
        dataList.cartList = new ArrayList<>();
        // Checked after the shop fields are copied; returning here discards that partly built
        // object and opens nothing.
        if (StringUtil.isEmpty(skuId)) {
            ToastUtil.show("请选择商品规格");
            return;
        }
        if (num <= 0) {
            ToastUtil.show("请选择购买数量");
            return;
        }
        CartListBean cartList = new CartListBean();
        cartList.isSelect = true;
        cartList.skuId = skuId;
        cartList.qty = num + "";
        if (bean.shopType != null && bean.shopType.equals("2")) {
            cartList.price = cgPrice;
        } else {
            cartList.price = skuPrice;
        }
        cartList.skuName = skuname;
        // The line image is the product logo, not the selected SKU's image; the freight fields are
        // copied from the product bean.
        cartList.image = bean.logo;
        cartList.title = bean.title;
        cartList.productId = productId;
        cartList.weight = bean.weight;
        cartList.firstKg = bean.firstKg;
        cartList.firstPrice = bean.firstPrice;
        cartList.addKg = bean.addKg;
        cartList.addPrice = bean.addPrice;
        dataList.cartList.add(cartList);
        resultBean.dataList.add(dataList);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", resultBean);
        bundle.putSerializable("tag", "tag");

        // groupId and shareId are only added when present, so the order screen can tell group or
        // shared purchases apart from normal ones.
        if (groupId!=null){
            bundle.putString("groupId", groupId);
        }
        if (shareId!=null){
            bundle.putString("shareId", shareId);
        }

        // Order type "2" marks a purchase order and "1" a normal order, following shopType.
        if (bean.shopType != null && bean.shopType.equals("2")){
            bundle.putString("type","2");

        }else{
            bundle.putString("type","1");
        }


        ActivitySwitcher.startFragment(getActivity(), ConfirmOrderFra.class, bundle);
        dismiss();
    }

    /**
     * Callback shape carrying the chosen spec text and the shop's DataListBean.
     */
    public interface OnConfirmClick {
        void onConform(String sku, DataListBean dataList);
    }

    /**
     * Returns this dialog so the call can be chained after construction.
     */
    public GoodsSkuDialog setOnConfirmClick(OnConfirmClick onConfirmClick) {
        return this;
    }
}
