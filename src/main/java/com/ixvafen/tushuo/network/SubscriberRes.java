/*
 * Base subscriber for HttpUtils requests that unwraps BaseEntityRes replies. A code of 200 passes
 * data to the subclass's onSuccess, any other code shows the server's message as a warning, and
 * transport errors show a generic error.
 */
package com.ixvafen.tushuo.network;

import android.util.Log;

import com.google.gson.Gson;
import com.ixvafen.tushuo.utils.JsonUtils;
import com.ixvafen.tushuo.utils.ToolsUtils;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    /**
     * Empty by default; subclasses can override it to end loading states, since onError and
     * non-200 replies call it directly.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("%", "#########################onError###############################################");
        Log.e("%", String.valueOf(e.getMessage()));
        Log.e("%", "##########################onError##############################################");
        // Only an exact message match gives the server-error text; timeouts, other HTTP codes and
        // parse failures all get the network-error text.
        if ("HTTP 500 Internal Server Error".equals(e.getMessage())) {
            ToolsUtils.showError("服务器异常，稍后再试！");
        } else {
            ToolsUtils.showError("网络异常，稍后再试！");
        }
        onCompleted();
    }

    @Override
    public void onNext(BaseEntityRes<T> response) {
        // Any code other than 200, for example 401, shows response.message and never reaches
        // onSuccess.
        if (response.code != 200) {
            JsonUtils.serialize(response.data);
            Log.e("%", "########################onNext################################################");
            Log.e("%", String.valueOf(response.message));
            Log.e("%", "#########################onNext###############################################");
            ToolsUtils.showWarning(response.message);
            onCompleted();
        } else if (response.code == 200) {
            ToolsUtils.print("baseData",new Gson().toJson(response));
            onSuccess(response.data);
        }

    }

    public abstract void onSuccess(T response);
}
