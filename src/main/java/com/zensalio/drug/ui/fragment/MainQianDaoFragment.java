/*
 * Shows an image dialog. When a UserModel is passed under "qiandao", the image depends on that
 * user's increaseIntegral; otherwise it is the resource id passed under "fav". For a user,
 * onViewCreated also stores the user returned by UserManager.updateUser. onDismiss posts
 * EVENT_USER_CHANGE with that stored user when increaseIntegral is non-zero, then calls the
 * optional DismissListener.
 */
package com.zensalio.drug.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.api.model.UserModel;

public class MainQianDaoFragment extends BaseDialogFragment {

    public DismissListener dismissListener;
    private UserModel user;
    private UserModel resultUser;
    /**
     * A value of -1 means no image id was passed, so the layout's own image stays.
     */
    private int favResId = -1;


    public static MainQianDaoFragment newInstance(Bundle bundle) {

        MainQianDaoFragment mainQianDaoFragment = new MainQianDaoFragment();
        mainQianDaoFragment.setArguments(bundle);
        return mainQianDaoFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取传递的参数
        Bundle bundle = getArguments();
        user = (UserModel) bundle.getSerializable("qiandao");
        // getInt falls back to -1 when "fav" is absent, keeping the default.
        favResId = bundle.getInt("fav", -1);

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the content is set, which is why this comes
        // before inflating.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_qiandao_layout, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ImageView imageView = (ImageView) view.findViewById(R.id.img_qiandao);
        if(user!=null){
            //积分不等于0显示不一样
            if(user.user.increaseIntegral!=0){
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.sing_in_fasle));
            }
            // The user returned here is kept for the event posted on dismiss.
            resultUser = UserManager.getInstance().updateUser(activity, user);
        }else {
             if(-1 != favResId){
                 imageView.setImageResource(favResId);
             }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Uses the same condition as the image swap, so the event is posted only when resultUser
        // has been set.
        if(user!=null&&user.user.increaseIntegral!=0){
            EventManager.getInstance().post("EVENT_USER_CHANGE", this, resultUser);
        }

        if (null != dismissListener) {
            dismissListener.onDismissed(dialog);
        }
    }

    /**
     * Lets the caller react after the dialog closes. It runs after the user-change event has been
     * posted.
     */
    public interface DismissListener {
        public void onDismissed(DialogInterface dialog);
    }

    public void setDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }
}
