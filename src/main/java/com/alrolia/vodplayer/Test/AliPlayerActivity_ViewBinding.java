/*
 * Binds AliPlayerActivity.mVodPlayerView to the vpv_VodPlayerView view, which must exist and have
 * that type, and clears the field again in unbind.
 */
package com.alrolia.vodplayer.Test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrolia.vodplayer.R;
import com.alrolia.vodplayer.widget.VodPlayerView;

public class AliPlayerActivity_ViewBinding implements Unbinder {
  private AliPlayerActivity target;

  public AliPlayerActivity_ViewBinding(AliPlayerActivity target, View source) {
    this.target = target;

    target.mVodPlayerView = Utils.findRequiredViewAsType(source, R.id.vpv_VodPlayerView, "field 'mVodPlayerView'", VodPlayerView.class);
  }

  @Override
  public void unbind() {
    AliPlayerActivity target = this.target;
    // target is nulled first, so any repeat call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVodPlayerView = null;
  }
}
