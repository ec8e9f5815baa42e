/*
 * Binds Home3Fragment's tvContent from a view in the constructor and clears it in unbind, which
 * may run only once.
 */
package com.ixvafen.tushuo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvafen.tushuo.R;

public class Home3Fragment_ViewBinding implements Unbinder {
  private Home3Fragment target;

  public Home3Fragment_ViewBinding(Home3Fragment target, View source) {
    this.target = target;

    // Throws with the quoted field name if tv_content is missing or is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    Home3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field is cleared, so any later unbind call throws above.
    this.target = null;

    target.tvContent = null;
  }
}
