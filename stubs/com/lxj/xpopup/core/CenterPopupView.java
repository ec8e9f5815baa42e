// Stand-in for XPopup's CenterPopupView: a popup whose layout sits in the middle of the screen (dialogs); see BasePopupView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

public abstract class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context, Gravity.CENTER);
    }
}
