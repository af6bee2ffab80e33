/*
 * Logout screen where the user must tick an agreement row before the logout button does anything;
 * the button then opens LogoutPhonePopup. onInitLayout builds Views and registers this activity as
 * the click listener for the row and the button. The agreed flag, toggled by the row, decides both
 * the icon and background shown and whether the button acts.
 */
package com.alrolia.user.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.alrolia.base.BaseActivity
import com.alrolia.helper.ViewHolder
import com.alrolia.user.R
import com.alrolia.user.view.LogoutPhonePopup
import com.alrolia.view.AJZText
import com.alrolia.view.Toolbar

open class AccountLogoutActivity : BaseActivity(R.layout.user_activity_account_logout), View.OnClickListener {

    /**
     * views is lateinit, so onClick depends on onInitLayout having run first.
     */
    override fun onInitLayout() {
        this.views = Views()
        this.views.allowLayout.setOnClickListener(this)
        this.views.logoutText.setOnClickListener(this)
    }

    /**
     * Starts false, so the button does nothing until the first tap on the agreement row.
     */
    private var agreed = false

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_allow_logout -> {
                agreed = !agreed
                if (agreed) {
                    views.allowIcon.setImageResource(R.drawable.user_icon_selected)
                    views.logoutText.setBackgroundResource(R.drawable.user_action_button_background)
                } else {
                    views.allowIcon.setImageResource(R.drawable.user_icon_unselected)
                    views.logoutText.setBackgroundResource(R.drawable.user_action_button_off_background)
                }
            }
            R.id.tv_logout -> {
                // Taps are ignored while not agreed; the off background is only a visual cue.
                if (!agreed) return
                LogoutPhonePopup(this).show()
            }
        }
    }

    private lateinit var views: Views

    inner class Views : ViewHolder(this@AccountLogoutActivity) {
        val toolbar: Toolbar = findView(R.id.toolbar_id)
        val allowLayout: LinearLayout = findView(R.id.ll_allow_logout)
        val allowIcon: ImageView = findView(R.id.iv_allow)
        val logoutText: AJZText = findView(R.id.tv_logout)
    }

}
