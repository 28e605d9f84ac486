package com.brivinia.weixin.pay;

import static com.brivinia.weixin.pay.StandIn.pay;
import static com.brivinia.weixin.pay.StandIn.refundReq;
import static com.brivinia.weixin.pay.StandIn.tradeNo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.brivinia.weixin.pay.common.Configuration;
import com.brivinia.weixin.pay.protocol.CloseorderReq;
import com.brivinia.weixin.pay.protocol.DepositConsumeReq;
import com.brivinia.weixin.pay.protocol.DepositConsumeResp;
import com.brivinia.weixin.pay.protocol.DepositFacepayReq;
import com.brivinia.weixin.pay.protocol.DepositFacepayResp;
import com.brivinia.weixin.pay.protocol.DepositMicropayReq;
import com.brivinia.weixin.pay.protocol.DepositMicropayResp;
import com.brivinia.weixin.pay.protocol.DepositOrderqueryReq;
import com.brivinia.weixin.pay.protocol.DepositOrderqueryResp;
import com.brivinia.weixin.pay.protocol.DepositRefundQueryReq;
import com.brivinia.weixin.pay.protocol.DepositRefundQueryResp;
import com.brivinia.weixin.pay.protocol.DepositRefundReq;
import com.brivinia.weixin.pay.protocol.DepositRefundResp;
import com.brivinia.weixin.pay.protocol.DepositReverseReq;
import com.brivinia.weixin.pay.protocol.Downloadbill;
import com.brivinia.weixin.pay.protocol.DownloadbillReq;
import com.brivinia.weixin.pay.protocol.DownloadbillResp;
import com.brivinia.weixin.pay.protocol.FacePayQueryReq;
import com.brivinia.weixin.pay.protocol.FacePayReq;
import com.brivinia.weixin.pay.protocol.FacePayResp;
import com.brivinia.weixin.pay.protocol.FacePayReverseReq;
import com.brivinia.weixin.pay.protocol.GetWxPayFaceAuthInfoReq;
import com.brivinia.weixin.pay.protocol.GetWxPayFaceAuthInfoResp;
import com.brivinia.weixin.pay.protocol.GetsignkeyReq;
import com.brivinia.weixin.pay.protocol.MicropayResp;
import com.brivinia.weixin.pay.protocol.OrderqueryReq;
import com.brivinia.weixin.pay.protocol.OrderqueryResp;
import com.brivinia.weixin.pay.protocol.RefundData;
import com.brivinia.weixin.pay.protocol.RefundQueryReq;
import com.brivinia.weixin.pay.protocol.RefundQueryResp;
import com.brivinia.weixin.pay.protocol.RefundReq;
import com.brivinia.weixin.pay.protocol.RefundResp;
import com.brivinia.weixin.pay.protocol.ReportReq;
import com.brivinia.weixin.pay.protocol.ReverseReq;
import com.brivinia.weixin.pay.protocol.ShorturlReq;
import com.brivinia.weixin.pay.protocol.ShorturlResp;
import com.brivinia.weixin.pay.protocol.UnifiedorderReq;
import com.brivinia.weixin.pay.protocol.UnifiedorderResp;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * One test a call of WeixinPayApi, through WeixinPayService.getInstance against the stand-in.
 */
class WeixinPayServiceTest {

    /**
     * Built once in startStandIn with the live key and the certificate file; tests that need
     * another setup build their own service and leave this one alone.
     */
    private static WeixinPayService service;

    @BeforeAll
    static void startStandIn() throws Exception {
        service = StandIn.service();
    }

    /**
     * Reads an order back by out_trade_no alone, so the tests can see the trade_state that another
     * call left, such as REVOKED or CLOSED.
     */
    private static OrderqueryResp orderquery(String outTradeNo) throws Exception {
        OrderqueryReq req = new OrderqueryReq();
        req.setOut_trade_no(outTradeNo);
        return service.orderquery(req);
    }

    private static String depositPaid(String outTradeNo, int totalFee) throws Exception {
        DepositMicropayReq req = new DepositMicropayReq();
        req.setSign_type("HMAC-SHA256");
        req.setBody("deposit");
        req.setOut_trade_no(outTradeNo);
        req.setTotal_fee(totalFee);
        req.setSpbill_create_ip("127.0.0.1");
        req.setAuth_code("134567890123456789");
        req.setDeposit("Y");
        DepositMicropayResp resp = service.depositMicropay(req);
        assertEquals("SUCCESS", resp.getResult_code(), resp.getErr_code_des());
        return resp.getTransaction_id();
    }

    @Test
    void micropay() throws Exception {
        String no = tradeNo();
        // 101 fen; the reply echoes out_trade_no and total_fee, and a transaction_id comes only
        // with a paid order.
        MicropayResp resp = pay(service, no, 101);
        assertEquals("SUCCESS", resp.getReturn_code());
        assertEquals("SUCCESS", resp.getResult_code());
        assertEquals(no, resp.getOut_trade_no());
        assertEquals(101, resp.getTotal_fee());
        assertFalse(resp.getTransaction_id().isEmpty());
    }

    @Test
    void orderquery() throws Exception {
        String no = tradeNo();
        String transactionId = pay(service, no, 202).getTransaction_id();
        OrderqueryResp resp = orderquery(no);
        // micropay pays at once, so the order is already SUCCESS and keeps the transaction_id the
        // payment returned.
        assertEquals("SUCCESS", resp.getTrade_state());
        assertEquals(202, resp.getTotal_fee());
        assertEquals(transactionId, resp.getTransaction_id());
    }

    @Test
    void reverse() throws Exception {
        String no = tradeNo();
        pay(service, no, 100);
        ReverseReq req = new ReverseReq();
        req.setOut_trade_no(no);
        // The reversal is checked twice: by the call's result_code and by the REVOKED state a
        // later orderquery finds.
        assertEquals("SUCCESS", service.reverse(req).getResult_code());
        assertEquals("REVOKED", orderquery(no).getTrade_state());
    }

    @Test
    void refund() throws Exception {
        String no = tradeNo();
        pay(service, no, 100);
        RefundReq req = refundReq(no, 100, 30);
        RefundResp resp = service.refund(req);
        assertEquals("SUCCESS", resp.getResult_code());
        assertEquals(req.getOut_refund_no(), resp.getOut_refund_no());
        // refund_fee comes back as a String on RefundResp, unlike the int total_fee of
        // MicropayResp, hence "30".
        assertEquals("30", resp.getRefund_fee());
        assertFalse(resp.getRefund_id().isEmpty());
        // With no coupon fields in the reply the coupon list is empty, not null.
        assertTrue(resp.getRefundCouponDataList().isEmpty());
    }

    @Test
    void refundqueryReadsTwoPages() throws Exception {
        String no = tradeNo();
        pay(service, no, 1200);
        List<String> refundNos = new ArrayList<String>();
        // Twelve refunds of 10 to 21 fen, 186 fen in all, stay within the 1200 paid, so none is
        // refused with NOTENOUGH.
        for (int i = 0; i < 12; i++) {
            RefundReq req = refundReq(no, 1200, 10 + i);
            assertEquals("SUCCESS", service.refund(req).getResult_code());
            refundNos.add(req.getOut_refund_no());
        }
        RefundQueryReq req = new RefundQueryReq();
        req.setOut_trade_no(no);
        RefundQueryResp resp = service.refundquery(req, 12);
        assertEquals("12", resp.getRefund_count());
        assertEquals("12", resp.getTotal_refund_count());
        assertEquals(12, resp.getRefundData().size());
        for (int i = 0; i < 12; i++) {
            RefundData refund = resp.getRefundData().get(i);
            // Rows keep the order the refunds were made in, each with its own fee of 10 + i.
            assertEquals(refundNos.get(i), refund.getOut_refund_no());
            assertEquals(String.valueOf(10 + i), refund.getRefund_fee());
        }
    }

    /**
     * The date is yyyyMMdd; ALL asks for every kind of row.
     */
    private static DownloadbillReq billReq(String billDate) {
        DownloadbillReq req = new DownloadbillReq();
        req.setBill_date(billDate);
        req.setBill_type("ALL");
        return req;
    }

    @Test
    @SuppressWarnings("deprecation")
    void downloadbillReturnsTheList() throws Exception {
        String no = tradeNo();
        MicropayResp paid = pay(service, no, 1234);
        // time_end is yyyyMMddHHmmss, so its first eight characters name the day whose bill holds
        // this payment.
        List<Downloadbill> rows = service.downloadbill(billReq(paid.getTime_end().substring(0, 8)));
        // The day's bill also lists orders of other tests, so the row is picked out by
        // out_trade_no.
        Downloadbill row = rows.stream().filter(r -> r.getOut_trade_no().equals(no)).findFirst().get();
        assertEquals(paid.getTransaction_id(), row.getTransaction_id());
        // 1234 fen is written 12.34 in the bill.
        assertEquals("12.34", row.getOrder_fee());
        assertEquals(StandIn.APPID, row.getAppid());
    }

    @Test
    void downloadBillRowsAndGzip() throws Exception {
        String first = tradeNo();
        String second = tradeNo();
        // Both orders go into the bill of the day taken from the first payment's time_end.
        String billDate = pay(service, first, 100).getTime_end().substring(0, 8);
        pay(service, second, 200);
        DownloadbillResp resp = service.downloadBill(billReq(billDate));
        List<String> orders = new ArrayList<String>();
        resp.getList().forEach(row -> orders.add(row.getOut_trade_no()));
        // No out_trade_no may appear in two rows.
        assertEquals(orders.size(), orders.stream().distinct().count());
        assertTrue(orders.contains(first) && orders.contains(second));

        DownloadbillReq gzip = billReq(billDate);
        gzip.setTar_type("GZIP");
        DownloadbillResp zipped = service.downloadBill(gzip);
        // The gzip bytes come back inside a String; ISO-8859-1 turns each char from 0 to 255 into
        // the one byte of that value, so the stream is read back byte for byte.
        byte[] gz = zipped.getData().getBytes(StandardCharsets.ISO_8859_1);
        String bill = new String(new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes(), StandardCharsets.UTF_8);
        // The lines are the header, one row per order, the summary header and the summary row, so
        // there are orders + 3; split drops the empty string after the last \r\n.
        assertEquals(orders.size() + 3, bill.split("\r\n").length);
        // Each column starts with a backquote and ends before a comma, so an order shows as `no,
        // inside its row.
        orders.forEach(no -> assertTrue(bill.contains("`" + no + ",")));
        // A zipped bill is not parsed into rows: the list stays empty and the text is only in
        // getData.
        assertTrue(zipped.getList().isEmpty());
    }

    @Test
    void report() throws Exception {
        ReportReq req = new ReportReq();
        // The report names the API it reports on by URL; 120 is the execute_time being reported.
        req.setInterface_url(WeixinPayApi.API_MICROPAY);
        req.setExecute_time(120);
        req.setReturn_code("SUCCESS");
        req.setResult_code("SUCCESS");
        req.setUser_ip("127.0.0.1");
        assertEquals("SUCCESS", service.report(req).getResult_code());
    }

    @Test
    void shorturl() throws Exception {
        ShorturlReq req = new ShorturlReq();
        // A fresh tradeNo makes the long URL new on each run.
        req.setLong_url("weixin://wxpay/bizpayurl?pr=" + tradeNo());
        ShorturlResp first = service.shorturl(req);
        assertTrue(first.getShort_url().startsWith("weixin://wxpay/s/"));
        assertEquals(first.getShort_url(), service.shorturl(req).getShort_url());
    }

    private static UnifiedorderResp unifiedorder(String no) throws Exception {
        UnifiedorderReq req = new UnifiedorderReq();
        req.setBody("test");
        req.setOut_trade_no(no);
        req.setTotal_fee(300);
        req.setSpbill_create_ip("127.0.0.1");
        req.setNotify_url("https://merchant.example/notify");
        req.setTrade_type("NATIVE");
        return service.unifiedorder(req);
    }

    @Test
    void unifiedorder() throws Exception {
        String no = tradeNo();
        UnifiedorderResp resp = unifiedorder(no);
        assertEquals("SUCCESS", resp.getResult_code());
        assertFalse(resp.getPrepay_id().isEmpty());
        assertTrue(resp.getCode_url().startsWith("weixin://"));
        assertEquals("NOTPAY", orderquery(no).getTrade_state());
    }

    @Test
    void closeorder() throws Exception {
        String no = tradeNo();
        // Only a NOTPAY order can be closed, and a paid one gives ORDERPAID, so the order comes
        // from unifiedorder and not from pay.
        unifiedorder(no);
        CloseorderReq req = new CloseorderReq();
        req.setOut_trade_no(no);
        assertEquals("SUCCESS", service.closeorder(req).getResult_code());
        assertEquals("CLOSED", orderquery(no).getTrade_state());
    }

    @Test
    void getsignkeyThenSandboxMode() throws Exception {
        String sandboxKey = service.getsignkey(new GetsignkeyReq()).getSandbox_signkey();
        assertFalse(sandboxKey.isEmpty());
        Configuration configuration = StandIn.configuration(StandIn.KEY);
        // sandboxMode is set on a new Configuration, so the shared service keeps the live key.
        configuration.sandboxMode(sandboxKey);
        WeixinPayService sandbox = WeixinPayService.getInstance(configuration);
        assertEquals("SUCCESS", pay(sandbox, tradeNo(), 101).getResult_code());
    }

    @Test
    void getWxPayFaceAuthInfo() throws Exception {
        GetWxPayFaceAuthInfoReq req = new GetWxPayFaceAuthInfoReq();
        req.setStore_id("S1");
        req.setStore_name("store");
        req.setDevice_id("D1");
        req.setRawdata("rawdata");
        // now is given in seconds, not milliseconds.
        req.setNow(String.valueOf(System.currentTimeMillis() / 1000));
        req.setVersion("1");
        req.setSign_type("MD5");
        GetWxPayFaceAuthInfoResp resp = service.getWxPayFaceAuthInfo(req);
        assertEquals("SUCCESS", resp.getReturn_code());
        assertFalse(resp.getAuthinfo().isEmpty());
    }

    private static FacePayResp facePay(String no) throws Exception {
        FacePayReq req = new FacePayReq();
        req.setBody("face");
        req.setOut_trade_no(no);
        req.setTotal_fee(500);
        req.setSpbill_create_ip("127.0.0.1");
        req.setOpenid("oUser");
        req.setFace_code("face-code");
        return service.facePay(req);
    }

    @Test
    void facePay() throws Exception {
        FacePayResp resp = facePay(tradeNo());
        assertEquals("SUCCESS", resp.getResult_code());
        assertEquals("FACEPAY", resp.getTrade_type());
        assertEquals(500, resp.getTotal_fee());
        assertEquals("oUser", resp.getOpenid());
    }

    @Test
    void facePayQuery() throws Exception {
        String transactionId = facePay(tradeNo()).getTransaction_id();
        FacePayQueryReq req = new FacePayQueryReq();
        // The query names the order by transaction_id alone.
        req.setTransaction_id(transactionId);
        assertEquals("SUCCESS", service.facePayQuery(req).getTrade_state());
    }

    @Test
    void facePayReverse() throws Exception {
        String no = tradeNo();
        facePay(no);
        FacePayReverseReq req = new FacePayReverseReq();
        req.setOut_trade_no(no);
        assertEquals("SUCCESS", service.facePayReverse(req).getResult_code());
        // A face-pay reversal leaves the same REVOKED state that orderquery reports for a plain
        // reverse.
        assertEquals("REVOKED", orderquery(no).getTrade_state());
    }

    @Test
    void depositMicropay() throws Exception {
        String no = tradeNo();
        assertFalse(depositPaid(no, 800).isEmpty());
        // Deposit orders are kept with the others, so a plain orderquery finds this one too.
        assertEquals(800, orderquery(no).getTotal_fee());
    }

    @Test
    void depositFacepay() throws Exception {
        DepositFacepayReq req = new DepositFacepayReq();
        req.setSign_type("HMAC-SHA256");
        req.setBody("deposit");
        req.setOut_trade_no(tradeNo());
        req.setTotal_fee(900);
        req.setSpbill_create_ip("127.0.0.1");
        req.setOpenid("oUser");
        req.setFace_code("face-code");
        req.setDeposit("Y");
        DepositFacepayResp resp = service.depositFacepay(req);
        assertEquals("SUCCESS", resp.getResult_code());
        assertEquals("FACEPAY", resp.getTrade_type());
        assertEquals(900, resp.getTotal_fee());
    }

    @Test
    void depositOrderquery() throws Exception {
        String no = tradeNo();
        depositPaid(no, 700);
        DepositOrderqueryReq req = new DepositOrderqueryReq();
        req.setSign_type("HMAC-SHA256");
        req.setOut_trade_no(no);
        DepositOrderqueryResp resp = service.depositOrderquery(req);
        assertEquals("SUCCESS", resp.getTrade_state());
        assertEquals(700, resp.getTotal_fee());
    }

    @Test
    void depositReverse() throws Exception {
        String no = tradeNo();
        depositPaid(no, 700);
        DepositReverseReq req = new DepositReverseReq();
        req.setSign_type("HMAC-SHA256");
        req.setOut_trade_no(no);
        assertEquals("SUCCESS", service.depositReverse(req).getResult_code());
        assertEquals("REVOKED", orderquery(no).getTrade_state());
    }

    @Test
    void depositConsume() throws Exception {
        String no = tradeNo();
        String transactionId = depositPaid(no, 1000);
        DepositConsumeReq req = new DepositConsumeReq();
        req.setSign_type("HMAC-SHA256");
        req.setTransaction_id(transactionId);
        // Of the 1000 fen held, 600 is taken; the order is named by transaction_id, and the reply
        // still gives its out_trade_no.
        req.setTotal_fee(1000);
        req.setConsume_fee(600);
        DepositConsumeResp resp = service.depositConsume(req);
        assertEquals("SUCCESS", resp.getResult_code());
        assertEquals(600, resp.getConsume_fee());
        assertEquals(no, resp.getOut_trade_no());
    }

    /**
     * total_fee is fixed at 1000, so this fits only orders paid with 1000 fen, as both of its
     * callers are.
     */
    private static DepositRefundReq depositRefundReq(String transactionId, int refundFee) {
        DepositRefundReq req = new DepositRefundReq();
        req.setSign_type("HMAC-SHA256");
        req.setTransaction_id(transactionId);
        req.setOut_refund_no(tradeNo());
        req.setTotal_fee(1000);
        req.setRefund_fee(refundFee);
        return req;
    }

    @Test
    void depositRefund() throws Exception {
        String transactionId = depositPaid(tradeNo(), 1000);
        DepositRefundReq req = depositRefundReq(transactionId, 400);
        DepositRefundResp resp = service.depositRefund(req);
        assertEquals("SUCCESS", resp.getResult_code());
        // refund_fee is an int on deposit replies, unlike the String on RefundResp.
        assertEquals(400, resp.getRefund_fee());
        assertEquals(req.getOut_refund_no(), resp.getOut_refund_no());
        assertFalse(resp.getRefund_id().isEmpty());
    }

    @Test
    void depositRefundQuery() throws Exception {
        String transactionId = depositPaid(tradeNo(), 1000);
        DepositRefundReq refund = depositRefundReq(transactionId, 250);
        service.depositRefund(refund);
        DepositRefundQueryReq req = new DepositRefundQueryReq();
        req.setSign_type("HMAC-SHA256");
        req.setTransaction_id(transactionId);
        DepositRefundQueryResp resp = service.depositRefundQuery(req);
        // A deposit refund query comes back in flat fields: refund_count as an int and the first
        // refund in the fields ending _0.
        assertEquals(1, resp.getRefund_count());
        assertEquals(refund.getOut_refund_no(), resp.getOut_refund_no_0());
        assertEquals(250, resp.getRefund_fee_0());
    }

    @Test
    void getInstanceWithCertificateBytes() throws Exception {
        byte[] cert = Files.readAllBytes(Paths.get(StandIn.CERT));
        // The certificate path is null and the bytes go to getInstance, so the client certificate
        // can come only from those bytes.
        Configuration configuration = new Configuration(StandIn.APPID, StandIn.MCH_ID, StandIn.KEY, null, StandIn.MCH_ID);
        WeixinPayService fromBytes = WeixinPayService.getInstance(configuration, cert);
        String no = tradeNo();
        pay(fromBytes, no, 100);
        assertEquals("SUCCESS", fromBytes.refund(refundReq(no, 100, 100)).getResult_code());
    }
}
