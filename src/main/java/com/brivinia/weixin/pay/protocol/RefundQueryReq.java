package com.brivinia.weixin.pay.protocol;

import lombok.Data;

/**
 * 功能说明: 退款查询请求协议
 */
@Data
public class RefundQueryReq extends BaseRequest {

    /**
     * 微信分配的公众账号ID（企业号corpid即为此appId）
     */
    private String appid;

    /**
     * 微信支付分配的商户号
     */
    private String mch_id;

    /**
     * 微信分配的子商户公众账号ID,开发者接入服务商商户模式时必填
     */
    private String sub_appid;

    /**
     * 微信支付分配的子商户号,开发者接入服务商商户模式时必填
     */
    private String sub_mch_id;

    /**
     * 随机字符串 不长于32位
     */
    private String nonce_str;

    /**
     * 通过签名算法计算得出的签名值
     */
    private String sign;

    /**
     * 微信订单号,transaction_id、out_trade_no、out_refund_no、refund_id四个参数必填一个
     */
    private String transaction_id;

    /**
     * 商户系统内部的订单号,transaction_id 、out_trade_no、out_refund_no、refund_id四个参数必填一个
     */
    private String out_trade_no;

    /**
     * 商户退款单号,transaction_id 、out_trade_no、out_refund_no、refund_id 四个参数必填一个
     */
    private String out_refund_no;

    /**
     * 微信退款单号 transaction_id 、out_trade_no、out_refund_no、refund_id四个参数必填一个
     */
    private String refund_id;

    /**
     * 偏移量
     */
    private String offset;
}
