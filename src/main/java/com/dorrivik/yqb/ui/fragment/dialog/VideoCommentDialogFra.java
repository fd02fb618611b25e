/*
 * Shows a dialog pinned to the bottom of the screen that lists a video's comments page by page,
 * loads nested replies for each comment on demand, and posts new comments or replies. onCreateView
 * binds the views and reads the "videoId" argument. initData then builds the adapter over the
 * shared dataListBeans list and requests page 1. Paging for top-level comments lives in page and
 * totalPage, while each DataListBean keeps its own reply page and total. commId picks the reply
 * target: tapping an item sets it, hiding the keyboard clears it, and commentDynamic sends it with
 * the post.
 */
package com.dorrivik.yqb.ui.fragment.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.bean.DataListBean;
import com.dorrivik.yqb.bean.ReplayBean;
import com.dorrivik.yqb.bean.ResultBean;
import com.dorrivik.yqb.event.VideoEvent;
import com.dorrivik.yqb.http.BaseCallback;
import com.dorrivik.yqb.http.OkHttpHelper;
import com.dorrivik.yqb.http.SpotsCallBack;
import com.dorrivik.yqb.http.Url;
import com.dorrivik.yqb.ui.fragment.main.adapter.VideoCommentAdapter;
import com.dorrivik.yqb.utils.AppUtil;
import com.dorrivik.yqb.utils.KeyboardStateObserver;
import com.dorrivik.yqb.utils.KeyboardUtil;
import com.dorrivik.yqb.utils.SharePrefUtil;
import com.dorrivik.yqb.utils.StringUtil;
import com.dorrivik.yqb.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentDialogFra extends DialogFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.tvCommentNum)
    TextView tvCommentNum;
    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.tvComment)
    TextView tvComment;
    /**
     * The root view inflated in onCreateView and returned as the dialog's content.
     */
    View frView;

    /**
     * The dialog's window, fetched again in each onResume for styling.
     */
    Window window;
    /**
     * The backing list shared with the adapter. getList clears it for page 1 and appends to it for
     * later pages, and getReplyList adds replies into its elements; each of these changes is
     * followed by notifyDataSetChanged.
     */
    List<DataListBean> dataListBeans;
    /**
     * page is the last requested top-level page, counted from 1. totalPage is the server's page
     * count and starts at 1, so load-more is refused until a response reports more pages.
     */
    private int page = 1;
    private int totalPage = 1;
    VideoCommentAdapter adapter;

    /**
     * Read from the fragment arguments and included in each request made here.
     */
    private String videoId;
    /**
     * Holds the id of the comment being answered, or null for a top-level comment; commentDynamic
     * sends it only when it is non-null.
     */
    private String commId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar before the content view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_comment_dialog, null);
        unbinder = ButterKnife.bind(this, frView);
        initView();
        // getArguments() must hold a Bundle with "videoId"; the dialog has to be created with one.
        videoId = getArguments().getString("videoId");
        page = 1;
        // This runs after videoId and page are set, because initData starts the first getList.
        initData();
        return frView;
    }


    /**
     * Returns this so the call can be chained when the dialog is built.
     */
    public VideoCommentDialogFra setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
        return this;
    }

    OnConfirmClick onConfirmClick;


    private void initView() {

        ivClose.setOnClickListener(this);
        tvComment.setOnClickListener(this);

        // Pull-to-refresh is turned off, so load-more is the gesture that normally fires;
        // onRefresh below would restart from page 1.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Worked example: with totalPage 3 and page 3, the footer is marked as having no
                // more data. With page 2, page becomes 3 and page 3 is fetched.
                if (page >= totalPage) {
                    refreshlayout.setNoMoreData(true);
                } else {
                    page++;
                    getList();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                getList();
                refreshlayout.setNoMoreData(false);
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action is consumed and returns true; other actions fall
                // through to default handling. Whitespace-only input is rejected, but the
                // untrimmed text is what gets sent.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!StringUtil.isEmpty(etComment.getText().toString().trim())){
                        commentDynamic(etComment.getText().toString());

                    }else {
                        ToastUtil.show("请输入评论内容！");
                    }
                    return true;
                }
                return false;
            }
        });

        // Hiding the keyboard drops a pending reply: commId is cleared and the field goes back to
        // the default hint, so the next post is a top-level comment.
        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).setKeyboardVisibilityListener(
                new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {
                        commId = null;
                        etComment.setText("");
                        etComment.setHint("输入您的评论内容");
                    }
                });
    }

    private void initData() {
        xRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        dataListBeans = new ArrayList<>();
        adapter = new VideoCommentAdapter(getContext(), dataListBeans);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        xRecyclerView.setAdapter(adapter);
        // Tapping a comment or a nested reply makes it the reply target, focuses the input and
        // opens the keyboard; the hint shows the nickname being answered.
        adapter.setOnItemClickListener(new VideoCommentAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                commId = dataListBeans.get(position).commentId;
                etComment.requestFocus();
                etComment.setHint("回复：" + dataListBeans.get(position).nickname);
                KeyboardUtil.showKeyboard(etComment);
            }

            @Override
            public void OnBottomClick(int position) {
                // The comment's reply page is advanced before the request is sent. The failure and
                // error callbacks of getReplyList step it back, so a retry asks for the same page.
                dataListBeans.get(position).page++;
                getReplyList(position);
            }

            @Override
            public void OnChildItemClick(int groupPosition, int childPosition) {
                commId = dataListBeans.get(groupPosition).replayList.get(childPosition).commentId;
                etComment.requestFocus();
                etComment.setHint("回复：" + dataListBeans.get(groupPosition).replayList.get(childPosition).nickname);
                KeyboardUtil.showKeyboard(etComment);
            }
        });

        getList();

    }

    private void getList() {

        // Request body: videoId plus pageNo counted from 1.
        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("pageNo", page);
        OkHttpHelper.getInstance().post_json(getContext(), Url.videoCommentList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // totalPage arrives as a string and is left unchanged when empty. A non-numeric
                // value would throw from parseInt.
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    totalPage = Integer.parseInt(resultBean.totalPage);
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 replaces the list and later pages append to it. For example, loading page
                // 2 after 10 items gives 10 items plus the new ones.
                if (page == 1) {
                    dataListBeans.clear();
                    adapter.notifyDataSetChanged();
                }
                if (resultBean.dataList != null) {
                    dataListBeans.addAll(resultBean.dataList);
                }
                // The placeholder is shown when the list is still empty after merging; INVISIBLE
                // keeps the list's layout space.
                if (dataListBeans.size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    xRecyclerView.setVisibility(View.INVISIBLE);
                } else {
                    xRecyclerView.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                // The count label is updated from totalCount on every response, including later
                // pages.
                tvCommentNum.setText(resultBean.totalCount + " 条评论");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Fetches the next page of replies under the comment at position, using the list endpoint with
     * commentId added. Position has to point at the same comment when the response arrives.
     */
    private void getReplyList(int position) {

        Map<String, Object> map = new HashMap<>();
        map.put("videoId", videoId);
        map.put("commentId", dataListBeans.get(position).commentId);
        map.put("pageNo", dataListBeans.get(position).page);
        OkHttpHelper.getInstance().post_json(getContext(), Url.videoCommentList, map, new BaseCallback<ResultBean>() {
            @Override
            public void onBeforeRequest(Request request) {

            }

            @Override
            public void onFailure(Request request, Exception e) {
                dataListBeans.get(position).page--;
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                if (!StringUtil.isEmpty(resultBean.totalPage)) {
                    // Unlike the top-level total, the reply total is stored as the raw string.
                    dataListBeans.get(position).totalPage = resultBean.totalPage;
                }
                if (resultBean.dataList != null) {
                    // Response items are copied field by field into ReplayBean objects and
                    // appended to the comment's replayList. The list is created on the first
                    // successful load.
                    List<ReplayBean> replayBeanList = new ArrayList<>();
                    for (int i = 0; i < resultBean.dataList.size(); i++) {
                        ReplayBean replayBean = new ReplayBean();
                        replayBean.commentId = resultBean.dataList.get(i).commentId;
                        replayBean.otherId = resultBean.dataList.get(i).otherId;
                        replayBean.nickname = resultBean.dataList.get(i).nickname;
                        replayBean.icon = resultBean.dataList.get(i).icon;
                        replayBean.replyName = resultBean.dataList.get(i).replyName;
                        replayBean.content = resultBean.dataList.get(i).content;
                        replayBean.createDate = resultBean.dataList.get(i).createDate;
                        replayBeanList.add(replayBean);
                    }
                    if (dataListBeans.get(position).replayList == null) {
                        dataListBeans.get(position).replayList = new ArrayList<>();
                    }
                    dataListBeans.get(position).replayList.addAll(replayBeanList);
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
                dataListBeans.get(position).page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(Response response) {

            }
        });
    }

    /**
     * Posts content for videoId under the stored uid, or an empty string when none is stored.
     * Adding commentId makes the post a reply to that comment.
     */
    private void commentDynamic(String content) {
        Map<String, Object> params = new HashMap<>();
        if (commId != null) {
            params.put("commentId", commId);
        }
        params.put("uid", SharePrefUtil.getString(getContext(), "uid", ""));
        params.put("videoId", videoId);
        params.put("content", content);
        OkHttpHelper.getInstance().post_json(getContext(), Url.addVideoComment, params, new SpotsCallBack<ResultBean>(getContext()) {
            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // On success the input is cleared, the list reloads from page 1 with load-more
                // turned back on, and a VideoEvent carrying "0" and the video id is posted on
                // EventBus for other subscribers.
                KeyboardUtil.hideKeyboard(etComment);
                etComment.setText("");
                etComment.clearFocus();
                page = 1;
                getList();
                refreshLayout.setNoMoreData(false);
                EventBus.getDefault().post(new VideoEvent("0",videoId));

            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Styling is applied in onResume, once the dialog window exists. It sets a transparent
        // background, the ani_bottom animation style, bottom gravity and full screen width.
        window = getDialog().getWindow();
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

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.tvComment:
                // The send button uses the same empty-input check as the keyboard's Done action.
                if (!StringUtil.isEmpty(etComment.getText().toString().trim())){
                    commentDynamic(etComment.getText().toString());

                }else {
                    ToastUtil.show("请输入评论内容！");
                }
                break;
        }
    }

    /**
     * Callback taking start and end date strings, stored through setOnConfirmClick.
     */
    public interface OnConfirmClick {
        void onConform(String startDate, String endDate);
    }


}
