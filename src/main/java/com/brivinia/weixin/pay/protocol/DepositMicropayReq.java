/*
 * Deposit request paid with a payment code; Signature.fields takes these field names as element
 * names, so renaming one changes what is sent and signed.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 押金付款码支付请求参数
 *
 */
@Data
public class DepositMicropayReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String device_info;

    private String nonce_str;

    private String sign;

    private String sign_type;

    private String body;

    private String detail;

    private String attach;

    private String out_trade_no;

    /**
     * Integer, sent as its decimal text; null leaves the element out.
     */
    private Integer total_fee;

    private String fee_type;

    private String spbill_create_ip;

    private String goods_tag;

    private String auth_code;

    private String deposit;

}
