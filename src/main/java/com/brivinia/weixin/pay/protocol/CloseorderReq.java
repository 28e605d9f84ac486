/*
 * Close-order request; Signature.fields uses each field's name as the element name that is sent
 * and signed, and drops null fields.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 关闭订单请求参数
 *
 */
@Data
public class CloseorderReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String out_trade_no;

    private String nonce_str;

    private String sign;

}
