/*
 * Shows one fragment, named by class in the starting intent, under a title bar with a back button
 * and an optional right-hand action. onCreate builds the fragment from the class name and argument
 * bundle only on a fresh start. After a restore it takes the fragment that the fragment manager
 * already put back in the container. A TitleFragment supplies the title, and a NaviRightListener
 * supplies the right label and its click handler. Activity results and permission answers are
 * passed on to the held fragment, which can also hide the bar or change window-inset fitting
 * through the public methods.
 */
package com.dorrivik.yqb.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrivik.yqb.R;
import com.dorrivik.yqb.actlink.NaviRightListener;
import com.dorrivik.yqb.ui.fragment.TitleFragment;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Hosts the screen opened by ActivitySwitcher.startFragment under a title bar.
 */
public class FrgHostAct extends BaseFragAct implements View.OnClickListener {
    /**
     * EXTRA_FRG carries the fragment's class name, which is resolved with this activity's class
     * loader, and EXTRA_ARGS carries its optional arguments.
     */
    public static final String EXTRA_FRG = "frgClass";
    public static final String EXTRA_ARGS = "frgArgs";

    @BindView(R.id.titleTv)
    public TextView titleTv;
    @BindView(R.id.right)
    public TextView right;
    @BindView(R.id.frgHostRoot)
    View rootView;
    @BindView(R.id.frgHostNaviBar)
    View naviBar;
    @BindView(R.id.frgHostBack)
    ImageView frgHostBack;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_frg_host);
        ButterKnife.bind(this);
        frgHostBack.setOnClickListener(this);

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        // On a fresh start the fragment is built here. After a restore the fragment manager has
        // already re-created it, so building and adding another would put a second copy in the
        // container.
        if (savedInstanceState == null) {
            fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRG));
            // Screens read getArguments() even when opened without a bundle: they get an empty one.
            Bundle args = getIntent().getBundleExtra(EXTRA_ARGS);
            fragment.setArguments(args != null ? args : new Bundle());
        } else {
            // After a restore, fragment is whatever the container holds, and it is null only if
            // the container is empty.
            fragment = getSupportFragmentManager().findFragmentById(R.id.frgHostContainer);
        }
        // The title is set before the screen's view is made: a screen may change it as it opens.
        if (fragment instanceof TitleFragment) {
            titleTv.setText(((TitleFragment) fragment).getTitleName());
        }
        // commitNow runs the transaction at once, so the fragment's view exists before the
        // right-hand button is set up below.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.frgHostContainer, fragment).commitNow();
        }
        // rightText returns a string resource id, read with getString. The right button is made
        // visible and clickable only in this branch.
        if (fragment instanceof NaviRightListener) {
            right.setText(getString(((NaviRightListener) fragment).rightText()));
            right.setOnClickListener(this);
            right.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.frgHostBack:
                finishSelf();
                break;
            // This case is reached only when the fragment is a NaviRightListener, since the right
            // button gets this listener only then, so the cast holds.
            case R.id.right:
                ((NaviRightListener) fragment).onRightClicked(v);
                break;
        }
    }

    public void finishSelf() {
        finish();
    }

    public void hindNaviBar() {
        naviBar.setVisibility(View.GONE);
    }

    /**
     * requestApplyInsets makes the window send its insets again, so the changed fitting is applied
     * to the current insets.
     */
    public void setFitsSystemWindows(boolean fits) {
        rootView.setFitsSystemWindows(fits);
        rootView.requestApplyInsets();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** Screens that ask with PermissionGen.with(getActivity()) get the answer here. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
