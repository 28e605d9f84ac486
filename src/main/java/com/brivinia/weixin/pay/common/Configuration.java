/*
 * Holds the settings one merchant account needs for WeChat Pay calls: app and merchant IDs, a key,
 * a client certificate path and key, and a sandbox switch. The constructor starts in live mode
 * with no sandbox key. sandboxMode turns test mode on and stores the sandbox signing key in one
 * call, while setTest and setSandboxSignkey each change one of the two alone.
 */
package com.brivinia.weixin.pay.common;

public class Configuration {

    private String appId;

    private String mchId;

    private String key;

    private String apiClientCertPath;

    private String apiClientCertKey;

    /**
     * False after construction; only sandboxMode or setTest changes it.
     */
    private boolean isTest;

    /**
     * Stays null until sandboxMode or setSandboxSignkey supplies a value.
     */
    private String sandboxSignkey;

    public boolean isTest() {
        return isTest;
    }

    /**
     * Changes the flag alone, without checking whether a sandbox key is set.
     */
    public void setTest(boolean test) {
        isTest = test;
    }

    public String getSandboxSignkey() {
        return sandboxSignkey;
    }

    public void setSandboxSignkey(String sandboxSignkey) {
        this.sandboxSignkey = sandboxSignkey;
    }

    public Configuration(String appId, String mchId, String key, String apiClientCertPath, String apiClientCertKey) {
        this.appId = appId;
        this.mchId = mchId;
        this.key = key;
        this.apiClientCertPath = apiClientCertPath;
        this.apiClientCertKey = apiClientCertKey;
        this.isTest = false;
        this.sandboxSignkey = null;
    }

    // 微信支付测试模式
    public void sandboxMode(String sandboxSignkey) {
        this.sandboxSignkey = sandboxSignkey;
        this.isTest = true;
    }


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMchId() {
        return mchId;
    }

    public void setMchId(String mchId) {
        this.mchId = mchId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getApiClientCertPath() {
        return apiClientCertPath;
    }

    public void setApiClientCertPath(String apiClientCertPath) {
        this.apiClientCertPath = apiClientCertPath;
    }

    public String getApiClientCertKey() {
        return apiClientCertKey;
    }

    public void setApiClientCertKey(String apiClientCertKey) {
        this.apiClientCertKey = apiClientCertKey;
    }
}
