package com.zensalio.api.model;

/**
 * suggestUser reads the same appRecommend reply as AppRecommendJson.
 */
public class SuggestUserBean extends AppRecommendJson {
}
