/*
 * Coach profile and settings page. onInitData creates the presenter, and onInitView binds the
 * header image, the name, the menu items and the eye-protection switch. Each time the fragment is
 * shown, onHiddenChanged asks the presenter to load user info. The view-contract methods
 * showUserName, showHeadImage and showError are where results are received. Menu taps go through
 * ARouter to the login, feedback, account logout and web view pages.
 */
package com.alrolia.user.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.alrolia.commonbase.base.CommonBaseFragment;
import com.alrolia.user.R;
import com.alrolia.user.interfaces.IUserInfoContract;
import com.alrolia.user.presenter.UserInfoPresenter;
import com.alrolia.utils.EyeProtector;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

@Route(path = "/coach/coachFragment")
public class CoachFragment  extends CommonBaseFragment implements IUserInfoContract.View, View.OnClickListener {
    public CoachFragment() {
        super(R.layout.user_fragment_user);
    }
    private ImageView headerImage;
    private TextView nameView;
    /**
     * Set only in onInitData; onHiddenChanged uses it without a null check, so that method relies
     * on onInitData having run first.
     */
    private UserInfoPresenter presenter;


    @Override
    protected void onInitData() {
        super.onInitData();
        presenter = new UserInfoPresenter(this);
    }


    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        super.onInitView(view, savedInstanceState);
        headerImage = view.findViewById(R.id.iv_header);
        nameView = view.findViewById(R.id.tv_name);
        // Quit, account logout, both agreements and feedback all share this fragment's onClick,
        // which tells them apart by view id.
        TextView userQuit = view.findViewById(R.id.tv_quit);
        TextView logout = view.findViewById(R.id.logout);
        TextView privacy = view.findViewById(R.id.privacy_agreement);
        TextView userAgreement = view.findViewById(R.id.user_agreement);
        userQuit.setOnClickListener(this);
        logout.setOnClickListener(this);
        privacy.setOnClickListener(this);
        userAgreement.setOnClickListener(this);
        view.findViewById(R.id.feedback).setOnClickListener(this);
        Switch eyeProtector = view.findViewById(R.id.eye_protector);
        // Set before the listener is attached, so showing the current state does not call
        // setEnabled.
        eyeProtector.setChecked(EyeProtector.INSTANCE.isEnabled());
        eyeProtector.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                EyeProtector.INSTANCE.setEnabled(isChecked);
            }
        });
    }


    @Override
    public void showUserName(String nickName, String realName) {
        // TextUtils.isEmpty treats null and "" alike. So realName "" with nickName "Tom" shows
        // Tom, and a non-empty real name always wins over the nickname.
        if(!TextUtils.isEmpty(realName)) {
            nameView.setText(realName);
        } else {
            nameView.setText(nickName);
        }
    }

    @Override
    public void showError(int errNo, String errMsg) {

    }

    @Override
    public void showHeadImage(String headImage) {
        // The image is cropped to fill the view and then cut to a circle. The default head
        // drawable shows while the image loads and stays if the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .circleCrop()
                .placeholder(R.drawable.user_head_normal)
                .error(R.drawable.user_head_normal);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this).load(headImage);
        requestBuilder.apply(options);
        // into starts the load into the header view, so the options have to be applied before this
        // call.
        requestBuilder.into(headerImage);
    }


    @Override
    protected String getPageId() {
        return "/user/info";
    }

    @Override
    protected String getReportKey() {
        return null;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.user_setting_name);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(R.id.tv_quit == id) {
            Postcard postcard = ARouter.getInstance().build("/login/LoginPasswordActivity");
            // CLEAR_TASK only takes effect together with NEW_TASK. The pair starts the login page
            // in a fresh task and drops the existing back stack, so pressing back cannot return
            // here.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            postcard.navigation(getContext(), this);
        } else if(id == R.id.feedback) {
            // Opens the feedback page, the path's route "feedback".
            Postcard postcard = ARouter.getInstance().build("/flutter/FlutterActivity");
            postcard.withString("route", "feedback");
            postcard.withAction(Intent.ACTION_RUN);
            postcard.navigation(getActivity(), this);
        } else if(id == R.id.logout) {
            ARouter.getInstance().build("/user/AccountLogoutActivity").navigation(getActivity(), this);
        } else if(id == R.id.privacy_agreement) {
            // Both agreement items open the same web view route and differ only in their TITLE and
            // URL extras.
            Postcard postcard = ARouter.getInstance().build("/commonbusiness/WebViewActivity");
            postcard.withString("TITLE", "隐私权相关政策");
            postcard.withString("URL", "https://static.service.example/docs/privacy.html");
            postcard.navigation(getActivity(), this);
        } else if(id == R.id.user_agreement) {
            Postcard postcard = ARouter.getInstance().build("/commonbusiness/WebViewActivity");
            postcard.withString("TITLE", "用户服务条款");
            postcard.withString("URL", "https://static.service.example/docs/terms.html");
            postcard.navigation(getActivity(), this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // User info is reloaded every time the fragment becomes visible, not just once, so the
        // name and head image are fetched again on each show.
        if(!hidden) {
            presenter.loadUserInfo();
        }
    }
}
