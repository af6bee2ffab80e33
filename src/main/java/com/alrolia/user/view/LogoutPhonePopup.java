/*
 * Builds on Popups: once the base onCreate has inflated the layout, this fills tv_phone from a
 * string resource and wires the two buttons. Calling opens the dialer with the number already
 * entered, which needs no call permission, then closes the popup; cancelling only closes it.
 */
package com.alrolia.user.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.alrolia.popups.Popups;
import com.alrolia.user.R;

/**
 * The account is closed by the service desk: this popup gives its phone number, dials it on
 * request, or closes.
 */
public class LogoutPhonePopup extends Popups {

    public LogoutPhonePopup(Activity activity) {
        super(activity, R.layout.user_popup_logout_phone);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, because findViewById finds nothing until the base class has set the
        // content.
        super.onCreate(savedInstanceState);
        String phone = getContext().getString(R.string.user_logout_service_phone);
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.tv_call).setOnClickListener(v -> {
            getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
