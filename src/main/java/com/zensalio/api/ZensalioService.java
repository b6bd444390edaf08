/*
 * Enum singleton that builds two Retrofit-style clients for the same ZensalioApi interface, one
 * time only: one on the main base address and one on the drug-data address. It also exposes fixed
 * base addresses through static getters. The static page strings are built by appending paths to
 * getBaseUrl() once, when the enum class initialises. Callers reach the clients through
 * INSTANCE.getZensalioApi() or INSTANCE.getDrugDataApi().
 */
package com.zensalio.api;

import com.android.http.retrofit2.Retrofit2Client;

public enum ZensalioService {

    INSTANCE;

    private static final String http_head = "http://";
    private static final String https_head = "https://";
    private static final String https_site = "https://";

    /**
     * Built one time at class initialisation, so these strings keep whatever getBaseUrl() returned
     * at that moment.
     */
    public static String SERVICE_INVOICE = getBaseUrl()+"plug-in/drug/drugPolicyHtml/invoice_1.html";//发票使用条例
    public static String SERVICE_INVOICE_CN =  getBaseUrl()+"plug-in/drug/drugPolicyHtml/invoiceCn_1.html";//发票使用条例
    public static String SERVICE_ABOUT =  getBaseUrl()+ "plug-in/drug/drugPolicyHtml/drugAbout_1.html"; //关于我们
    public static String SERVICE_ABOUT_CN =  getBaseUrl()+"plug-in/drug/drugPolicyHtml/drugAboutCn_1.html"; //关于我们

    public static String SERVICE_PRIVACY =  getBaseUrl()+ "plug-in/drug/drugPolicyHtml/drugPolicy_35.html";//免责声明、隐私政策
    public static String SERVICE_PRIVACY_CN =  getBaseUrl()+ "plug-in/drug/drugPolicyHtml/drugPolicyCn_35.html";//免责声明、隐私政策
    public static String SERVICE_BEANEXCHANGE_TIPS =  getBaseUrl()+ "plug-in/drug/drugPolicyHtml/termsService_1.html";//服务条款
    public static String SERVICE_BEANEXCHANGE_TIPS_CN =  getBaseUrl()+ "plug-in/drug/drugPolicyHtml/termsServiceCn_1.html";//服务条款

    //协议
    public static String AGREEMENT_SERVICE_URL = ZensalioService.getSnsUrl() + "weibo/toagreement";

    private ZensalioApi zensalioApi;

    private ZensalioApi drugDataApi;

    /**
     * Runs while INSTANCE is created, before any static String field in the class is assigned, so
     * it must call the getter methods and never read those fields, which would still be null here.
     */
    private ZensalioService() {
        zensalioApi = Retrofit2Client.INSTANCE.newBuilder().baseUrl(getBaseUrl()).build().create(ZensalioApi.class);
        // A separate create() call on a client with its own base address, so requests made through
        // getDrugDataApi go only to the drug-data address.
        drugDataApi = Retrofit2Client.INSTANCE.newBuilder().baseUrl(getDrugDataBaseUrl()).build().create(ZensalioApi.class);

    }

    public ZensalioApi getZensalioApi() {
        return zensalioApi;
    }

    public ZensalioApi getDrugDataApi() {
        return drugDataApi;
    }

    public static String getDrugDataBaseUrl() {
        return "https://dataapp.drugdb.example/zensalio-server/";
    }

    public static String getBaseUrl() {
        return "https://db1.drugdb.example/zensalio-server/";
    }

    public static String getSnsUrl() {
        return "https://ugc.drugdb.example/snsPros/";
    }

    public static String getWebBaseUrl() {
        return "https://news.drugdb.example/web/";
    }

    public static String getWebUrl(){
        return "https://news.drugdb.example/web/appActive/ActiveIndex?id=";
    }
}
