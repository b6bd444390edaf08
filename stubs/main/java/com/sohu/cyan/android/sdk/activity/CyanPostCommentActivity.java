// Stand-in for the Sohu Cyan comment SDK (not served): a plain page that writes one comment and returns it.
package com.sohu.cyan.android.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.AccountInfo;
import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;

/**
 * A text box and a send button. On success the result holds the comment: comment_id, content,
 * reply_id, nickname and img_url.
 */
public class CyanPostCommentActivity extends Activity {
    public static final String EXTRA_TOPIC_ID = "topic_id";
    public static final String EXTRA_REPLY_ID = "reply_id";
    public static final String EXTRA_HINT = "hint";

    EditText input;
    Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setHint(getIntent().getStringExtra(EXTRA_HINT));
        input.setMinLines(3);
        send = new Button(this);
        send.setText("发表");
        layout.addView(input);
        layout.addView(send);
        setContentView(layout);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    void submit() {
        final String content = input.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        send.setEnabled(false);
        final long replyId = getIntent().getLongExtra(EXTRA_REPLY_ID, 0);
        final CyanSdk sdk = CyanSdk.getInstance(this);
        sdk.submitComment(getIntent().getLongExtra(EXTRA_TOPIC_ID, 0), content, replyId,
                new CyanRequestListener<SubmitResp>() {
                    @Override
                    public void onRequestSucceeded(SubmitResp resp) {
                        AccountInfo info = sdk.getAccountInfo();
                        Intent data = new Intent();
                        data.putExtra("comment_id", resp.id);
                        data.putExtra("content", content);
                        data.putExtra("reply_id", replyId);
                        data.putExtra("nickname", info == null ? null : info.nickname);
                        data.putExtra("img_url", info == null ? null : info.img_url);
                        setResult(RESULT_OK, data);
                        finish();
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        send.setEnabled(true);
                        Toast.makeText(CyanPostCommentActivity.this, e.error_msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
