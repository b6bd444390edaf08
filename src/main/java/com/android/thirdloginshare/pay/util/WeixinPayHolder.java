/*
 * Declares an empty package-private class with no members.
 */
package com.android.thirdloginshare.pay.util;

class WeixinPayHolder {}
