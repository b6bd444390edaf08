/*
 * Carries facts about the phone, covering its build, CPU, memory and screen, in private fields
 * that only setters write. Nothing here reads them back. With no getters, only a mapper that reads
 * fields directly can turn the object into JSON, and then each field name is its key. A caller
 * fills the fields it knows, in any order, and the rest keep their defaults.
 */
package com.bean;

/**
 * The phone's build, hardware and screen facts, sent to the server as JSON at start.
 */
public class PhoneBrand {

    /**
     * Every String field starts null and stays null until set; a field-reading mapper then omits
     * it or writes null, depending on its settings.
     */
    private String brandId;
    private String brand;
    private String model;
    private String release;
    /**
     * Kept as text rather than as a number, so a caller converts any numeric level itself before
     * setting it.
     */
    private String sdk;
    private String androidId;
    private String display;
    private String device;
    private String board;
    private String cpuAbi;
    private String cpuAbi2;
    private String manufacture;
    private String bootloader;
    private String radio;
    private String radioVersion;
    private String hardware;
    private String serial;
    private String product;
    /**
     * tac and tac2 are separate fields with separate setters; setting one leaves the other as it
     * was.
     */
    private String tac;
    private String buildDate;
    private String incremental;
    private String host;
    private String clientidbase;
    private String type;
    private String tags;
    private String codeName;
    private String user;
    /**
     * Renaming any field changes its JSON key under a field-reading mapper, so the receiving end
     * must change with it.
     */
    private String lancherName;
    private String lancherpackage;
    private String modem;
    private String description;
    private String fingerPrint;
    private String ua;
    private String bogomips;
    /**
     * An int, so an unset value reads as 0, the same as a counted zero.
     */
    private int cpuCount;
    private String processor;
    private String features;
    private String implementer;
    private String architecture;
    private String variant;
    private String part;
    private String cpuRevision;
    private String cpuHardware;
    private String revision;
    private String cpuSerial;
    private String minFreq;
    private String maxFreq;
    /**
     * A single string for all memory facts; the class imposes no format or length.
     */
    private String meminfo;
    private String version;
    /**
     * The four mtk fields are independent strings; a device that fills none of them leaves all
     * four null.
     */
    private String mtkRelease;
    private String mtkPlatform;
    private String mtkChip;
    private String mtkBranch;
    private String tac2;
    /**
     * Width and height are plain ints, with no unit or orientation fixed here; unset, both are 0.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Whole property dumps may be long; each goes in as one string of any size.
     */
    private String systemProp;
    private String buildProp;

    /**
     * Each setter stores its argument unchanged and replaces any earlier value; passing null
     * resets a String field to unset.
     */
    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setCpuAbi(String cpuAbi) {
        this.cpuAbi = cpuAbi;
    }

    public void setCpuAbi2(String cpuAbi2) {
        this.cpuAbi2 = cpuAbi2;
    }

    public void setManufacture(String manufacture) {
        this.manufacture = manufacture;
    }

    public void setBootloader(String bootloader) {
        this.bootloader = bootloader;
    }

    public void setRadio(String radio) {
        this.radio = radio;
    }

    public void setRadioVersion(String radioVersion) {
        this.radioVersion = radioVersion;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    /**
     * Kept exactly as given; no masking or check happens here.
     */
    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setTac(String tac) {
        this.tac = tac;
    }

    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    public void setIncremental(String incremental) {
        this.incremental = incremental;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setClientidbase(String clientidbase) {
        this.clientidbase = clientidbase;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setLancherName(String lancherName) {
        this.lancherName = lancherName;
    }

    public void setLancherpackage(String lancherpackage) {
        this.lancherpackage = lancherpackage;
    }

    public void setModem(String modem) {
        this.modem = modem;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFingerPrint(String fingerPrint) {
        this.fingerPrint = fingerPrint;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setBogomips(String bogomips) {
        this.bogomips = bogomips;
    }

    /**
     * Any int is taken, zero and negative values alike.
     */
    public void setCpuCount(int cpuCount) {
        this.cpuCount = cpuCount;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setImplementer(String implementer) {
        this.implementer = implementer;
    }

    public void setArchitecture(String architecture) {
        this.architecture = architecture;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setPart(String part) {
        this.part = part;
    }

    public void setCpuRevision(String cpuRevision) {
        this.cpuRevision = cpuRevision;
    }

    public void setCpuHardware(String cpuHardware) {
        this.cpuHardware = cpuHardware;
    }

    public void setRevision(String revision) {
        this.revision = revision;
    }

    public void setCpuSerial(String cpuSerial) {
        this.cpuSerial = cpuSerial;
    }

    public void setMinFreq(String minFreq) {
        this.minFreq = minFreq;
    }

    public void setMaxFreq(String maxFreq) {
        this.maxFreq = maxFreq;
    }

    public void setMeminfo(String meminfo) {
        this.meminfo = meminfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMtkRelease(String mtkRelease) {
        this.mtkRelease = mtkRelease;
    }

    public void setMtkPlatform(String mtkPlatform) {
        this.mtkPlatform = mtkPlatform;
    }

    public void setMtkChip(String mtkChip) {
        this.mtkChip = mtkChip;
    }

    public void setMtkBranch(String mtkBranch) {
        this.mtkBranch = mtkBranch;
    }

    public void setTac2(String tac2) {
        this.tac2 = tac2;
    }

    /**
     * No range check is made; a swapped width and height is stored as is.
     */
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setSystemProp(String systemProp) {
        this.systemProp = systemProp;
    }

    /**
     * After all the setters run, nothing in the class checks that the set of fields is complete.
     */
    public void setBuildProp(String buildProp) {
        this.buildProp = buildProp;
    }
}
