/*
 * Declares the reply fields for adding a profit-sharing receiver: result and error codes, merchant
 * and sub-merchant ids, app ids, the receiver, the nonce and the signature, and implements the
 * return_code and return_msg accessors that BaseResponse declares.
 */
package com.brivinia.weixin.pay.protocol;

/**
 * 添加分账接收方
 */
public class ProfitSharingAddReceiverResp extends BaseResponse {
    private String result_code;
    private String err_code;
    private String err_code_des;
    /**
     * 微信支付分配的商户号
     */
    private String mch_id;
    /**
     * 微信支付分配的子商户号
     */
    private String sub_mch_id;
    /**
     * 微信分配的公众账号id
     */
    private String appid;
    /**
     * 微信分配的子商户公众账号id
     */
    private String sub_appid;
    private String receiver;
    private String nonce_str;
    private String sign;

    @Override
    public String getReturn_code() {
        return null;
    }

    @Override
    public void setReturn_code(String return_code) {

    }

    @Override
    public String getReturn_msg() {
        return null;
    }

    @Override
    public void setReturn_msg(String return_msg) {

    }
}
