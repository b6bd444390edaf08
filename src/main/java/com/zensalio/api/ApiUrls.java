package com.zensalio.api;

import com.zensalio.drug.framework.Setting;
import com.zensalio.drug.framework.ZensalioService;

/**
 * The addresses of the server actions the older account, feedback and search screens call, on
 * the same host as Setting's.
 */
public class ApiUrls {

    public static String getLoginUrl() {
        return Setting.getLoginServiceUrl();
    }

    public static String getRegisterUrl() {
        return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_REGISTER;
    }

    public static String getForgotPasswordUrl() {
        return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_REQUEST_PWD;
    }

    public static String getChangeNameUrl() {
        return Setting.changeUserNameServiceUrl();
    }

    public static String getChangePasswordUrl() {
        return Setting.changeUserPasswordServiceUrl();
    }

    public static String getFeedbackUrl() {
        return Setting.getFeedbackServiceUrl();
    }

    public static String getBuySampleFeedbackUrl() {
        return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SERVICE_FEEDBACK_GOUMAI;
    }

    /**
     * The hot search words.
     */
    public static String getHotSearchUrl() {
        return ZensalioService.SERVICE_ROOT_URL + ZensalioService.SEARVICE_POST_RECI;
    }

    /**
     * The words that complete searchText.
     */
    public static String getAutoCompleteUrl(String searchText) {
        return Setting.getKeyWord(searchText);
    }

    /**
     * The drug an advertisement's pmpid names.
     */
    public static String getAdDetailUrl() {
        return Setting.getPushModeUrl();
    }

    /**
     * The start page's settings (whether an ad follows the start, and which).
     */
    public static String getAppConfigUrl() {
        return Setting.getSearchStartPageUrl();
    }

    /**
     * Where the device's details are reported.
     */
    public static String getDeviceInfoUrl() {
        return Setting.getDeviceInfoServiceUrl();
    }
}
