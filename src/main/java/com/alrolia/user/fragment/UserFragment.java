/*
 * Profile screen fragment backed by UserInfoPresenter. initPresenter creates the presenter,
 * initViews finds the avatar and name views and wires the quit button, and each time
 * onLoadingChanged reports the loading state as hidden, the presenter loads the profile. Results
 * arrive through showUserInfo, which draws the avatar and the name.
 */
package com.alrolia.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrolia.commonbase.base.CommonBaseFragment;
import com.alrolia.user.R;
import com.alrolia.user.bean.UserInfoVO;
import com.alrolia.user.interfaces.IUserInfoContract;
import com.alrolia.user.presenter.UserInfoPresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class UserFragment extends CommonBaseFragment implements
        View.OnClickListener,
        IUserInfoContract.View {

    private ImageView headerImage;
    private TextView nameText;

    private UserInfoPresenter presenter;


    public UserFragment() {
        super(R.layout.user_fragment_user);
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        presenter = new UserInfoPresenter(this);
    }

    @Override
    protected void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        headerImage = rootView.findViewById(R.id.iv_header);
        nameText = rootView.findViewById(R.id.tv_name);

        rootView.findViewById(R.id.tv_quit).setOnClickListener(this);
    }

    @Override
    public void onLoadingChanged(boolean isLoadingVisibility) {
        // Runs on every hide of the loading state, so the profile reloads each time, not once; it
        // needs initPresenter to have run first, or presenter is null.
        if (!isLoadingVisibility) {
            presenter.loadUserInfo();
        }
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.user_setting_name);
    }

    @Override
    protected String getPagePath() {
        return "/user/info";
    }

    @Override
    public void showError(int errorCode, String msg) {
    }

    @Override
    public void showUserInfo(UserInfoVO userInfo) {

        // centerCrop followed by circleCrop gives a round avatar; the same default head drawable
        // shows while loading and when the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.user_head_normal)
                .error(R.drawable.user_head_normal);

        Glide.with(this)
                .load(userInfo.getHeadUrl())
                .apply(requestOptions)
                .into(headerImage);

        // The nickname wins when it is non-empty; otherwise the real name is shown. For example,
        // nickname "" with realName "A" shows "A". Both getters map null to "".
        if (!TextUtils.isEmpty(userInfo.getNickname())) {
            nameText.setText(userInfo.getNickname());
        } else nameText.setText(userInfo.getRealName());
    }

    @Override
    public void onClick(View v) {
        // withFlags replaces the flag set and addFlags then ORs in NEW_TASK, so both flags are
        // sent. CLEAR_TASK takes effect only together with NEW_TASK; swapping the two calls would
        // drop NEW_TASK.
        if (R.id.tv_quit == v.getId()) {
            // 回到登录页并清空任务栈
            ARouter.getInstance()
                    .build("/login/loginPhoneCodeActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(getActivity(), this);
        }
    }

}
