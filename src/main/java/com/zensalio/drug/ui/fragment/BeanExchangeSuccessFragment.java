/*
 * Shows a bottom dialog after a bean exchange succeeds, with the seeds gained, the user's alias
 * and the current seed total. newInstance stores the given bundle, and onCreate reads the current
 * user and an optional Serializable "book" from it. onCreateDialog inflates the layout and binds
 * texts and clicks through AQuery. Both the buy button's label and its action, and whether the
 * read button opens the bookshelf, depend on whether a book was passed.
 */
package com.zensalio.drug.ui.fragment;

import android.app.Dialog;
import android.content.Context;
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

import com.zensalio.drug.R;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.model.Book;
import com.zensalio.api.model.UserModel;
import com.zensalio.drug.ui.activity.BookShelfActivity;
import com.zensalio.drug.util.BookUtil;

import com.android.common.util.ActivityLauncher;
import com.android.common.util.ResourceUtil;
import com.androidquery.AQuery;

public class BeanExchangeSuccessFragment extends BaseDialogFragment implements
        View.OnClickListener {

    private AQuery viewHelper;
    private Book book;
    private UserModel userModel;

    /**
     * The bundle may carry a "book". Without one, the dialog offers a return action instead of
     * buying.
     */
    public static BeanExchangeSuccessFragment newInstance(Bundle bundle) {
    	BeanExchangeSuccessFragment f = new BeanExchangeSuccessFragment();
        f.setArguments(bundle);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userModel = UserManager.getInstance().getUser();
        // Null when the key is absent, which switches the buttons to their no-book behaviour.
        book = (Book) getArguments().getSerializable("book");
    }

	@Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        // Returns null because the content comes from onCreateDialog.
        return null;
    }

    @NonNull
	@Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                getActivity(), R.style.BottomDialog);
        View view = getActivity().getLayoutInflater().inflate(
                R.layout.recharge_sucess_downup_menu, null);
        bindViews(view);
        builder.setView(view);
        // Stored in the inherited dialog field. The window attributes are set only after create,
        // once the window exists.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        return dialog;
    }

    private void bindViews(View view) {

        viewHelper = new AQuery(activity, view);

        String read_book;
        
        // With a book, the label joins the goumai string, the book name and goumai_allbook.
        // Without one, it falls back to the return label.
        if(null != book){
        	read_book = ResourceUtil.getString(R.string.goumai) + book.BOOKNAME + ResourceUtil.getString(R.string.goumai_allbook);
        }else{
        	read_book = ResourceUtil.getString(R.string.left_text_fanhui);
        }
        viewHelper.id(R.id.btn_buy).clicked(this).text(read_book);

		viewHelper.id(R.id.btn_read).clicked(this);

		// A missing user shows 0 seeds gained.
		String content = ResourceUtil.getString(R.string.bean_success_)
				+ (userModel == null ? 0 : userModel.user.increaseIntegral) + ResourceUtil.getString(R.string.seed_geshu);

		viewHelper.id(R.id.tv_title).text(content);
		
		// Empty when there is no user or the alias is empty.
		String name = userModel == null ? "" : TextUtils.isEmpty(userModel.user.alias) ? ""
				: userModel.user.alias;
		int currentSeed = userModel == null ? 0 : userModel.user.newIntegral;

		String tv_content = ResourceUtil.getString(R.string.setting_persion_name) + "\b\b"
				+ name + "\n\n"
				+ ResourceUtil.getString(R.string.book_detail_current) + currentSeed + ResourceUtil.getString(R.string.seed_geshu);
		
		viewHelper.id(R.id.tv_content).text(tv_content);

    }


    @Override
    public void onClick(View v) {

        // For buy, a present book calls BookUtil.buyBook with the current user, which may be null.
        // With no book, the host activity is finished instead. The dialog is dismissed in both
        // cases.
        switch (v.getId()) {
            case R.id.btn_buy:
                if(null != book){
                	BookUtil.buyBook(activity, book,userModel);
                }else{
                	activity.finish();
                }
                dismiss();
                break;
            case R.id.btn_read:
            	// Read opens BookShelfActivity only when a book was passed, but always dismisses
            	// the dialog.
            	if(null != book){
            		ActivityLauncher.startActivity((Context) activity, BookShelfActivity.class);
            	}
                dismiss();
                break;
        }
    }

}
