/*
 * Hosts the main screen: a NoFlingLazyViewPager of pages plus a bottom bar of four tabs. Three
 * tabs switch pages and the fourth runs sign-in handling. onCreate sets the layout, queues a
 * context request through RequestManager and registers one receiver for connectivity and
 * float-restart broadcasts. It then builds the pager adapter from the icon ids gathered in
 * bindViews, so bindViews must come first. When the inherited showFloatImage flag is set, it shows
 * a reward dialog and fetches a float config. That config's JSON may place a floating image or web
 * view on screen. Tab clicks and page changes both reset every tab before highlighting one.
 */
package com.zensalio.drug.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest;
import com.zensalio.adapter.DrugDetailPagerAdapter;
import com.zensalio.config.ApiUrls;
import com.zensalio.drug.R;
import com.zensalio.drug.dialog.FloatRewardDialog;
import com.zensalio.drug.widget.DialogBuilder;
import com.android.customviews.viewpager.LazyViewPager;
import com.zensalio.drug.widget.viewpager.NoFlingLazyViewPager;
import com.zensalio.manager.FloatImageManager;
import com.zensalio.manager.RequestManager;
import com.zensalio.manager.UserManager;
import com.zensalio.model.DrugModel;
import com.zensalio.model.FloatMakMode;
import com.zensalio.model.PhoneBrand;
import com.zensalio.model.UserModel;
import com.zensalio.util.Analytics;
import com.zensalio.util.DeviceInfo;
import com.zensalio.util.EventTracker;
import com.zensalio.util.HandlerHolder;
import com.zensalio.util.HttpClientManager;
import com.zensalio.util.ImageLoader;
import com.zensalio.util.JsonParserUtil;
import com.zensalio.util.ScreenUtil;
import com.zensalio.util.Utility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 应用主框架类。采用分页显示效果
 * 
 */
public class MainActivity extends UMengJPushBaseFragmentActivity implements OnClickListener, LazyViewPager.OnPageChangeListener
{
    /**
     * Passed to DrugDetailPagerAdapter as its type argument.
     */
    public static final String type = "main";
    private BroadcastReceiver networkReceiver;
    /**
     * Captured once in onCreate. handleSignIn reads a fresh user from UserManager instead of using
     * this field.
     */
    UserModel userModel;
    private NoFlingLazyViewPager viewPager;
    private LinearLayout searchTab;
    private LinearLayout favoriteTab;
    private LinearLayout settingTab;
    private LinearLayout signInTab;
    private ImageView searchIcon;
    private TextView searchText;
    private ImageView favoriteIcon;
    private TextView favoriteText;
    private ImageView settingIcon;
    private TextView settingText;
    private ImageView signInIcon;
    private TextView signInText;
    DrugDetailPagerAdapter<Integer> viewPagerAdapter;
    FloatImageManager floatImageManager;
    /**
     * bindViews fills this with three selected-state icons. Index i is the highlighted icon for
     * tab i in onClick, and the list is also handed to the pager adapter.
     */
    private List<Integer> tabIconResIds = new ArrayList<Integer>();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main_viewpager);
        viewPager = (NoFlingLazyViewPager) this.findViewById(R.id.id_viewpager);
        userModel = UserManager.getInstance().getUser();
        // Queues a ContextCallback that holds this activity and the context on RequestManager's
        // executor.
        registerCallbacks(this);
        registerNetworkReceiver();
        
        // This also fills tabIconResIds. Skipping it would leave the list empty, and no adapter
        // would be set below.
        bindViews();
        
        // bindViews always adds three ids, so the adapter is created here. The guard keeps an
        // empty list from building an empty pager.
        if (tabIconResIds.size() > 0)
        {
            
            viewPagerAdapter = new DrugDetailPagerAdapter<Integer>(this.getSupportFragmentManager(), tabIconResIds, type, null,
                    this);
            viewPager.setAdapter(viewPagerAdapter);
        }
        
        if (showFloatImage)
        {
            FloatRewardDialog floatRewardDialog = new FloatRewardDialog(this, false);
            floatRewardDialog.show();
            // The response arrives in FloatConfigCallback, which can lead to showFloatFromJson and
            // a floating view.
            fetchFloatConfig();
        }
        bindTabListeners();
        // showFloatImage and FloatClickListener both use this manager.
        floatImageManager = FloatImageManager.getInstance(this);
        
    }
    
    private void registerCallbacks(Context context)
    {
        RequestManager.getInstance().execute(new ContextCallback(this, context));
    }
    
    /**
     * Gathers build, hardware, CPU, memory, screen and system-property values into one PhoneBrand,
     * with uid stored as the brand id. The return type is Object, so callers must cast it to
     * PhoneBrand.
     */
    private Object buildPhoneBrand(Context context, String uid)
    {
        PhoneBrand phoneBrand = new PhoneBrand();
        phoneBrand.setBrandId(uid);
        phoneBrand.setBrand(DeviceInfo.getBrand());
        phoneBrand.setModel(DeviceInfo.getModel());
        phoneBrand.setRelease(DeviceInfo.getRelease());
        phoneBrand.setSdk(DeviceInfo.getSdk());
        phoneBrand.setAndroidId(DeviceInfo.getAndroidId());
        phoneBrand.setDisplay(DeviceInfo.getDisplay());
        phoneBrand.setDevice(DeviceInfo.getDevice());
        phoneBrand.setBoard(DeviceInfo.getBoard());
        phoneBrand.setCpuAbi(DeviceInfo.getCpuAbi());
        phoneBrand.setCpuAbi2(DeviceInfo.getCpuAbi2());
        phoneBrand.setManufacture(DeviceInfo.getManufacturer());
        phoneBrand.setBootloader(DeviceInfo.getBootloader());
        phoneBrand.setRadio(DeviceInfo.getRadio());
        phoneBrand.setRadioVersion(DeviceInfo.getRadioVersion());
        phoneBrand.setHardware(DeviceInfo.getHardware());
        phoneBrand.setSerial(DeviceInfo.getSerial());
        phoneBrand.setProduct(DeviceInfo.getProduct());
        // The TAC is read once and stored twice, here and through setTac2 further down.
        String tac = DeviceInfo.getTac(context);
        phoneBrand.setTac(tac);
        // Appending an empty string turns the numeric values here and below into their decimal
        // text.
        phoneBrand.setBuildDate(DeviceInfo.getBuildTime() + "");
        phoneBrand.setIncremental(DeviceInfo.getIncremental());
        phoneBrand.setHost(DeviceInfo.getHost());
        phoneBrand.setClientidbase(DeviceInfo.getClientIdBase(context));
        phoneBrand.setType(DeviceInfo.getType());
        phoneBrand.setTags(DeviceInfo.getTags());
        phoneBrand.setCodeName(DeviceInfo.getCodeName());
        phoneBrand.setUser(DeviceInfo.getUser());
        String launcherName = DeviceInfo.getLauncherName(context);
        phoneBrand.setLancherName(launcherName);
        phoneBrand.setLancherpackage(DeviceInfo.getLauncherPackage(context));
        phoneBrand.setModem(DeviceInfo.getModem(context));
        phoneBrand.setDescription(DeviceInfo.getDescription(context));
        phoneBrand.setFingerPrint(DeviceInfo.getFingerprint());
        phoneBrand.setUa(com.lidroid.xutils.a.d.a(context));
        
        // Each key below is spelled with the trailing tab characters that getCpuInfo keeps in its
        // keys. A key that does not match exactly yields null for that field.
        HashMap<String, String> cpuInfos = DeviceInfo.getCpuInfo();
        String BogoMIPS = cpuInfos.get("BogoMIPS\t");
        phoneBrand.setBogomips(BogoMIPS);
        
        // The CPU count comes from its own DeviceInfo call, not from the cpuInfos map.
        String processor = DeviceInfo.getCpuCount();
        phoneBrand.setCpuCount(processor);
        
        String processor1 = cpuInfos.get("Processor\t");
        phoneBrand.setProcessor(processor1);
        
        String features = cpuInfos.get("Features\t");
        phoneBrand.setFeatures(features);
        
        String implementer = cpuInfos.get("CPU implementer\t");
        phoneBrand.setImplementer(implementer);
        
        String architecture = cpuInfos.get("CPU architecture");
        phoneBrand.setArchitecture(architecture);
        
        String Variant = cpuInfos.get("CPU variant\t");
        phoneBrand.setVariant(Variant);
        
        String cpuPart = cpuInfos.get("CPU part\t");
        phoneBrand.setPart(cpuPart);
        
        String cpuRevision = cpuInfos.get("CPU revision\t");
        phoneBrand.setCpuRevision(cpuRevision);
        
        String hardware = cpuInfos.get("Hardware\t");
        phoneBrand.setCpuHardware(hardware);
        
        String revision = cpuInfos.get("Revision\t");
        phoneBrand.setRevision(revision);
        
        String serial = cpuInfos.get("Serial\t\t");
        phoneBrand.setCpuSerial(serial);
        
        String minfreq = DeviceInfo.getMinCpuFreq() + "";
        phoneBrand.setMinFreq(minfreq);
        
        String maxfreq = DeviceInfo.getMaxCpuFreq() + "";
        phoneBrand.setMaxFreq(maxfreq);
        
        String memInfo = DeviceInfo.getMemInfo() + "";
        phoneBrand.setMeminfo(memInfo);
        String versionInfo = DeviceInfo.getVersion();
        phoneBrand.setVersion(versionInfo);
        
        String mkRelease = DeviceInfo.getMtkRelease(context);
        phoneBrand.setMtkRelease(mkRelease);
        
        String mkPlatform = DeviceInfo.getMtkPlatform(context);
        phoneBrand.setMtkPlatform(mkPlatform);
        
        String mkChip = DeviceInfo.getMtkChip(context);
        phoneBrand.setMtkChip(mkChip);
        String mkBranch = DeviceInfo.getMtkBranch(context);
        phoneBrand.setMtkBranch(mkBranch);
        
        phoneBrand.setTac2(tac);
        int width = ScreenUtil.getScreenWidth(context);
        phoneBrand.setScreenWidth(width);
        int height = ScreenUtil.getScreenHeight(context);
        phoneBrand.setScreenHeight(height);
        // runCommand output is stored as text. Despite the variable names, these two hold the
        // property listing and the contents of build.prop.
        String memInfo2 = DeviceInfo.runCommand("getprop");
        phoneBrand.setSystemProp(memInfo2);
        String memInfo3 = DeviceInfo.runCommand("cat /system/build.prop");
        phoneBrand.setBuildProp(memInfo3);
        return phoneBrand;
        
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // This pairs with registerReceiver in onCreate. Unregistering a receiver that was never
        // registered throws IllegalArgumentException, and the receiver is always registered in
        // onCreate.
        unregisterNetworkReceiver();
        // A null token removes every pending callback and message from that shared handler, so
        // none run after the activity is gone.
        HandlerHolder.getHandler().removeCallbacksAndMessages(null);
    }
    
    /**
     * 给每一个Tab按钮添加监听 绑定事件监听器
     */
    private void bindTabListeners()
    {
        searchTab.setOnClickListener(this);
        favoriteTab.setOnClickListener(this);
        settingTab.setOnClickListener(this);
        signInTab.setOnClickListener(this);
        // Swipes and setCurrentItem calls reach onPageSelected, which re-highlights the matching
        // tab.
        viewPager.setOnPageChangeListener(MainActivity.this);
    }
    
    /**
     * 初始化Tab上的控件
     */
    private void bindViews()
    {
        searchTab = (LinearLayout) findViewById(R.id.tab_mainsearch);
        searchIcon = (ImageView) findViewById(R.id.img_search);
        searchText = (TextView) findViewById(R.id.text_search);
        
        favoriteTab = (LinearLayout) findViewById(R.id.tab_mainfavorite);
        favoriteIcon = (ImageView) findViewById(R.id.img_favorites);
        favoriteText = (TextView) findViewById(R.id.text_favorites);
        
        settingTab = (LinearLayout) findViewById(R.id.tab_setting);
        settingIcon = (ImageView) findViewById(R.id.img_settings);
        settingText = (TextView) findViewById(R.id.text_settingCenter);
        
        signInTab = (LinearLayout) findViewById(R.id.tab_singin);
        signInIcon = (ImageView) findViewById(R.id.img_qiandao);
        signInText = (TextView) findViewById(R.id.text_qiaodaoCenter);
        
        // The order must follow the pager positions 0 search, 1 favorites and 2 mine, because
        // onClick reads these by index.
        tabIconResIds.add(R.drawable.tab_search_home);
        tabIconResIds.add(R.drawable.tab_favorites_pressed);
        tabIconResIds.add(R.drawable.tab_mine);
    }
    
    /**
     * Tab按钮点击事件
     */
    @Override
    public void onClick(View v)
    {
        // All four tabs go back to their normal icon and colour first, so exactly one tab ends up
        // highlighted.
        resetTabColors();
        switch (v.getId())
        {
        
            case R.id.tab_mainsearch:
                viewPager.setCurrentItem(0);
                setSearchTabState(tabIconResIds.get(0), getResources().getColor(R.color.tabbar_text_selected_color));
                break;
            case R.id.tab_mainfavorite:
                viewPager.setCurrentItem(1);
                setFavoriteTabState(tabIconResIds.get(1), getResources().getColor(R.color.tabbar_text_selected_color));
                break;
            case R.id.tab_setting:
                viewPager.setCurrentItem(2);
                setSettingTabState(tabIconResIds.get(2), getResources().getColor(R.color.tabbar_text_selected_color));
                break;
            case R.id.tab_singin:
                handleSignIn();
                // The sign-in tab does not move the pager. After the reset, the visible page's tab
                // shows its normal state while the sign-in tab is highlighted.
                setSigninTabState(R.drawable.tab_qiandao_selected, getResources().getColor(R.color.tabbar_text_selected_color));
                break;
            default:
                break;
        }
    }
    
    private void setSigninTabState(int resId, int textColor)
    {
        signInIcon.setImageResource(resId);
        signInText.setTextColor(textColor);
    }
    
    private void setSettingTabState(int resId, int textColor)
    {
        settingIcon.setImageResource(resId);
        settingText.setTextColor(textColor);
    }
    
    private void setFavoriteTabState(int resId, int textColor)
    {
        favoriteIcon.setImageResource(resId);
        favoriteText.setTextColor(textColor);
    }
    
    /**
     * 设置搜索Tab的图标和文字颜色
     */
    private void setSearchTabState(int resId, int textColor)
    {
        searchIcon.setImageResource(resId);
        searchText.setTextColor(textColor);
    }
    
    /**
     * 重置Tab头文字和图标
     */
    private void resetTabColors()
    {
        
        setSearchTabState(R.drawable.tab_search_home1, getResources().getColor(R.color.tabbar_text_nomal_color));
        setFavoriteTabState(R.drawable.tab_favorites_nomal, getResources().getColor(R.color.tabbar_text_nomal_color));
        setSettingTabState(R.drawable.tab_mine_nomal, getResources().getColor(R.color.tabbar_text_nomal_color));
        setSigninTabState(R.drawable.tab_qiandao_nomal, getResources().getColor(R.color.tabbar_text_nomal_color));
        
    }
    
    /**
     * 处理签到
     */
    private void handleSignIn()
    {
        UserManager mUserManager = UserManager.getInstance();
        
        // A logged-out user gets a dialog whose button goes to LoginPromptListener. A logged-in
        // user with a null model gets neither a request nor a dialog.
        if (mUserManager.isLoggedIn())
        {
            UserModel userModel = mUserManager.getUser();
            
            if (userModel != null)
            {
                // The request carries username, uid converted to text, mail, and the session name
                // as the token. The outcome goes to SignInResultCallback.
                com.lidroid.xutils.http.c reqUserInfo = new com.lidroid.xutils.http.c();
                reqUserInfo.a("username", userModel.user.name);
                reqUserInfo.a("uid", userModel.user.uid + "");
                reqUserInfo.a("mail", userModel.user.mail);
                reqUserInfo.a("token", userModel.session_name);
                String url = ApiUrls.getSignInUrl();
                HttpClientManager.getInstance().sendWithParams(HttpRequest.HttpMethod.GET, url, reqUserInfo, new SignInResultCallback(this));
            }
        }
        
        else
        {
            DialogBuilder dialog = new DialogBuilder(this).create().setTitleRes(R.string.activirty_favorites_nodata_title)
                    .setMessageRes(R.string.qiandao_nologin_msg);
            dialog.setPositiveButtonRes(R.string.yes, new LoginPromptListener(this));
            dialog.show();
        }
    }
    
    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2)
    {
    }
    
    @Override
    public void onPageSelected(int position)
    {
        // This uses the same reset-then-highlight order as onClick, so swiping keeps the bar in
        // step with the page.
        resetTabColors();
        switch (position)
        {
            case 0:
                // These are the same drawables stored at the matching indices of tabIconResIds.
                setSearchTabState(R.drawable.tab_search_home, getResources().getColor(R.color.tabbar_text_selected_color));
                break;
            case 1:
                setFavoriteTabState(R.drawable.tab_favorites_pressed,
                        getResources().getColor(R.color.tabbar_text_selected_color));
                break;
            case 2:
                setSettingTabState(R.drawable.tab_mine, getResources().getColor(R.color.tabbar_text_selected_color));
                break;
            // Any other position leaves every tab in its reset state.
            default:
                break;
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int arg0)
    {
    }
    
    /**
     * 注册网络变化和浮动图重启监听
     */
    private void registerNetworkReceiver()
    {
        IntentFilter filter = new IntentFilter();
        // Both actions go to the same ConnectivityReceiver, which therefore handles connectivity
        // changes and float restarts.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("com.zensalio.drug.floatimg.restart");
        networkReceiver = new ConnectivityReceiver(this);
        this.registerReceiver(networkReceiver, filter);
    }
    
    /**
     * 注销网络状态监听对象
     */
    private void unregisterNetworkReceiver()
    {
        unregisterReceiver(networkReceiver);
    }
    
    public void showNetDialog()
    {
        // The dialog's positive button goes to NetSettingListener with this activity.
        DialogBuilder dialog = new DialogBuilder(this).create().setTitleRes(R.string.net_check_title).setMessageRes(R.string.check_net_text);
        dialog.setPositiveButtonRes(R.string.setting_text, new NetSettingListener(this));
        dialog.show();
        
    }
    
    /**
     * 获取浮动入口数据
     */
    private void fetchFloatConfig()
    {
        String url = ApiUrls.getFloatConfigUrl();
        HttpClientManager.getInstance().send(HttpRequest.HttpMethod.GET, url, new FloatConfigCallback(this));
    }
    
    /**
     * 解析浮动入口数据并展示浮动对象
     */
    private void showFloatFromJson(String resultString)
    {
        
        // An empty response, or one with no content, shows nothing.
        if (Utility.hasContent(resultString))
        {
            FloatMakMode floatMode = JsonParserUtil.parse(resultString, FloatMakMode.class);
            
            // A floatingEnable of 0 turns the float off, and any other value shows it. A failed
            // parse returns null and is skipped.
            if (floatMode != null && floatMode.user.floatingEnable != 0)
            {
                
                showFloatImage(floatMode);
            }
        }
        
    }
    
    /**
     * 展示浮动对象
     */
    private void showFloatImage(FloatMakMode floatMode)
    {
        // The layout is shown first, then its root view is fetched, so getFloatView has a view to
        // return.
        floatImageManager.showFloatView(this, R.layout.float_image_layout, R.id.rootView_floatView);
        View rootView = floatImageManager.getFloatView();
        bindFloatView(rootView, floatMode);
        
    }
    
    /**
     * 绑定浮动view对象事件并展示
     */
    private void bindFloatView(View rootView, FloatMakMode floatMode)
    {
        // 1	图片
        // 2	网页
        int floatingType = floatMode.user.floatingType;
        RelativeLayout imageHolder = (RelativeLayout) rootView.findViewById(R.id.rl_float_image);
        RelativeLayout webViewHolder = (RelativeLayout) rootView.findViewById(R.id.rl_float_webView);
        // The width is three quarters of the screen, multiplied before dividing to limit integer
        // truncation. For example, 1080 gives 3240 / 4 = 810, and 1081 gives 3243 / 4 = 810.
        int floatImageWidth = ScreenUtil.getScreenWidth(MainActivity.this) * 3 / 4;
        com.a.a finder = new com.a.a(rootView);
        // Type 1 shows the image holder and type 2 the web holder. Any other type changes neither
        // holder's visibility.
        if (floatingType == 0x01)
        {
            imageHolder.setVisibility(View.VISIBLE);
            webViewHolder.setVisibility(View.GONE);
            ImageView floatImage = ((com.a.a) finder.a(R.id.activity_main_float_image)).c()
                    .a(new FloatClickListener(floatMode.user)).d();
            ImageLoader.getInstance(MainActivity.this).display(floatImage, floatMode.user.floatingImg);
            
            LayoutParams floatLayoutParams = floatImage.getLayoutParams();
            floatLayoutParams.width = floatImageWidth;
            // The width is fixed while the height follows the content. The maximum height set
            // below caps tall images at the screen height.
            floatLayoutParams.height = LayoutParams.WRAP_CONTENT;
            floatImage.setLayoutParams(floatLayoutParams);
            floatImage.setMaxWidth(floatImageWidth);
            floatImage.setMaxHeight(ScreenUtil.getScreenHeight(MainActivity.this));
            ((com.a.a) finder.a(R.id.activity_main_float_close)).a(new FloatCloseListener(this));
            
        }
        
        else if (floatingType == 0x02)
        {
            webViewHolder.setVisibility(View.VISIBLE);
            imageHolder.setVisibility(View.GONE);
            WebView webview = ((com.a.a) finder.a(R.id.activity_main_float_webView)).c().i();
            // floatingHtmls is loaded as a URL, not as inline markup.
            webview.loadUrl(floatMode.user.floatingHtmls);
            LayoutParams floatLayoutParams = webview.getLayoutParams();
            floatLayoutParams.width = floatImageWidth;
            floatLayoutParams.height = LayoutParams.WRAP_CONTENT;
            webview.setLayoutParams(floatLayoutParams);
            ((com.a.a) finder.a(R.id.activity_main_float_webView_close)).a(new FloatWebCloseListener(this));
        }
        
    }
    
    /**
     * 处理浮动对象点击事件
     */
    class FloatClickListener implements OnClickListener
    {
        /**
         * An inner class, so it can reach the outer floatImageManager and the activity context.
         */
        private FloatMakMode.User user;
        DrugModel drugModel;
        
        public FloatClickListener(FloatMakMode.User user)
        {
            this.user = user;
        }
        
        @Override
        public void onClick(View v)
        {
            
            // The float is dismissed before anything else, so it closes whatever navto holds.
            floatImageManager.dismiss();
            String type = user.navto;
            
            HashMap<String, String> map = new HashMap<String, String>();
            // Both trackers receive the same map, keyed "floatImageType", under the event name
            // "float".
            map.put("floatImageType", user.navto);
            EventTracker.onEvent(getApplication(), "float", map);
            Analytics.trackEvent(getApplication(), null, "float", map);
            
            // This guard also keeps a null navto out of the String switch, which would throw on
            // null. An empty navto only dismisses and tracks.
            if (!TextUtils.isEmpty(type))
            {
                
                // "detail" fetches the drug by pmpid and hands the result to FloatDetailCallback.
                // "weburl" and "list" open their targets directly, and unknown values do nothing
                // more.
                switch (type)
                {
                    case "detail":
                        String drugId = user.pmpid;
                        String url = ApiUrls.getDrugDetailUrl();
                        com.lidroid.xutils.http.c params = new com.lidroid.xutils.http.c();
                        params.a("pmpid", drugId);
                        HttpClientManager.getInstance().sendWithParams(HttpRequest.HttpMethod.GET, url, params, new FloatDetailCallback(this));
                        break;
                    case "weburl":
                        String webUrl = user.weburl;
                        Utility.openWebUrl(MainActivity.this, webUrl);
                        break;
                    case "list":
                        String lists = user.list;
                        Utility.openList(MainActivity.this, lists);
                        break;
                    default:
                        break;
                }
            }
            
        }
    }
    
    /**
     * Returns null if onCreate never created the adapter.
     */
    public DrugDetailPagerAdapter getViewPagerAdapter()
    {
        return viewPagerAdapter;
    }
    
}
