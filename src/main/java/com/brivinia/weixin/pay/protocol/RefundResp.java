/*
 * Refund reply with return and result codes, error details, and order and refund identifiers. Its
 * fees are all typed String. Refunded vouchers are held as a refundCouponDataList of CouponData.
 * Lombok @Data supplies the accessors BaseResponse declares.
 */
package com.brivinia.weixin.pay.protocol;

import java.util.List;

import lombok.Data;

/**
 * 申请退款返回参数
 *
 */
@Data
public class RefundResp extends BaseResponse {

    private String return_code;

    private String return_msg;

    private String result_code;

    private String err_code;

    private String err_code_des;

    private String appid;

    private String mch_id;

    private String sub_appid;

    private String sub_mch_id;

    private String nonce_str;

    private String sign;

    private String transaction_id;

    private String out_trade_no;

    private String out_refund_no;

    private String refund_id;

    /**
     * String here, so any arithmetic on it needs parsing first, unlike DepositRefundResp's Integer
     * refund_fee.
     */
    private String refund_fee;

    private String settlement_refund_fee;

    private String total_fee;

    private String settlement_total_fee;

    private String fee_type;

    private String cash_fee;

    private String cash_refund_fee;

    private String coupon_refund_fee;

    private String coupon_refund_count;

    private List<CouponData> refundCouponDataList;

}
