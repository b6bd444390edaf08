/*
 * Shows a bottom-anchored exchange dialog for one book, built in onCreateDialog from the "book"
 * argument and the current user, listing price, original price, the user's balance, the book name
 * and a contact number. Confirming sends a purchase request with code 43 and dismisses the dialog,
 * and the replies to both requests come back to this fragment's onSuccess. A successful 43 reply
 * refreshes the stored user, broadcasts the change, marks the book as exchanged and shelved, and
 * sends an add-to-shelf request with code 42. A successful 42 reply shows the result and opens the
 * book, so reading starts only after both steps succeed.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.lidroid.xutils.http.ResponseInfo;
import com.zensalio.drug.R;
import com.zensalio.drug.manager.EventManager;
import com.zensalio.drug.manager.PhoneManager;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.netrequest.ApiRequest;
import com.zensalio.drug.util.BookUtil;
import com.zensalio.util.Utility;
import com.zensalio.util.JsonParserUtil;
import com.android.common.util.ResourceUtil;

/**
 * 书籍兑换——兑换界面
 */

public class BottomBookExchangeFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreate; initViews and both reply branches dereference it, so
     * the "book" argument must be present.
     */
    private Book book;
    /**
     * Current user captured once in onCreate; it may be null, which initViews tolerates, and it is
     * passed unchanged to the purchase request.
     */
    private UserModel userModel;

    public static BottomBookExchangeFragment newInstance(Bundle args) {
        BottomBookExchangeFragment aggregatePayFragment = new BottomBookExchangeFragment();
        aggregatePayFragment.setArguments(args);
        return aggregatePayFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        book = (Book) getArguments().getSerializable("book");
        userModel = UserManager.getInstance().getUser();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No content view is built here, because the whole UI is the dialog created in
        // onCreateDialog.
        return null;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.BottomDialog);
        View rootView = getActivity().getLayoutInflater().inflate(R.layout.bookexchange_paypop_, null);
        //所有布局初始化
        initViews(rootView);
        builder.setView(rootView);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Pins the dialog to the bottom edge and stretches it to the screen width; the attributes
        // are written back through setAttributes so the change takes effect.
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        return dialog;
    }

    private void initViews(View rootView) {
        TextView tv_pay = (TextView) rootView.findViewById(R.id.tv_pay_price);//兑换价格
        TextView pay_price_old = (TextView) rootView.findViewById(R.id.pay_price_old);
        TextView cur_bean = (TextView) rootView.findViewById(R.id.cur_bean);//当前新豆
        TextView book_name = (TextView) rootView.findViewById(R.id.book_name);//书名
        TextView book_exchange_tips = (TextView) rootView.findViewById(R.id.book_exchange_tips);//电话号码
        Button confirm = (Button) rootView.findViewById(R.id.confirm);//兑换

        TextView tvClose = (TextView) rootView.findViewById(R.id.pay_close);
        tvClose.setOnClickListener(this);
        confirm.setOnClickListener(this);

        //需要支付的新豆
        tv_pay.setText(book.PRICE + "\t" + ResourceUtil.getString(R.string.seed_geshu));
        //原价
        pay_price_old.setText(book.ORIGINALPRICE);
        //当前新豆
        String newIntegral = "";
        // With no logged-in user the balance line is left empty rather than showing a number.
        if (userModel != null)
            newIntegral = userModel.user.newIntegral + "\t" + ResourceUtil.getString(R.string.seed_geshu);
        cur_bean.setText(newIntegral);

        //书名
        book_name.setText(book.BOOKNAME);

        //联系电话
        String tips_number = ResourceUtil.getString(R.string.book_goumai_tips);
        // Every space is stripped, so "12 34" becomes "1234"; if the result is empty, the default
        // number string is shown in the tip instead.
        String telNum = PhoneManager.INSTANCE.getBookPhone().replaceAll(" ", "");//去除空格
        String numbetDefault = ResourceUtil.getString(R.string.number_default);
        book_exchange_tips.setText(String.format(tips_number, (TextUtils.isEmpty(telNum) ? numbetDefault : telNum)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_close:
                dismiss();
                break;
            case R.id.confirm:
                //请求接口兑换
                ApiRequest.buyBook(book, this, userModel, 43);
                // The dialog closes right after sending, before any reply arrives; the result is
                // handled later in onSuccess.
                dismiss();
                break;
        }
    }


    @Override
    public void onSuccess(ResponseInfo<String> responseInfo, int requstcode) {
        super.onSuccess(responseInfo, requstcode);
        String resultStr = responseInfo.result;
        // Replies that are no success are ignored for both request codes.
        if (Utility.isLoginSuccess(resultStr)) {
            switch (requstcode) {
                case 43:
                    UserModel loadUserModel = JsonParserUtil.fromJson(resultStr, UserModel.class);
                    // The value returned by updateUser, not the freshly parsed reply, is what gets
                    // broadcast to listeners.
                    UserModel model = UserManager.getInstance().updateUser(activity, loadUserModel);
                    EventManager.getInstance().post("EVENT_USER_CHANGE", this, model);
                    //请求加入书架
                    ApiRequest.addToBookShelf(book, this, 42);
                    //更新兑换状态EVENT_BOOKEXCHANGE_DIALOG
                    book.ISSUPPLIERS = "1";
                    // Together with the supplier flag set just above, this updates the local book
                    // at once, so the posted book already reads as exchanged and shelved before
                    // the shelf request's reply comes back.
                    book.setIsBookShelf("1");
                    EventManager.getInstance().post("EVENT_BOOKEXCHANGE_DIALOG", this, book);
                    break;
                case 42:
                    // Only reached after the code-42 shelf request succeeds, so the book is opened
                    // only once it has been added to the shelf.
                    BookUtil.showResult(activity, resultStr);
                    //跳转阅读
                    BookUtil.openBook((Activity) activity, book);
                    break;
            }
        }
    }
}
