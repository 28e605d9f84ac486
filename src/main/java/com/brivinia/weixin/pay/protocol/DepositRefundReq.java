/*
 * Deposit refund request naming the order and a refund number; every non-null field, sign_type
 * included, is sent and signed under its field name.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 押金退款请求参数
 *
 */
@Data
public class DepositRefundReq extends BaseRequest {

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String nonce_str;

    private String sign;

    private String sign_type;

    private String transaction_id;

    private String out_trade_no;

    private String out_refund_no;

    private Integer total_fee;

    /**
     * Integer like total_fee, sent as decimal text, e.g. 40 as "40".
     */
    private Integer refund_fee;

    private String refund_fee_type;

    private String refund_desc;

}
