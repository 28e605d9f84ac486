/*
 * Face-pay credential reply carrying authinfo and an Integer expires_in next to the return codes
 * and echoed identifiers.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 获取人脸支付调用凭证返回参数
 *
 */
@Data
public class GetWxPayFaceAuthInfoResp extends BaseResponse {

    private String return_code;

    private String return_msg;

    private String authinfo;

    private Integer expires_in;

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String nonce_str;

    private String sign;

}
