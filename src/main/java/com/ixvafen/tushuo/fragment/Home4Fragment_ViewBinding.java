/*
 * Binds Home4Fragment's Banner from a view by id in the constructor and clears it in unbind, which
 * may run only once.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.ixvafen.tushuo.R;

public class Home4Fragment_ViewBinding implements Unbinder {
  private Home4Fragment target;

  public Home4Fragment_ViewBinding(Home4Fragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if the banner view is missing or has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    Home4Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
