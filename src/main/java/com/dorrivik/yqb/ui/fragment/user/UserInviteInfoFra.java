/*
 * Shows the user's invite code and a paged list of invited friends, and offers three actions: open
 * the invite rules page, share a link that ends with the code, or open an InviteEwmDialog once
 * storage permission is granted. onCreateView binds the views and calls initView, which wires the
 * adapter and refresh listeners, fetches the first page of friends and requests the invite code.
 * The fields page and totalPage are shared between the refresh listener and the list callbacks:
 * the listener moves page, and the callbacks read totalPage from the server or undo a failed step.
 * The share action and the dialog both read the code back from tvInviteCode, so they use whatever
 * that view shows at the time of the click.
 */
package com.dorrivik.yqb.ui.fragment.user;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.AppConsts;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.biz.ActivitySwitcher;
import com.dorrivik.yqb.dialog.InviteEwmDialog;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.dorrivik.yqb.ui.fragment.dialog.ShareFra;
import com.dorrivik.yqb.ui.fragment.system.WebFra;
import com.dorrivik.yqb.ui.fragment.user.adapter.InviteUserAdapter;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.dorrivik.yqb.view.NormalDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Request;
import okhttp3.Response;

import pub.devrel.easypermissions.EasyPermissions;

public class UserInviteInfoFra extends TitleFragment implements View.OnClickListener{

    Unbinder unbinder;
    @BindView(R.id.tvYqgz)
    TextView tvYqgz;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tvLjyq)
    TextView tvLjyq;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvEwm)
    TextView tvEwm;
    @BindView(R.id.tvNumber)
    TextView tvNumber;

    /**
     * The adapter is given this same list instance, so the list is changed in place and the
     * adapter is then notified, never replaced.
     */
    List<DataListBean> userList;
    InviteUserAdapter userAdapter;

    private String userNum="0",shopNum="0";

    /**
     * page is the 1-based page last requested; totalPage is the last count the server reported.
     * Its default of 1 means load-more fetches nothing until a response reports more pages.
     */
    private int page = 1, totalPage = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_invite, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    private void initView() {
        // The list is created before the adapter because the adapter must wrap this instance.
        userList=new ArrayList<>();
        userAdapter=new InviteUserAdapter(getContext(),userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(userAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 3 and page 3, no request is sent and the footer shows no more
                // data; with page 2, page becomes 3 and is fetched.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and the no-more-data flag is reset so load-more
                // works again after an earlier end.
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });

        userAdapter.setOnItemClickListener(new InviteUserAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                Bundle bundle=new Bundle();
                // position indexes userList directly, which holds only while the adapter shows
                // userList in the same order.
                bundle.putString("otherId",userList.get(position).otherId);
                ActivitySwitcher.startFragment(getActivity(),FriendOrderFra.class,bundle);
            }
        });
        // The friend list and the invite code are requested separately, and either may finish
        // first.
        getList();
        tvYqgz.setOnClickListener(this);
        tvLjyq.setOnClickListener(this);
        tvEwm.setOnClickListener(this);
        userInviteInfo();
    }

    /**
     * Posts the user id and puts the returned invite code into tvInviteCode. Errors are ignored,
     * so the view keeps its layout text, which the share and dialog actions would then use.
     */
    private void userInviteInfo() {
        Map map=new HashMap();
        map.put("uid",userId);
        OkHttpHelper.getInstance().post_json(mContext, Url.userInviteInfo, map, new SpotsCallBack<ResultBean>(mContext) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvInviteCode.setText(resultBean.inviteCode);

            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    private void getList() {
        Map map=new HashMap<>();
        map.put("uid",userId);
        // The page number is sent as a string.
        map.put("pageNo",""+page);
        mOkHttpHelper.post_json(getContext(), Url.inviteUserList, map, new BaseCallback<ResultBean>() {

            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                // A failed request steps page back so the next load-more asks for the same page
                // again; for example, a failed load of page 3 leaves page at 2. Page 1 is never
                // decremented.
                if (page > 1) {
                    page--;
                }
                // Both indicators are finished because the callback cannot tell whether a refresh
                // or a load-more started the request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                tvNumber.setText("我的好友（" +resultBean.totalCount+ "）");
                // An empty totalPage keeps the previous value; a non-numeric one makes parseInt
                // throw a NumberFormatException.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    userList.clear();
                    userAdapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    userList.addAll(resultBean.dataList);
                }
                userAdapter.notifyDataSetChanged();
                // The empty placeholder and the list are shown in turn, depending on how many
                // items are loaded in total.
                if (userList.size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response response, int code, Exception e) {
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // One bundle is created for every click, though only the rules case fills it.
        Bundle bundle=new Bundle();
        switch (v.getId()){
            case R.id.tvYqgz:
                bundle.putString("url", Url.YQGZ);
                bundle.putString("title","邀请规则");
                ActivitySwitcher.startFragment(act,WebFra.class,bundle);

                break;
            case R.id.tvLjyq:
                // The share link, title and description are written to static fields on AppConsts
                // before the share dialog is shown, so each click overwrites the values left by
                // the previous one.
                AppConsts.SHAREURL=AppConsts.ShareUrl+tvInviteCode.getText().toString();
                AppConsts.SHARETITLE="您的好友分享给您一个APP";
                AppConsts.SHAREDES="快来点击注册下载《亿齐播APP》";
                new ShareFra().show(getFragmentManager(),"Menu");

                break;
            case R.id.tvEwm:

                // If storage access is already granted, the dialog opens at once; otherwise
                // NormalDialog explains the need, and only its right button starts the request.
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if(EasyPermissions.hasPermissions(mContext, perms)){
                    pmsSuccess();
                }else {
                    new NormalDialog(mContext, mContext.getString(R.string.app_name) +"需要申请文件存储权限，以便您可以正常使用保存相册功能，是否申请权限？", "取消","去申请",true)
                            .setOnButtonClickListener(new NormalDialog.OnButtonClick() {
                                @Override
                                public void OnRightClick() {
                                    // Request code 1003 ties the result to pmsSuccess and pmsFail,
                                    // whose annotations carry the same code.
                                    PermissionGen.with(UserInviteInfoFra.this).addRequestCode(1003).permissions(
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                            Manifest.permission.READ_EXTERNAL_STORAGE).request();
                                }
                                @Override
                                public void OnLeftClick() {

                                }
                            }).show();

                }

                break;
        }

    }

    @PermissionSuccess(requestCode = 1003)
    public void pmsSuccess(){
        new InviteEwmDialog(mContext,tvInviteCode.getText().toString(),true).show();
    }

    @PermissionFail(requestCode = 1003)
    public void pmsFail(){
        ToastUtil.show("请检查权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to PermissionGen is what dispatches it to the annotated methods;
        // without this, neither pmsSuccess nor pmsFail would run after a request.
        PermissionGen.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @Override
    public String getTitleName() {
        return "我的邀请";
    }
}
