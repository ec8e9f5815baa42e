/*
 * Binds Home2Fragment's tvContent from a view in the constructor and clears it in unbind, which
 * may run only once.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tushuo.R;

public class Home2Fragment_ViewBinding implements Unbinder {
  private Home2Fragment target;

  public Home2Fragment_ViewBinding(Home2Fragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    Home2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field is cleared, so any later unbind call throws above.
    this.target = null;

    target.tvContent = null;
  }
}
