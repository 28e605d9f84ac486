/*
 * Deposit refund reply with return and result codes, error details, order and refund identifiers,
 * and fees; Lombok @Data gives the BaseResponse accessors.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 押金退款返回参数
 *
 */
@Data
public class DepositRefundResp extends BaseResponse {

    private String return_code;

    private String return_msg;

    private String appid;

    private String sub_appid;

    private String mch_id;

    private String sub_mch_id;

    private String nonce_str;

    private String sign;

    private String result_code;

    private String err_code;

    private String err_code_des;

    private String transaction_id;

    private String out_trade_no;

    private String out_refund_no;

    private String refund_id;

    /**
     * Integer here, while RefundResp holds refund_fee as String.
     */
    private Integer refund_fee;

    private Integer total_fee;

    private Integer cash_fee;

}
