package com.callerex.gsl.gslsaascore;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.callerex.gsl.gslsaascore.router.LiveParams;

/**
 * Stand-in for the callerex GSL SaaS live room screen (closed SDK): shows the room it was started
 * with instead of joining it.
 */
public class GsLiveActivity extends Activity {

    static final String APP_ID = "appId";
    static final String CONFIG = "config";
    static final String PARAMS = "params";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LiveParams params = (LiveParams) getIntent().getSerializableExtra(PARAMS);
        TextView room = new TextView(this);
        room.setPadding(32, 32, 32, 32);
        room.setText("app " + getIntent().getStringExtra(APP_ID) + " (" + getIntent().getStringExtra(CONFIG) + ")\n"
                + "live " + params.liveId + " room " + params.roomId + "\n"
                + params.userName + " (" + params.userId + ", " + params.role + ")");
        setContentView(room);
    }
}
