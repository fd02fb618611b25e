/*
 * A full-width bottom dialog listing a live room's users. On construction it posts roomUserList
 * with the stored uid and roomId, appends the returned users to listBeans and refreshes
 * RoomUserAdapter. Clicking tvBanned or tvKick in a row sends that user's id through manageUser to
 * Url.bannedRoomUser or Url.kickout. On success the row is flagged isForbid = "1" or removed.
 * listBeans is the very list the adapter was built with, so every change is made in place and
 * followed by notifyDataSetChanged.
 */
package com.dorrivik.yqb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.yqb.R;
import com.dorrivik.yqb.adapter.RoomUserAdapter;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 直播间用户列表: the anchor mutes a user or kicks him out of the room.
 */
public class RoomUserDialog extends Dialog {
    private Context context;
    private String roomId;
    /**
     * Shared with the adapter and never reassigned, so the adapter sees changes here after
     * notifyDataSetChanged.
     */
    private List<DataListBean> listBeans = new ArrayList<>();
    private RoomUserAdapter adapter;

    public RoomUserDialog(Context context, String roomId) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.roomId = roomId;
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_zhongjiang_userlist);

        // The cast assumes an Activity Context; any other Context throws ClassCastException.
        final WindowManager m = ((Activity) context).getWindowManager();
        final Display d = m.getDefaultDisplay();
        final WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        // Tapping outside closes the dialog, as does ivClose.
        this.setCanceledOnTouchOutside(true);

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rvList);
        adapter = new RoomUserAdapter(listBeans);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvBanned:
                        manageUser(Url.bannedRoomUser, position);
                        break;
                    case R.id.tvKick:
                        manageUser(Url.kickout, position);
                        break;
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Called only from the constructor, so the list is fetched once per dialog instance.
        roomUserList();
    }

    /**
     * Returns a new map on each call, so manageUser can add otherId without touching any other
     * request's parameters.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        // uid is read from shared preferences and is an empty string when none is stored.
        map.put("uid", SharePrefUtil.getString(context, "uid", ""));
        map.put("roomId", roomId);
        return map;
    }

    private void roomUserList() {
        OkHttpHelper.getInstance().post_json(context, Url.roomUserList, params(), new SpotsCallBack<ResultBean>(context) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null dataList leaves the list unchanged; otherwise the users are appended to
                // any rows already present.
                if (resultBean.dataList != null) {
                    listBeans.addAll(resultBean.dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }

    /**
     * 禁言 (Url.bannedRoomUser) or 踢出 (Url.kickout) the user of that row; a kicked user leaves the list.
     */
    private void manageUser(final String url, int position) {
        // The bean is captured now, so the reply acts on this user even if rows move before it
        // arrives.
        final DataListBean bean = listBeans.get(position);
        Map<String, Object> map = params();
        // otherId is the id of the row's user, sent alongside the anchor's own uid and roomId.
        map.put("otherId", bean.id);
        OkHttpHelper.getInstance().post_json(context, url, map, new SpotsCallBack<ResultBean>(context) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                ToastUtil.show(resultBean.resultNote);
                // equals on the URL string decides the outcome: only Url.kickout removes the row,
                // and any other URL marks it muted.
                if (url.equals(Url.kickout)) {
                    // Removed through the captured bean rather than by position.
                    listBeans.remove(bean);
                } else {
                    // Only the local bean changes; the row shows it after the refresh below.
                    bean.isForbid = "1";
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
            }
        });
    }
}
