/*
 * Gathers device and system details from PhoneInfoUtil, ScreenUtil and Build. buildPhoneBrand
 * fills one PhoneBrand bean with many fields, including parsed CPU info, the shell output of
 * getprop and build.prop, and a user agent from getUserAgent. getDeviceParams returns a smaller
 * string map that holds only non-empty values. getUserAgent formats a user agent from a framework
 * template or from a fixed fallback.
 */
package com.zensalio.drug.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.bean.PhoneBrand;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfoUtil {
    /**
     * Returns the bean typed as Object. The clientIdBase argument goes into brandId, while the
     * clientidbase field is filled separately from PhoneInfoUtil.getClientIdBase.
     */
    public static Object buildPhoneBrand(Context context, String clientIdBase) {
        PhoneBrand phoneBrand = new PhoneBrand();
        phoneBrand.setBrandId(clientIdBase);
        phoneBrand.setBrand(com.android.common.util.PhoneInfoUtil.getBrand());//品牌
        phoneBrand.setModel(com.android.common.util.PhoneInfoUtil.getModel());//手机型号
        phoneBrand.setRelease(com.android.common.util.PhoneInfoUtil.getRelease());
        phoneBrand.setSdk(com.android.common.util.PhoneInfoUtil.getSdk());//SDK版本
        phoneBrand.setAndroidId(com.android.common.util.PhoneInfoUtil.getAndroidId());
        //获取内部版本
        phoneBrand.setDisplay(com.android.common.util.PhoneInfoUtil.getDisplay());
        //获取设备名称
        phoneBrand.setDevice(com.android.common.util.PhoneInfoUtil.getDevice());
        phoneBrand.setBoard(com.android.common.util.PhoneInfoUtil.getBoard());
        phoneBrand.setCpuAbi(com.android.common.util.PhoneInfoUtil.getCpuAbi());
        phoneBrand.setCpuAbi2(com.android.common.util.PhoneInfoUtil.getCpuAbi2());
        phoneBrand.setManufacture(com.android.common.util.PhoneInfoUtil.getManufacturer());
        phoneBrand.setBootloader(com.android.common.util.PhoneInfoUtil.getBootloader());
        phoneBrand.setRadio(com.android.common.util.PhoneInfoUtil.getRadio());
        phoneBrand.setRadioVersion(com.android.common.util.PhoneInfoUtil.getRadioVersion());
        phoneBrand.setHardware(com.android.common.util.PhoneInfoUtil.getHardware());
        phoneBrand.setSerial(com.android.common.util.PhoneInfoUtil.getSerial());
        phoneBrand.setProduct(com.android.common.util.PhoneInfoUtil.getProduct());
        //获取IMEI
        String tac = com.android.common.util.PhoneInfoUtil.getImei(context);
        // One IMEI read serves both tac here and tac2 further down.
        phoneBrand.setTac(tac);
        // Numeric results are turned into strings by appending "".
        phoneBrand.setBuildDate(com.android.common.util.PhoneInfoUtil.getBuildTime() + "");
        phoneBrand.setIncremental(com.android.common.util.PhoneInfoUtil.getIncremental());
        phoneBrand.setHost(com.android.common.util.PhoneInfoUtil.getHost());
        phoneBrand.setClientidbase(com.android.common.util.PhoneInfoUtil.getClientIdBase(context));
        phoneBrand.setType(com.android.common.util.PhoneInfoUtil.getType());
        phoneBrand.setTags(com.android.common.util.PhoneInfoUtil.getTags());
        phoneBrand.setCodeName(com.android.common.util.PhoneInfoUtil.getCodeName());
        phoneBrand.setUser(com.android.common.util.PhoneInfoUtil.getUser());
        phoneBrand.setLancherName(com.android.common.util.PhoneInfoUtil.getLauncherName(context));
        phoneBrand.setLancherpackage(com.android.common.util.PhoneInfoUtil.getLauncherPackage(context));
        phoneBrand.setModem(com.android.common.util.PhoneInfoUtil.getModem(context));
        phoneBrand.setDescription(com.android.common.util.PhoneInfoUtil.getDescription(context));
        phoneBrand.setFingerPrint(com.android.common.util.PhoneInfoUtil.getFingerprint());
        phoneBrand.setUa(getUserAgent(context));
        // HashMap.get matches keys exactly, so each lookup below spells out the key's tab padding.
        // A key not present in the map yields null for that field, and "CPU architecture" is
        // looked up without a tab.
        HashMap<String, String> cpuInfoHashMap = com.android.common.util.PhoneInfoUtil.getCpuInfo();
        phoneBrand.setBogomips(cpuInfoHashMap.get("BogoMIPS\t"));
        //获取CPU核数
        phoneBrand.setCpuCount(com.android.common.util.PhoneInfoUtil.getCpuCount());
        phoneBrand.setProcessor(cpuInfoHashMap.get("Processor\t"));
        phoneBrand.setFeatures(cpuInfoHashMap.get("Features\t"));
        phoneBrand.setImplementer(cpuInfoHashMap.get("CPU implementer\t"));
        phoneBrand.setArchitecture(cpuInfoHashMap.get("CPU architecture"));
        phoneBrand.setVariant(cpuInfoHashMap.get("CPU variant\t"));
        phoneBrand.setPart(cpuInfoHashMap.get("CPU part\t"));
        phoneBrand.setCpuRevision(cpuInfoHashMap.get("CPU revision\t"));
        phoneBrand.setCpuHardware(cpuInfoHashMap.get("Hardware\t"));
        phoneBrand.setRevision(cpuInfoHashMap.get("Revision\t"));
        phoneBrand.setCpuSerial(cpuInfoHashMap.get("Serial\t\t"));
        phoneBrand.setMinFreq(com.android.common.util.PhoneInfoUtil.getMinCpuFreq() + "");
        phoneBrand.setMaxFreq(com.android.common.util.PhoneInfoUtil.getMaxCpuFreq() + "");
        phoneBrand.setMeminfo(com.android.common.util.PhoneInfoUtil.getMemInfo() + "");
        phoneBrand.setVersion(com.android.common.util.PhoneInfoUtil.getVersion());
        phoneBrand.setMtkRelease(com.android.common.util.PhoneInfoUtil.getMtkRelease(context));
        phoneBrand.setMtkPlatform(com.android.common.util.PhoneInfoUtil.getMtkPlatform(context));
        phoneBrand.setMtkChip(com.android.common.util.PhoneInfoUtil.getMtkChip(context));
        phoneBrand.setMtkBranch(com.android.common.util.PhoneInfoUtil.getMtkBranch(context));
        phoneBrand.setTac2(tac);
        phoneBrand.setScreenWidth(com.android.common.util.ScreenUtil.getScreenWidth(context));
        phoneBrand.setScreenHeight(com.android.common.util.ScreenUtil.getScreenHeight(context));

        // Stores the raw text output of these two commands as whole strings.
        phoneBrand.setSystemProp(com.android.common.util.PhoneInfoUtil.runCommand("getprop"));
        phoneBrand.setBuildProp(com.android.common.util.PhoneInfoUtil.runCommand("cat /system/build.prop"));

        return phoneBrand;
    }

    /**
     * Keys whose value is null or empty are left out rather than mapped to "", so callers must
     * treat a missing key as unknown.
     */
    public static Map<String, String> getDeviceParams(Context context) {
        Map<String, String> map = new HashMap<>();

        String uuid = com.android.common.util.PhoneInfoUtil.getUuid(context);
        if (!TextUtils.isEmpty(uuid))
            map.put("uuid", uuid);

        String imsi = com.android.common.util.PhoneInfoUtil.getImsi(context);
        if (!TextUtils.isEmpty(imsi))
            map.put("imsi", imsi);

        String phoneNo = com.android.common.util.PhoneInfoUtil.getPhoneNumber(context);
        if (!TextUtils.isEmpty(phoneNo))
            map.put("phone_no", phoneNo);

        String imei = com.android.common.util.PhoneInfoUtil.getImei(context);
        if (!TextUtils.isEmpty(imei))
            map.put("imei", imei);

        String phoneModel = com.android.common.util.PhoneInfoUtil.getModel();
        if (!TextUtils.isEmpty(phoneModel))
            map.put("phone_model", phoneModel);

        // The one entry added without an emptiness check, so phone_system is present in every
        // returned map.
        map.put("phone_system", "Android");

        String phoneBrand = com.android.common.util.PhoneInfoUtil.getBrand();
        if (!TextUtils.isEmpty(phoneBrand))
            map.put("phone_brand", phoneBrand);

        String phoneMac = com.android.common.util.PhoneInfoUtil.getMacAddress(context);
        if (!TextUtils.isEmpty(phoneMac))
            map.put("phone_mac", phoneMac);

        String phoneInternal = com.android.common.util.PhoneInfoUtil.getRelease();
        if (!TextUtils.isEmpty(phoneInternal))
            map.put("phone_internal", phoneInternal);

        return map;
    }

    /**
     * Never returns null; when the framework string cannot be read, a fixed template is used
     * instead. Either template is filled by String.format with two values: the platform detail
     * built below and "Mobile ".
     */
    public static String getUserAgent(Context context) {
        String userAgent = null;

        if (context != null) {
            // Reads the id of the framework's internal web_user_agent string by reflection. Any
            // failure, such as a missing class, field or resource, is swallowed and leaves
            // userAgent null, and a null context skips this step entirely.
            try {
                //获取系统内置的userAgent
                Class c = Class.forName("com.android.internal.R$string");
                Field f = c.getDeclaredField("web_user_agent");
                // The field is static, so get(null) is enough; it holds a resource id that
                // context.getString resolves.
                int value = (int) f.get(null);
                userAgent = context.getString(value);
            } catch (Throwable e) {
            }
        }
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = "Mozilla/5.0 (Linux; U; Android %s) AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 %sSafari/533.1";
        }
        Locale locale = Locale.getDefault();
        StringBuffer buffer = new StringBuffer();
        String version = Build.VERSION.RELEASE;
        // An empty release string is replaced by "1.0".
        if (version.length() > 0) {
            buffer.append(version);
        } else {
            buffer.append("1.0");
        }
        buffer.append("; ");
        // Language and country are lower-cased and joined by a hyphen, so "en" and "US" give
        // "en-us".
        String language = locale.getLanguage();
        if (language != null) {
            buffer.append(language.toLowerCase());
            String country = locale.getCountry();
            if (country != null) {
                buffer.append("-");
                buffer.append(country.toLowerCase());
            }
        } else {
            buffer.append("en");
        }
        // The model is added only on release builds, where CODENAME is "REL".
        if ("REL".equals(Build.VERSION.CODENAME)) {
            String model = Build.MODEL;
            if (model.length() > 0) {
                buffer.append("; ");
                buffer.append(model);
            }
        }
        String id = Build.ID;
        if (id.length() > 0) {
            buffer.append(" Build/");
            buffer.append(id);
        }
        // Example: release "8.0", locale en_US, model "Pixel" and Build.ID "OPR1" fill the first
        // %s with "8.0; en-us; Pixel Build/OPR1". The second %s gets "Mobile ", so the fallback
        // template ends in "Version/4.0 Mobile Safari/533.1".
        userAgent = String.format(userAgent, new Object[]{buffer, "Mobile "});
        return userAgent;
    }
}
