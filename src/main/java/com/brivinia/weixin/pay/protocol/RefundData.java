package com.brivinia.weixin.pay.protocol;

import java.util.List;

import lombok.Data;

/**
 * 功能说明: 退款业务响应数据
 */
@Data
public class RefundData {

    /**
     * 商户退款单号
     */
    private String out_refund_no;

    /**
     * 微信退款单号
     */
    private String refund_id;

    /**
     * 退款渠道 原支付交易对应的退款渠道。
     * ORIGINAL-原路退款, BALANCE-退回到余额, OTHER_BALANCE-原账户异常退到其他余额账户, OTHER_BANKCARD-原银行卡异常退到其他银行卡
     */
    private String refund_channel;

    /**
     * 退款总金额 退款总金额,单位为分,可以做部分退款
     */
    private String refund_fee;

    /**
     * 去掉非充值代金券退款金额后的退款金额 退款金额=申请退款金额-非充值代金券退款金额 退款金额<=申请退款金额
     */
    private String settlement_refund_fee;

    /**
     * 代金券退款 金额<=退款金额 代金券类型为CASH ,才有对应的代金券退款金额 注意：代金券退款金额<= 申请退款金额，
     * 退款金额-代金券或立减优惠退款金额为现金
     */
    private String coupon_refund_fee;

    /**
     * 代金券退款样例数量
     */
    private String coupon_refund_count;

    /**
     * 批量数据
     */
    private List<CouponData> couponRefundData;

    /**
     * 退款状态
     * SUCCESS-退款成功
     * FAIL-退款失败
     * PROCESSING-退款处理中
     * NOTSURE-未确定，需要商户原退款单号重新发起
     * CHANGE-转入代发，退款到银行发现用户的卡作废或者冻结了，导致原路退款银行卡失败，资金回流到商户的现金帐号，需要商户人工干预，通过线下或者财付通转账的方式进行退款。
     */
    private String refund_status;

    /**
     * 退款入账账户
     */
    private String refund_account;

    /**
     * 退款添加接收账户
     * 退回银行卡：{银行名称}{卡类型}{卡尾号}
     * 退回支付用户余额：支付用户零钱
     * 退回支付用户零钱通：支付用户零钱通
     * 退回基本帐户：商户基本帐户
     * 退回工本帐户：商户工本帐户
     */
    private String refund_recv_accout;

    /**
     * 退款成功时间
     * 当退款状态为退款成功时有返回。
     */
    private String refund_success_time;


}
