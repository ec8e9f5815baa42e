// Stand-in for XPopup's DrawerPopupView: a popup whose layout slides in along the left edge (side menus); see BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class DrawerPopupView extends BasePopupView {

    public DrawerPopupView(Context context) {
        super(context, Gravity.START);
    }
}
