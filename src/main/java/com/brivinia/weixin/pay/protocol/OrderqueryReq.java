/*
 * Order query request; transaction_id or out_trade_no names the order, and null fields are left
 * out by Signature.fields.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 查询订单请求参数
 *
 */
@Data
public class OrderqueryReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String transaction_id;

    private String out_trade_no;

    private String nonce_str;

    private String sign;

}
