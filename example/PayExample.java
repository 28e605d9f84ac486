/*
 * Runs four calls in a row against one service: a micropay of a new order, a query of that order,
 * a refund of part of it, and a query of that refund. Each call's return value is printed. All
 * four share one out_trade_no built from the clock, so each run works on a fresh order, and each
 * request gets its own nonce by prefixing that number.
 */
import com.brivinia.weixin.pay.WeixinPayService;
import com.brivinia.weixin.pay.common.Configuration;
import com.brivinia.weixin.pay.protocol.MicropayReq;
import com.brivinia.weixin.pay.protocol.OrderqueryReq;
import com.brivinia.weixin.pay.protocol.RefundQueryReq;
import com.brivinia.weixin.pay.protocol.RefundReq;

/**
 * Pays an order with micropay, queries it, refunds part of it and queries the refund, printing
 * each reply. Run it as the README says, while the stand-in of stubs/ runs.
 */
public class PayExample {

    public static void main(String[] args) throws Exception {
        Configuration configuration = new Configuration("wx1234567890abcdef", "1900000001",
                "TestMerchantKey0123456789abcdefg", "stubs/apiclient_cert.p12", "1900000001");
        WeixinPayService service = WeixinPayService.getInstance(configuration);
        // Milliseconds since the epoch, so a reading of 1234 gives EX1234; two runs in the same
        // millisecond would produce the same order number.
        String outTradeNo = "EX" + System.currentTimeMillis();

        MicropayReq pay = new MicropayReq();
        pay.setNonce_str("n1" + outTradeNo);
        pay.setBody("example");
        pay.setOut_trade_no(outTradeNo);
        pay.setTotal_fee(100);
        pay.setSpbill_create_ip("127.0.0.1");
        pay.setAuth_code("134567890123456789");
        System.out.println(service.micropay(pay));

        OrderqueryReq query = new OrderqueryReq();
        query.setNonce_str("n2" + outTradeNo);
        query.setOut_trade_no(outTradeNo);
        System.out.println(service.orderquery(query));

        RefundReq refund = new RefundReq();
        refund.setNonce_str("n3" + outTradeNo);
        refund.setOut_trade_no(outTradeNo);
        refund.setOut_refund_no("R" + outTradeNo);
        refund.setTotal_fee(100);
        // Refunds 40 of the 100 paid above, leaving 60 of the order unrefunded.
        refund.setRefund_fee(40);
        System.out.println(service.refund(refund));

        RefundQueryReq refundQuery = new RefundQueryReq();
        refundQuery.setNonce_str("n4" + outTradeNo);
        refundQuery.setOut_trade_no(outTradeNo);
        System.out.println(service.refundquery(refundQuery, 1));
    }
}
