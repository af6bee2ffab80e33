/*
 * Test screen that, in onCreate, binds its VodPlayerView, turns on auto-play, points it at
 * PlayParameter.sampleVideoUrl and starts playback.
 */
package com.alrolia.vodplayer.Test;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alrolia.vodplayer.R;
import com.alrolia.vodplayer.widget.VodPlayerView;

public class AliPlayerActivity extends AppCompatActivity {

    @BindView(R.id.vpv_VodPlayerView)
    VodPlayerView mVodPlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_player);
        // Must come after setContentView and before mVodPlayerView is used; until then the field
        // is null.
        ButterKnife.bind(this);

        mVodPlayerView.setAutoPlay(true);//设置是否自动播放
        mVodPlayerView.setLocalSource(PlayParameter.sampleVideoUrl);//本地视频
        mVodPlayerView.play();//重新播放

    }
}
