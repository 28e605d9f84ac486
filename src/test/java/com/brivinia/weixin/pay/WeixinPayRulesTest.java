package com.brivinia.weixin.pay;

import static com.brivinia.weixin.pay.StandIn.pay;
import static com.brivinia.weixin.pay.StandIn.refundReq;
import static com.brivinia.weixin.pay.StandIn.tradeNo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivinia.weixin.pay.common.Configuration;
import com.brivinia.weixin.pay.common.WeixinApiProxy;
import com.brivinia.weixin.pay.common.WeixinApiProxyException;
import com.brivinia.weixin.pay.protocol.CouponData;
import com.brivinia.weixin.pay.protocol.DownloadbillReq;
import com.brivinia.weixin.pay.protocol.DownloadbillResp;
import com.brivinia.weixin.pay.protocol.MicropayResp;
import com.brivinia.weixin.pay.protocol.OrderqueryReq;
import com.brivinia.weixin.pay.protocol.OrderqueryResp;
import com.brivinia.weixin.pay.protocol.RefundQueryReq;
import com.brivinia.weixin.pay.protocol.RefundQueryResp;
import com.brivinia.weixin.pay.protocol.RefundResp;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules the calls rest on: the server's refusals, the certificate, paging and coupons.
 */
class WeixinPayRulesTest {

    private static WeixinPayService service;

    @BeforeAll
    static void startStandIn() throws Exception {
        service = StandIn.service();
    }

    @Test
    void wrongKeyComesBackAsSignError() throws Exception {
        String no = tradeNo();
        WeixinPayService wrongKey = WeixinPayService.getInstance(StandIn.configuration("WrongKey0123456789abcdefghijklmn"));
        MicropayResp paid = pay(wrongKey, no, 100);
        assertEquals("FAIL", paid.getReturn_code());
        assertEquals("签名错误", paid.getReturn_msg());

        // The order is paid with the right key, so the refund and query below fail on the sign and
        // not on a missing order.
        pay(service, no, 100);
        RefundResp refund = wrongKey.refund(refundReq(no, 100, 10));
        assertEquals("FAIL", refund.getReturn_code());
        assertEquals("签名错误", refund.getReturn_msg());

        RefundQueryReq query = new RefundQueryReq();
        query.setOut_trade_no(no);
        RefundQueryResp queried = wrongKey.refundquery(query, 1);
        assertEquals("FAIL", queried.getReturn_code());
        assertEquals("签名错误", queried.getReturn_msg());
    }

    @Test
    void wrongCertificatePasswordFailsGetInstance() {
        // The last Configuration argument is the certificate password, which StandIn sets to the
        // mch_id; with "wrong" getInstance is expected to throw IOException at once.
        assertThrows(IOException.class, () -> WeixinPayService.getInstance(
                new Configuration(StandIn.APPID, StandIn.MCH_ID, StandIn.KEY, StandIn.CERT, "wrong")));
    }

    @Test
    void refundOverWhatIsLeftIsRefused() throws Exception {
        String no = tradeNo();
        pay(service, no, 100);
        // Refunding 80 of the 100 fen leaves 20, so a further 30 is over what is left and comes
        // back NOTENOUGH; the failure is in result_code, while return_code stays SUCCESS.
        assertEquals("SUCCESS", service.refund(refundReq(no, 100, 80)).getResult_code());
        RefundResp over = service.refund(refundReq(no, 100, 30));
        assertEquals("FAIL", over.getResult_code());
        assertEquals("NOTENOUGH", over.getErr_code());
    }

    @Test
    void refundqueryWithoutCountGivesNull() throws Exception {
        String no = tradeNo();
        pay(service, no, 100);
        service.refund(refundReq(no, 100, 10));
        RefundQueryReq req = new RefundQueryReq();
        req.setOut_trade_no(no);
        // Null in place of the count gives a null reply, even though the order has a refund to
        // report.
        assertNull(service.refundquery(req, null));
    }

    @Test
    void dayWithoutBillFailsWithEmptyList() throws Exception {
        DownloadbillReq req = new DownloadbillReq();
        req.setBill_date("20000101");
        DownloadbillResp resp = service.downloadBill(req);
        assertEquals("FAIL", resp.getReturn_code());
        assertEquals("20002", resp.getError_code());
        assertTrue(resp.getList().isEmpty());
    }

    @Test
    void couponsOfOrderqueryAndRefundAreListed() throws Exception {
        // Two coupons and two refund coupons, indexed from 0. The refund coupons carry no
        // coupon_refund_type, yet the test expects refunded.get(0) to be CASH, the value of
        // coupon_type_0.
        String reply = "<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code>"
                + "<coupon_count>2</coupon_count><coupon_refund_count>2</coupon_refund_count>"
                + "<coupon_id_0>C0</coupon_id_0><coupon_fee_0>5</coupon_fee_0><coupon_type_0>CASH</coupon_type_0>"
                + "<coupon_id_1>C1</coupon_id_1><coupon_fee_1>7</coupon_fee_1><coupon_type_1>NO_CASH</coupon_type_1>"
                + "<coupon_refund_id_0>R0</coupon_refund_id_0><coupon_refund_fee_0>3</coupon_refund_fee_0>"
                + "<coupon_refund_id_1>R1</coupon_refund_id_1><coupon_refund_fee_1>4</coupon_refund_fee_1></xml>";
        // The lambda takes the place of the HTTP post: every request gets this reply, which has no
        // sign element and is read all the same.
        WeixinApiProxy proxy = new WeixinApiProxy(StandIn.configuration(StandIn.KEY), (url, request) -> reply);

        // The request is empty; only the parsing of the reply is under test.
        OrderqueryResp query = proxy.post(WeixinPayApi.API_ORDERQUERY, new OrderqueryReq(), OrderqueryResp.class, "MD5");
        List<CouponData> coupons = query.getCouponData();
        assertEquals(2, coupons.size());
        assertEquals("C1", coupons.get(1).getCouponId());
        assertEquals("7", coupons.get(1).getCouponFee());
        assertEquals("NO_CASH", coupons.get(1).getCouponType());

        // refundPost reads the coupon_refund fields: R0 with fee 3 and R1 with fee 4.
        List<CouponData> refunded = proxy.refundPost(WeixinPayApi.API_REFUND, refundReq(tradeNo(), 100, 10), "MD5")
                .getRefundCouponDataList();
        assertEquals(2, refunded.size());
        assertEquals("R0", refunded.get(0).getCouponId());
        assertEquals("4", refunded.get(1).getCouponFee());
        assertEquals("CASH", refunded.get(0).getCouponType());

        // Replacing >2< turns both coupon_count and coupon_refund_count into "two", which cannot
        // be read as a number.
        WeixinApiProxy garbled = new WeixinApiProxy(StandIn.configuration(StandIn.KEY),
                (url, request) -> reply.replace(">2<", ">two<"));
        // Both calls must report the unreadable count as WeixinApiProxyException, not as another
        // exception or as a shorter list.
        assertThrows(WeixinApiProxyException.class,
                () -> garbled.post(WeixinPayApi.API_ORDERQUERY, new OrderqueryReq(), OrderqueryResp.class, "MD5"));
        assertThrows(WeixinApiProxyException.class,
                () -> garbled.refundPost(WeixinPayApi.API_REFUND, refundReq(tradeNo(), 100, 10), "MD5"));
    }
}
