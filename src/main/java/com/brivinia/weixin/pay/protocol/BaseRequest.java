/*
 * Abstract accessors for appid, mch_id, sub_appid, sub_mch_id and sign, which request beans such
 * as MicropayReq implement through their Lombok @Data getters and setters.
 */
package com.brivinia.weixin.pay.protocol;

/**
 * 请求参数基类
 *
 */
public abstract class BaseRequest {

    public abstract String getAppid();

    public abstract void setAppid(String appid);

    public abstract String getMch_id();

    public abstract void setMch_id(String mch_id);

    public abstract String getSub_appid();

    public abstract void setSub_appid(String sub_appid);

    public abstract String getSub_mch_id();

    public abstract void setSub_mch_id(String sub_mch_id);

    public abstract String getSign();

    public abstract void setSign(String sign);

}
