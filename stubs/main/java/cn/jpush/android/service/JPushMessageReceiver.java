// Stand-in for the JPush push SDK (not served): the receiver the SDK hands tag and alias results to.
// The SDK delivers a result as a RECEIVE_MESSAGE broadcast to the receiver the manifest declares;
// this base hands it to the handler of its operation. No JPush service runs here to send one.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    /** The result (a JPushMessage) and its operation: "tag", "checkTag" or "alias". */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_OPERATION = "cn.jpush.android.OPERATION";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        String operation = intent.getStringExtra(EXTRA_OPERATION);
        if ("tag".equals(operation)) {
            onTagOperatorResult(context, message);
        } else if ("checkTag".equals(operation)) {
            onCheckTagOperatorResult(context, message);
        } else if ("alias".equals(operation)) {
            onAliasOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
