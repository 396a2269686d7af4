/*
 * Shows the "msg" field of a JSON error body as a centered toast, after logging the raw error and
 * context.
 */
package com.talneren.comrehabilitationknowledge.utils;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseErrorsUtilS {

    public static void parseError(Context context,String error) {
        Log.d("asdasdasdasdas","error:"+error);
        Log.d("afafadfasdas","context:"+context);
        try {
            JSONObject json=new JSONObject(error);
            // optString gives "" when there is no msg; a body that is not a JSON object is only
            // logged, with no toast.
            String cont=json.optString("msg");
            ToastUtil.showCenterToast(context,cont);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
