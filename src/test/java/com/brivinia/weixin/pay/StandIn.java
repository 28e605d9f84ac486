package com.brivinia.weixin.pay;

import com.brivinia.weixin.pay.common.Configuration;
import com.brivinia.weixin.pay.protocol.MicropayReq;
import com.brivinia.weixin.pay.protocol.MicropayResp;
import com.brivinia.weixin.pay.protocol.RefundReq;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Paths;

/**
 * Starts the merchant API stand-in of stubs/ once, unless it already runs, and makes requests of
 * its test merchant.
 */
final class StandIn {

    static final String APPID = "wx1234567890abcdef";
    static final String MCH_ID = "1900000001";
    static final String KEY = "TestMerchantKey0123456789abcdefg";
    /**
     * Read relative to the working directory, so tests run from the project root; its password is
     * the mch_id, passed as the last Configuration argument.
     */
    static final String CERT = "stubs/apiclient_cert.p12";

    private static long sequence;

    static synchronized void start() throws Exception {
        if (listening()) {
            return;
        }
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // The java launcher of the running JDK runs the source file without a separate compile
        // step; inheritIO mixes its output into the tests' output.
        Process process = new ProcessBuilder(java, "stubs/MerchantApiStandIn.java").inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Waits at most 300 × 100 ms = 30 s, stopping early once the port answers or the child has
        // exited; it returns either way.
        for (int i = 0; i < 300 && !listening() && process.isAlive(); i++) {
            Thread.sleep(100);
        }
    }

    private static boolean listening() {
        // A plain TCP connect is enough to tell that something listens; no TLS handshake is made.
        try (Socket socket = new Socket("localhost", 443)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    static Configuration configuration(String key) {
        return new Configuration(APPID, MCH_ID, key, CERT, MCH_ID);
    }

    static WeixinPayService service() throws Exception {
        start();
        return WeixinPayService.getInstance(configuration(KEY));
    }

    static synchronized String tradeNo() {
        return "T" + System.currentTimeMillis() + "-" + (++sequence);
    }

    static MicropayResp pay(WeixinPayService service, String outTradeNo, int totalFee) throws Exception {
        MicropayReq req = new MicropayReq();
        req.setNonce_str(tradeNo());
        req.setBody("test");
        req.setOut_trade_no(outTradeNo);
        req.setTotal_fee(totalFee);
        req.setSpbill_create_ip("127.0.0.1");
        req.setAuth_code("134567890123456789");
        return service.micropay(req);
    }

    static RefundReq refundReq(String outTradeNo, int totalFee, int refundFee) {
        RefundReq req = new RefundReq();
        req.setNonce_str(tradeNo());
        req.setOut_trade_no(outTradeNo);
        req.setOut_refund_no(tradeNo());
        req.setTotal_fee(totalFee);
        req.setRefund_fee(refundFee);
        return req;
    }
}
