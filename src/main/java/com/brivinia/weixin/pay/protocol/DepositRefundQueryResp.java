/*
 * Deposit refund-query reply with return and result codes, error details, order totals and refund
 * counts; Lombok @Data gives the BaseResponse accessors.
 */
package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 押金退款查询返回参数
 *
 */
@Data
public class DepositRefundQueryResp extends BaseResponse {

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

    private Integer total_fee;

    private Integer cash_fee;

    private Integer refund_count;

    private Integer total_refund_count;

    /**
     * Only the refund fields suffixed _0 are declared, so this bean holds values for that single
     * entry.
     */
    private String out_refund_no_0;

    private String refund_id_0;

    private Integer refund_fee_0;

    private String refund_status_0;

}
