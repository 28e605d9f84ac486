/*
 * Face-pay credential request with store, device and raw data fields; each non-null field is sent
 * and signed under its own name.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 获取人脸支付调用凭证请求参数
 *
 */
@Data
public class GetWxPayFaceAuthInfoReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String store_id;

    private String store_name;

    private String device_id;

    private String attach;

    private String rawdata;

    private String now;

    private String version;

    /**
     * A field like any other, so when non-empty it is part of the signed text.
     */
    private String sign_type;

    private String nonce_str;

    private String sign;

}
