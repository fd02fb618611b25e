/*
 * Shows one shop's page. The shop id comes from the intent extra "Id". A detail request fills the
 * header, badges and follow label, and its success then starts the first product-list request. The
 * product grid is paged through the shared page and totalPage counters, which pull-to-refresh,
 * load-more and the three sort tabs reset or advance before calling productList. The sort choice
 * is held in sortBy and sortType and is sent with every page request until another tab is chosen.
 * The follow label doubles as the follow state.
 */
package com.dorrivik.yqb.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.shop.ShopDetailFra;
import com.dorrivik.yqb.ui.fragment.shop.ShopGoodsSearchFra;
import com.dorrivik.yqb.ui.fragment.shopping.adapter.GoodsAdapter;
import com.dorrivik.yqb.utils.BigDecimalUtils;
import com.dorrivik.yqb.utils.PicassoUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 店铺详情
 */

public class ShopDetailAct extends BaseFragAct implements View.OnClickListener {
    /**
     * Set to the activity itself in onCreate; the request helpers and callbacks below take it as
     * their context.
     */
    private Context context;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.ivLogo)
    RoundedImageView ivLogo;
    @BindView(R.id.ivShopType)
    ImageView ivShopType;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvScore)
    TextView tvScore;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvJj)
    TextView tvJj;
    @BindView(R.id.imIcon1)
    ImageView imIcon1;
    @BindView(R.id.imIcon2)
    ImageView imIcon2;
    @BindView(R.id.imIcon3)
    ImageView imIcon3;
    @BindView(R.id.tvBz4)
    TextView tvBz4;
    @BindView(R.id.tvCollect)
    TextView tvCollect;
    @BindView(R.id.imZonghe)
    ImageView imZonghe;
    @BindView(R.id.llZonghe)
    LinearLayout llZonghe;
    @BindView(R.id.imXiaolaing)
    ImageView imXiaolaing;
    @BindView(R.id.llXiaoliang)
    LinearLayout llXiaoliang;
    @BindView(R.id.imJiage)
    ImageView imJiage;
    @BindView(R.id.llJiage)
    LinearLayout llJiage;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.vitool)
    View vitool;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Backing list held by goodsAdapter; productList appends to it in place, clears it when page
     * is 1, and then notifies the adapter.
     */
    private List<DataListBean> listBeans;
    private GoodsAdapter goodsAdapter;
    /**
     * When both are null the default order is used, and productList leaves the keys out of the
     * request. The sales tab sets both to "1" and the price tab sets both to "2".
     */
    private String sortBy;
    private String sortType;


    /**
     * Read from the intent extra "Id" in initView, and sent with every request and every screen
     * opened from here.
     */
    private String shopId;
    /**
     * Copied from the detail response; until that response arrives, productList sends null for
     * shopType.
     */
    private String shopType;//店铺类型


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        // The layout must be set before binding, since the binding looks the views up in the
        // window's content; initView then relies on those fields.
        ButterKnife.bind(this);
        context = this;

        initView();
    }

    private void initView() {

        // Sizes the vitool spacer to the system status bar height, read from the platform dimen
        // status_bar_height; if the resource is not found the height stays 0. The spacer keeps the
        // header below the transparent status bar set up next.
        int statusBarHeight1 = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight1 = getResources().getDimensionPixelSize(resourceId);
        }

        // The cast requires vitool's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vitool.getLayoutParams();
        params.height = statusBarHeight1;
        vitool.setLayoutParams(params);

        shopId = getIntent().getStringExtra("Id");

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();

        // Two-column grid over listBeans; a tap opens GoodsDetailActivity with the tapped
        // product's productId under the key "Id".
        recyclerViewGoods.setLayoutManager(new GridLayoutManager(ShopDetailAct.this, 2));
        listBeans = new ArrayList<>();
        goodsAdapter = new GoodsAdapter(R.layout.item_goods, listBeans);
        recyclerViewGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle;
                bundle = new Bundle();
                bundle.putString("Id", listBeans.get(position).productId);
                ActivitySwitcher.start(context, GoodsDetailActivity.class, bundle);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops once the last known page is loaded. For example, with totalPage 3 and page
                // 3, no more data is marked and no request is made. page is advanced before the
                // request, and productList steps it back on failure.
                if (page >= totalPage) {
                    refreshLayout.setNoMoreData(true);
                    return;
                }
                page = page + 1;
                productList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, which makes productList clear the list on success.
                // It also re-enables load-more after an earlier end of data switched it off.
                page = 1;
                productList();
                refreshLayout.setNoMoreData(false);
            }
        });


        tvSearch.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvCollect.setOnClickListener(this);
        ivMessage.setOnClickListener(this);
        llZonghe.setOnClickListener(this);
        llXiaoliang.setOnClickListener(this);
        llJiage.setOnClickListener(this);

        // The product list is not requested here; getShopDetail starts it once shopType is known.
        getShopDetail();


    }


    /**
     * page is the last page requested and totalPage is the count from the last list response. Both
     * start at 1, so load-more stays off until a response reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;

    @Override
    public void onClick(View v) {
        // Every branch that opens a screen receives the shop id under "shopId".
        Bundle bundle = null;
        bundle = new Bundle();
        bundle.putString("shopId", shopId);

        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvTitle:
                // detailBean is null until the detail request succeeds, so an early tap opens
                // ShopDetailFra without it.
                if (detailBean != null) {
                    bundle.putSerializable("detailBean", detailBean);
                }

                ActivitySwitcher.startFragment(ShopDetailAct.this, ShopDetailFra.class, bundle);
                break;
            case R.id.tvCollect://关注
                // The follow state is read from the label, so these strings must match the ones
                // written in setData. The label flips at once; collectShop restores it on failure.
                if (tvCollect.getText().equals("已关注")) {
                    collectShop("0");
                    tvCollect.setText("关注");
                } else {
                    collectShop("1");
                    tvCollect.setText("已关注");
                }
                break;
            case R.id.tvSearch:
                ActivitySwitcher.startFragment(ShopDetailAct.this, ShopGoodsSearchFra.class, bundle);
                break;
            case R.id.ivMessage:
                // The conversation target is the shop id, and its title is the shop name, without
                // the trailing ">" that setData adds to the label.
                RongIM.getInstance().startConversation(context, Conversation.ConversationType.PRIVATE, shopId, tvTitle.getText().toString().replaceAll(">$", ""));
                break;


            // Each sort tab shows only its own indicator, resets to page 1 and reloads. This
            // default tab clears both sort keys, so the request carries neither.
            case R.id.llZonghe:
                sortBy = null;
                sortType = null;

                imZonghe.setVisibility(View.VISIBLE);
                imXiaolaing.setVisibility(View.INVISIBLE);
                imJiage.setVisibility(View.INVISIBLE);
                page = 1;
                productList();
                break;
            case R.id.llXiaoliang:
                sortBy = "1";
                sortType = "1";

                imZonghe.setVisibility(View.INVISIBLE);
                imXiaolaing.setVisibility(View.VISIBLE);
                imJiage.setVisibility(View.INVISIBLE);
                page = 1;
                productList();
                break;
            case R.id.llJiage:
                sortBy = "2";
                sortType = "2";

                imZonghe.setVisibility(View.INVISIBLE);
                imXiaolaing.setVisibility(View.INVISIBLE);
                imJiage.setVisibility(View.VISIBLE);
                page = 1;
                productList();
                break;

        }
    }

    /**
     * The last detail response, kept for the title tap; it is also the source of shopType.
     */
    private ResultBean detailBean;

    /**
     * 店铺详情
     */
    private void getShopDetail() {
        Map<String, Object> map = new HashMap<>();
        // Sends the stored uid, or an empty string when none is saved, together with the shop id.
        map.put("uid", SharePrefUtil.getString(context, "uid", ""));
        map.put("shopId", shopId);


        OkHttpHelper.getInstance().post_json(context, Url.shopDetail, map, new SpotsCallBack<ResultBean>(context) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                detailBean = resultBean;
                shopType = detailBean.type;

                // Deposit label: hidden when bail is empty or parses to zero or less, otherwise
                // shown as 保<bail>元, e.g. "500" gives 保500元. A non-numeric bail throws
                // NumberFormatException from parseDouble.
                if (StringUtil.isEmpty(resultBean.bail)) {
                    tvBz4.setVisibility(View.GONE);
                } else {
                    if (Double.parseDouble(resultBean.bail) <= 0) {
                        tvBz4.setVisibility(View.GONE);
                    } else {
                        tvBz4.setVisibility(View.VISIBLE);
                        tvBz4.setText("保" + resultBean.bail + "元");
                    }
                }

                // The three badges follow the same rule: an empty value or "0" hides the icon, and
                // any other value shows it.
                if (StringUtil.isEmpty(resultBean.honestyAuth)) {
                    imIcon1.setVisibility(View.GONE);
                } else {
                    if (resultBean.honestyAuth.equals("0")) {
                        imIcon1.setVisibility(View.GONE);
                    } else {
                        imIcon1.setVisibility(View.VISIBLE);
                    }
                }

                if (StringUtil.isEmpty(resultBean.sysAuth)) {
                    imIcon2.setVisibility(View.GONE);
                } else {
                    if (resultBean.sysAuth.equals("0")) {
                        imIcon2.setVisibility(View.GONE);
                    } else {
                        imIcon2.setVisibility(View.VISIBLE);
                    }
                }

                if (StringUtil.isEmpty(resultBean.realAuth)) {
                    imIcon3.setVisibility(View.GONE);
                } else {
                    if (resultBean.realAuth.equals("0")) {
                        imIcon3.setVisibility(View.GONE);
                    } else {
                        imIcon3.setVisibility(View.VISIBLE);
                    }
                }

                // Runs after shopType is set above, so the first list request carries the shop
                // type.
                productList();
                setData(detailBean);
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                // On a detail error only the empty-state view is shown, and no list request is
                // made.
                llNoData.setVisibility(View.VISIBLE);
                recyclerViewGoods.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 该店铺下商品列表
     */
    private void productList() {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(context, "uid", ""));
        map.put("shopId", shopId);
        map.put("shopType", shopType);
        // pageNo is the current page value; the success callback below treats page 1 as a fresh
        // list.
        map.put("pageNo", page);
        if (sortType != null) {
            map.put("sortType", sortType);
        }
        if (sortBy != null) {
            map.put("sortBy", sortBy);
        }


        OkHttpHelper.getInstance().post_json(context, Url.productList, map, new SpotsCallBack<ResultBean>(context) {
                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                        // totalPage keeps its last value when the response leaves it empty.
                        if (!StringUtil.isEmpty(resultBean.totalPage)) {
                            totalPage = Integer.parseInt(resultBean.totalPage);
                        }

                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();

                        // Page 1 replaces the list and later pages append to it. For example,
                        // after a sort change the old items are cleared before the first page of
                        // the new order is added.
                        if (page == 1) {
                            listBeans.clear();
                            goodsAdapter.notifyDataSetChanged();
                        }


                        if (resultBean.dataList != null) {
                            listBeans.addAll(resultBean.dataList);
                        }

                        // The empty state depends on the whole accumulated list, so an empty later
                        // page leaves the earlier items shown.
                        if (listBeans.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            recyclerViewGoods.setVisibility(View.VISIBLE);
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            recyclerViewGoods.setVisibility(View.GONE);
                        }

                        goodsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        super.onFailure(request, e);
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Undoes the increment made by onLoadMore, so the next load-more asks for
                        // the same page again; page 1 is never lowered.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Same rollback as in onFailure, here for an error response.
                        if (page > 1) {
                            page = page - 1;
                        }
                    }
                }

        );
    }


    /**
     * type "1" follows the shop and "0" unfollows it, as sent by the follow button. A failed
     * request restores the previous label.
     */
    private void collectShop(String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("uid", SharePrefUtil.getString(context, "uid", ""));
        map.put("shopId", shopId);
        map.put("type", type);


        // Only the failure and error callbacks act, and each sets the label back to its state
        // before the tap. For example, a failed follow ("1") returns it to 关注.
        OkHttpHelper.getInstance().post_json(context, Url.collectShop, map, new BaseCallback<ResultBean>() {

                    @Override
                    public void onBeforeRequest(Request request) {
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        tvCollect.setText("1".equals(type) ? "关注" : "已关注");
                    }

                    @Override
                    public void onResponse(Response response) {
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {
                        tvCollect.setText("1".equals(type) ? "关注" : "已关注");
                    }

                    @Override
                    public void onSuccess(Response response, ResultBean resultBean) {
                    }

                }
        );
    }


    /**
     * 赋值
     */
    private void setData(ResultBean bean) {
        // The trailing ">" is stripped again when the title is used as the chat title in onClick.
        tvTitle.setText(bean.title + ">");
        PicassoUtil.setImag(context, bean.logo, ivLogo);
        tvFans.setText("粉丝：" + bean.fans);
        // The displayed score is BigDecimalUtils.multiply of the raw score and "5".
        tvScore.setText("评分：" + BigDecimalUtils.multiply(bean.score, "5") + "分");
        tvJj.setText(bean.content);


        // Only "1" counts as followed; null or any other value shows 关注. onClick reads this label
        // back as the follow state.
        if (bean.collect != null && bean.collect.equals("1")) {
            tvCollect.setText("已关注");
        } else {
            tvCollect.setText("关注");
        }


        if (bean.categoryList != null) {
            int classifyPage;
            if (bean.categoryList.size() < 10) {
                classifyPage = 1;
            } else if (bean.categoryList.size() % 10 == 0) {
                classifyPage = bean.categoryList.size() / 10;
            } else {
                classifyPage = bean.categoryList.size() / 10 + 1;
            }

            List<View> viewList = new ArrayList<>();
            for (int i = 0; i < classifyPage; i++) {
                View view = View.inflate(this, R.layout.layout_banner_classify, null);


                viewList.add(view);
            }

        }

        // Types "1" to "3" pick a badge icon; any other type leaves ivShopType as the layout set
        // it.
        if (bean.type != null) {
            switch (bean.type) {
                case "1":
                    ivShopType.setImageResource(R.mipmap.ic_ppsj);
                    break;
                case "2":
                    ivShopType.setImageResource(R.mipmap.ic_slsj);
                    break;
                case "3":
                    ivShopType.setImageResource(R.mipmap.ic_ycdsj);
                    break;
            }
        }


    }


}
