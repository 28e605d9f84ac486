/*
 * Refund query reply whose counts and fees are held as String. It also keeps a refundData list.
 * Two helper methods fold in later pages. addRefundCount sums the page's count into refund_count.
 * addRefundData appends the page's records in order, creating the list on first use.
 */
package com.brivinia.weixin.pay.protocol;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;

import lombok.Data;

/**
 * 退款查询返回参数
 *
 */
@Data
public class RefundQueryResp extends BaseResponse {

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

    private String total_fee;

    private String settlement_total_fee;

    private String fee_type;

    private String cash_fee;

    private String refund_count;

    private String total_refund_count;

    private List<RefundData> refundData;

    /**
     * 累加下一页的退款笔数
     */
    public void addRefundCount(String count) {
        // NumberUtils.toInt yields 0 for null or non-numeric text, so "10" plus "3" gives "13",
        // and null plus "3" gives "3".
        this.refund_count = String.valueOf(NumberUtils.toInt(this.refund_count) + NumberUtils.toInt(count));
    }

    /**
     * 追加下一页的退款数据
     */
    public void addRefundData(List<RefundData> refundDatas) {
        // Created lazily so the first page works whether or not a list was already set; passing a
        // null list makes addAll throw.
        if (this.refundData == null) {
            this.refundData = new ArrayList<RefundData>();
        }
        this.refundData.addAll(refundDatas);
    }

}
