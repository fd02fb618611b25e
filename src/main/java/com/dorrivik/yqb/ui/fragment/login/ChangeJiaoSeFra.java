/*
 * Lets the user switch between three roles: ordinary user ("0"), internal employee ("1") and
 * enterprise user ("2"). The current role arrives in the usertype argument. initView fills the
 * iv1/tv1 and iv2/tv2 slots with the two other roles. A tap passes slot 1 or 2 to doSelect, which
 * turns the slot back into a role code, returns it as the "usertype" extra with result code 1 and
 * finishes the host activity.
 */
package com.dorrivik.yqb.ui.fragment.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.ui.fragment.TitleFragment;

/**
 * Description：切换身份
 */
public class ChangeJiaoSeFra extends TitleFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv2)
    TextView tv2;
    private String usertype;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fra_change_jiaose, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        act.hindNaviBar();
        initView();

        return rootView;
    }

    private void initView() {
        usertype = getArguments().getString("usertype");
        // usertype must be non-null, because a switch on a null String throws
        // NullPointerException. Any code other than "0", "1" or "2" leaves i at -1, so no case
        // below runs and the layout's own icons and texts stay.
        int i = -1;
        switch (usertype) {

            case "0"://普通用户
                i = 0;
                break;
            case "1"://内部员工
                i = 1;
                break;
            case "2"://企业用户
                i = 2;
                break;
        }

        // Each slot lists one of the other two roles, lower code first. For example, a current
        // role of "1" puts ordinary user in slot 1 and enterprise user in slot 2.
        switch (i) {

            case 0:
                iv1.setImageResource(R.mipmap.ic_nbyg);
                iv2.setImageResource(R.mipmap.ic_qyyh);
                tv1.setText("我是内部员工用户");
                tv2.setText("我是企业用户");
                break;

            case 1://内部员工
                iv1.setImageResource(R.mipmap.ic_ptyh);
                iv2.setImageResource(R.mipmap.ic_qyyh);
                tv1.setText("我是普通用户");
                tv2.setText("我是企业用户");
                break;

            case 2:
                iv1.setImageResource(R.mipmap.ic_ptyh);
                iv2.setImageResource(R.mipmap.ic_nbyg);
                tv1.setText("我是普通用户");
                tv2.setText("我是内部员工用户");
                break;

        }
        iv1.setOnClickListener(this);
        // Only the two image views are clickable; both go to onClick.
        iv2.setOnClickListener(this::onClick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTitleName() {
        return "";
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv1:
                doSelect(1);
                break;
            case R.id.iv2:
                doSelect(2);
                break;
        }
    }

    private void doSelect(int num) {

        // Uses the same slot order as initView. For usertype "2", tapping iv2 gives num 2, which
        // selects case 2 and returns "1". With an unknown code, usertype is returned unchanged.
        int i = -1;
        switch (usertype) {
            case "0":
                i = 0;
                break;
            case "1":
                i = 1;
                break;
            case "2":
                i = 2;
                break;
        }

        switch (i) {
            case 0:
                if (num == 1){
                    usertype = "1";
                }else{
                    usertype = "2";

                }

                break;
            case 1:
                if (num == 1){
                    usertype = "0";
                }else{
                    usertype = "2";
                }
                break;
            case 2:
                if (num == 1){
                    usertype = "0";
                }else{
                    usertype = "1";
                }
                break;
        }

        // The caller receives result code 1 and reads the new role from the "usertype" extra.
        Intent intent = new Intent();
        intent.putExtra("usertype",usertype);
        act.setResult(1,intent);
        act.finish();

    }
}
