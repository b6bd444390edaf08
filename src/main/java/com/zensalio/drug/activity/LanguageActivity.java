/*
 * Shows a two-entry language list, Chinese and English, and marks the entry that matches the
 * inherited language code. On a tap it marks the tapped entry and opens a confirm dialog. That
 * dialog hands the chosen label to LanguageConfirmListener. Marking goes through
 * updateLanguageAdapter, which replaces the adapter's selection with a one-element list.
 * sendBroadCast emits the restart action that MainActivity's receiver is registered for.
 */
package com.zensalio.drug.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensalio.adapter.LanguageListAdapter;
import com.zensalio.drug.R;
import com.zensalio.drug.widget.CommonNavBarView;
import com.zensalio.drug.widget.DialogBuilder;

import java.util.ArrayList;

public class LanguageActivity extends UMengJPushBaseFragmentActivity implements AdapterView.OnItemClickListener
{
    private LanguageListAdapter languageAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initViews();
    }
    
    /**
     * 初始化设置控件
     */
    private void initViews()
    {
        this.setContentView(R.layout.language_setting);
        this.navigationBar = (CommonNavBarView) this.findViewById(R.id.app_navbar);
        this.navigationBar.setVisibility(View.VISIBLE);
        navigationBar.setCenterTitle(getResources().getString(R.string.setting_language_title_en));
        ListView lv = (ListView) this.findViewById(android.R.id.list);
        ArrayList<String> languageList = createLanguageList();
        languageAdapter = new LanguageListAdapter(this, languageList);
        // Position -1 is no list row, so at start only the label-based marking below decides which
        // entry looks selected.
        languageAdapter.setSelectedPosition(-1);
        
        // The selection is set before setAdapter, so the list's first draw already shows the
        // current language.
        selectCurrentLanguage();
        lv.setAdapter(languageAdapter);
        lv.setOnItemClickListener(this);
    }
    
    /**
     * 选择当前语言状态
     */
    private void selectCurrentLanguage()
    {
        // Codes "cn", and "en" or "US", in any letter case, map to the exact labels built by
        // createLanguageList. Any other code leaves no entry marked.
        if (language.equalsIgnoreCase("cn") || language.equalsIgnoreCase("CN"))
        {
            updateLanguageAdapter("中文");
        }
        
        else if (language.equalsIgnoreCase("en") || language.equalsIgnoreCase("US"))
        {
            updateLanguageAdapter("English");
        }
        
    }
    
    /**
     * 创建语言列表
     */
    private ArrayList<String> createLanguageList()
    {
        // The order gives row 0 Chinese and row 1 English. These strings must match the labels
        // used in selectCurrentLanguage.
        ArrayList<String> languageList = new ArrayList<String>();
        languageList.add("中文");
        languageList.add("English");
        return languageList;
    }
    
    /**
     * 列表项点击
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int positon, long id)
    {
        // This depends on the row layout being a LinearLayout whose third child is a
        // RelativeLayout holding the label TextView first. Changing that layout makes these casts
        // fail.
        LinearLayout ll = (LinearLayout) view;
        RelativeLayout rl = (RelativeLayout) ll.getChildAt(2);
        TextView textView = (TextView) rl.getChildAt(0);
        // Trimming keeps the label equal to the list entries, so the selection matches by text.
        String language = textView.getText().toString().trim();
        updateLanguageAdapter(language);
        showConfirmDialog(language);
    }
    
    /**
     * 显示确定对话框
     */
    private void showConfirmDialog(String language)
    {
        DialogBuilder dialog = new DialogBuilder(this).create();
        dialog.setTitleText(getResources().getString(R.string.setting_language_title));
        // The confirm button's listener receives the chosen label. Nothing is applied until it is
        // pressed.
        dialog.setPositiveButton(getResources().getString(R.string.setting_language_confirm), new LanguageConfirmListener(this, language));
        dialog.show();
    }
    
    protected void sendBroadCast()
    {
        // This action string must equal the one MainActivity adds to its receiver's IntentFilter,
        // or the restart is never heard.
        Intent intent = new Intent("com.zensalio.drug.floatimg.restart");
        this.sendBroadcast(intent);
    }
    
    private void updateLanguageAdapter(String language)
    {
        // A fresh one-element list is built on each call, so the previous selection is dropped and
        // only one entry is ever marked.
        ArrayList<String> selectedLanguage = new ArrayList<String>();
        selectedLanguage.add(language);
        languageAdapter.setSelectedItems(selectedLanguage);
    }
    
}
