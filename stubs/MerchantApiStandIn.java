/*
 * A plain stand-in of the WeChat Pay merchant API server (v2, XML over HTTPS), not the real one,
 * which can't be reached here. It serves the paths that WeixinPayService posts to, and the same
 * paths under /sandboxnew, on 127.0.0.1:443 (run it as root), for one test merchant, keeping its
 * orders and refunds in memory. JDK classes only. Start it from the project root:
 *
 *     java stubs/MerchantApiStandIn.java
 *
 * A caller reaches it through -Djdk.net.hosts.file=stubs/hosts and the trust store
 * stubs/truststore.p12 (password changeit); stubs/apiclient_cert.p12 is the merchant's client
 * certificate (password: the mch_id).
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class MerchantApiStandIn {

    static final String APPID = "wx1234567890abcdef";
    static final String MCH_ID = "1900000001";
    static final String KEY = "TestMerchantKey0123456789abcdefg";
    static final String SANDBOX = "/sandboxnew";

    /** Parameters each path needs; "a|b" is satisfied by either. */
    static final Map<String, String[]> REQUIRED = new TreeMap<>();
    static {
        String pay = "body out_trade_no total_fee spbill_create_ip ";
        String order = "transaction_id|out_trade_no";
        String refund = order + " out_refund_no total_fee refund_fee";
        String refundQuery = order + "|out_refund_no|refund_id";
        String[][] paths = {
            {"/pay/micropay", pay + "auth_code"}, {"/pay/facepay", pay + "openid face_code"},
            {"/deposit/micropay", pay + "auth_code"}, {"/deposit/facepay", pay + "openid face_code"},
            {"/pay/unifiedorder", pay + "notify_url trade_type"}, {"/pay/closeorder", "out_trade_no"},
            {"/pay/orderquery", order}, {"/pay/facepayquery", order}, {"/deposit/orderquery", order},
            {"/secapi/pay/reverse", order}, {"/secapi/pay/facepayreverse", order}, {"/deposit/reverse", order},
            {"/deposit/consume", order + " total_fee consume_fee"},
            {"/secapi/pay/refund", refund}, {"/deposit/refund", refund},
            {"/pay/refundquery", refundQuery}, {"/deposit/refundquery", refundQuery},
            {"/pay/downloadbill", "bill_date"}, {"/payitil/report", "interface_url execute_time return_code result_code user_ip"},
            {"/tools/shorturl", "long_url"}, {"/pay/getsignkey", ""},
            {"/face/get_wxpayface_authinfo", "store_id store_name device_id rawdata now version"},
        };
        for (String[] p : paths) {
            REQUIRED.put(p[0], p[1].isEmpty() ? new String[0] : p[1].split(" "));
        }
    }

    static class Order {
        String outTradeNo, transactionId, tradeType, tradeState, timeEnd = "", body;
        int totalFee, consumeFee, refunded;
        final List<String[]> refunds = new ArrayList<>(); // out_refund_no, refund_id, refund_fee
    }

    final Map<String, Order> orders = new LinkedHashMap<>();
    String sandboxKey;
    long sequence;

    public static void main(String[] args) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl) {
            @Override
            public void configure(HttpsParameters params) {
                SSLParameters sslParams = ssl.getDefaultSSLParameters();
                sslParams.setWantClientAuth(true);
                params.setSSLParameters(sslParams);
            }
        });
        MerchantApiStandIn standIn = new MerchantApiStandIn();
        server.createContext("/", standIn::serve);
        server.start();
        System.out.println("Merchant API stand-in listening on 127.0.0.1:443");
    }

    void serve(HttpExchange ex) {
        byte[] reply;
        String contentType = "text/xml;charset=utf-8";
        try (ex) {
            try {
                Map<String, String> p = parse(ex.getRequestBody().readAllBytes());
                String path = ex.getRequestURI().getPath();
                boolean sandbox = path.startsWith(SANDBOX);
                if (sandbox) {
                    path = path.substring(SANDBOX.length());
                }
                // getsignkey lives under /sandboxnew yet is signed with the live key
                String key = sandbox && !path.equals("/pay/getsignkey") ? sandboxKey : KEY;
                Object answer = answer(path, p, key, ex);
                if (answer instanceof byte[]) {
                    reply = (byte[]) answer;
                    contentType = "GZIP".equals(p.get("tar_type")) ? "application/x-gzip" : "text/plain;charset=utf-8";
                } else {
                    reply = xml((Map<?, ?>) answer).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                reply = xml(fail("XML_FORMAT_ERROR: " + e)).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", contentType);
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    Object answer(String path, Map<String, String> p, String key, HttpExchange ex) throws Exception {
        String[] required = REQUIRED.get(path);
        if (required == null) {
            return fail("unknown path " + path);
        }
        if (!APPID.equals(p.get("appid")) || !MCH_ID.equals(p.get("mch_id"))) {
            return fail("appid或mch_id不存在");
        }
        if (key == null || !sign(p, key).equals(p.get("sign"))) {
            return fail("签名错误");
        }
        if (path.startsWith("/secapi/")) {
            try {
                ((HttpsExchange) ex).getSSLSession().getPeerCertificates();
            } catch (Exception e) {
                return fail("证书错误: no client certificate");
            }
        }
        for (String names : required) {
            boolean given = false;
            for (String name : names.split("\\|")) {
                given |= p.get(name) != null && !p.get(name).isEmpty();
            }
            if (!given) {
                return error("LACK_PARAMS", "缺少参数 " + names);
            }
        }
        Map<String, String> r = success();
        switch (path) {
            case "/pay/micropay": case "/deposit/micropay": case "/pay/facepay": case "/deposit/facepay":
                // Every micropay and facepay succeeds at once here; the real service can answer
                // USERPAYING and leave the order waiting for the payer.
                return pay(p, path.endsWith("facepay") ? "FACEPAY" : "MICROPAY", "SUCCESS", r);
            case "/pay/unifiedorder":
                return pay(p, p.get("trade_type"), "NOTPAY", r);
            case "/pay/downloadbill":
                return bill(p);
            case "/payitil/report":
                return r;
            case "/tools/shorturl":
                byte[] md5 = MessageDigest.getInstance("MD5").digest(p.get("long_url").getBytes(StandardCharsets.UTF_8));
                r.put("short_url", "weixin://wxpay/s/" + Base64.getUrlEncoder().withoutPadding().encodeToString(md5).substring(0, 10));
                return r;
            case "/pay/getsignkey":
                sandboxKey = UUID.randomUUID().toString().replace("-", "");
                r.put("sandbox_signkey", sandboxKey);
                return r;
            case "/face/get_wxpayface_authinfo":
                r.put("authinfo", Base64.getEncoder().encodeToString((p.get("device_id") + ":" + UUID.randomUUID()).getBytes(StandardCharsets.UTF_8)));
                r.put("expires_in", "3600");
                return r;
            default:
        }
        Order o = find(p);
        if (o == null) {
            return error(path.endsWith("refundquery") ? "REFUNDNOTEXIST" : "ORDERNOTEXIST", "订单不存在");
        }
        r.put("out_trade_no", o.outTradeNo);
        r.put("transaction_id", o.transactionId);
        r.put("total_fee", String.valueOf(o.totalFee));
        r.put("cash_fee", String.valueOf(o.totalFee));
        switch (path) {
            case "/pay/closeorder":
                if (!o.tradeState.equals("NOTPAY")) {
                    return error(o.tradeState.equals("SUCCESS") ? "ORDERPAID" : "ORDERCLOSED", "订单状态不允许关闭");
                }
                o.tradeState = "CLOSED";
                return r;
            case "/pay/orderquery": case "/pay/facepayquery": case "/deposit/orderquery":
                r.put("trade_state", o.tradeState);
                r.put("trade_type", o.tradeType);
                r.put("time_end", o.timeEnd);
                r.put("consume_fee", String.valueOf(o.consumeFee));
                return r;
            case "/secapi/pay/reverse": case "/secapi/pay/facepayreverse": case "/deposit/reverse":
                o.tradeState = "REVOKED";
                r.put("recall", "N");
                return r;
            case "/deposit/consume":
                int consumeFee = Integer.parseInt(p.get("consume_fee"));
                if (consumeFee > o.totalFee) {
                    return error("PARAM_ERROR", "consume_fee大于total_fee");
                }
                o.consumeFee = consumeFee;
                r.put("consume_fee", p.get("consume_fee"));
                return r;
            // A refund is accepted here whatever the order's trade_state, even NOTPAY or REVOKED,
            // and reported as done at once; the real service refuses refunds of unpaid orders and
            // can leave a refund PROCESSING.
            case "/secapi/pay/refund": case "/deposit/refund":
                int refundFee = Integer.parseInt(p.get("refund_fee"));
                if (refundFee > o.totalFee - o.refunded) {
                    return error("NOTENOUGH", "可退金额不足");
                }
                o.refunded += refundFee;
                String[] refund = {p.get("out_refund_no"), "50000" + o.transactionId.substring(5) + o.refunds.size(), p.get("refund_fee")};
                o.refunds.add(refund);
                r.put("out_refund_no", refund[0]);
                r.put("refund_id", refund[1]);
                r.put("refund_fee", refund[2]);
                r.put("cash_refund_fee", refund[2]);
                return r;
            default: // the refund queries: 10 refunds a page from offset, suffixes starting there
                int offset = p.get("offset") == null ? 0 : Integer.parseInt(p.get("offset"));
                int end = Math.min(offset + 10, o.refunds.size());
                for (int i = offset; i < end; i++) {
                    String[] f = o.refunds.get(i);
                    r.put("out_refund_no_" + i, f[0]);
                    r.put("refund_id_" + i, f[1]);
                    r.put("refund_fee_" + i, f[2]);
                    r.put("refund_channel_" + i, "ORIGINAL");
                    r.put("refund_status_" + i, "SUCCESS");
                }
                r.put("refund_count", String.valueOf(Math.max(end - offset, 0)));
                r.put("total_refund_count", String.valueOf(o.refunds.size()));
                return r;
        }
    }

    Map<String, String> pay(Map<String, String> p, String tradeType, String state, Map<String, String> r) {
        Order o = orders.get(p.get("out_trade_no"));
        if (o != null) {
            return error(o.tradeState.equals("SUCCESS") ? "ORDERPAID" : "OUT_TRADE_NO_USED", "订单号重复");
        }
        o = new Order();
        o.outTradeNo = p.get("out_trade_no");
        o.totalFee = Integer.parseInt(p.get("total_fee"));
        o.body = p.get("body");
        o.tradeType = tradeType;
        o.tradeState = state;
        o.transactionId = String.format("4200%024d", ++sequence);
        orders.put(o.outTradeNo, o);
        r.put("out_trade_no", o.outTradeNo);
        r.put("trade_type", tradeType);
        if (state.equals("NOTPAY")) {
            r.put("prepay_id", "wx" + o.transactionId);
            r.put("code_url", "weixin://wxpay/bizpayurl?pr=" + o.transactionId.substring(20));
            return r;
        }
        // time_end is the machine's local time here; the real service gives Beijing time (UTC+8),
        // so on a machine in another zone the day of a bill can differ.
        o.timeEnd = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        r.put("transaction_id", o.transactionId);
        r.put("total_fee", p.get("total_fee"));
        r.put("cash_fee", p.get("total_fee"));
        r.put("fee_type", "CNY");
        // Every payer gets the same openid and the bank_type OTHERS here; the real service answers
        // with the payer's own values.
        r.put("openid", p.getOrDefault("openid", "o" + MCH_ID + "buyer"));
        r.put("bank_type", "OTHERS");
        r.put("time_end", o.timeEnd);
        return r;
    }

    /** The day's bill: header, a row an order of 27 backquoted columns, two summary lines. */
    Object bill(Map<String, String> p) throws Exception {
        StringBuilder bill = new StringBuilder("交易时间,公众账号ID,商户号,特约商户号,设备号,微信订单号,商户订单号,用户标识,交易类型,交易状态,"
                + "付款银行,货币种类,应结订单金额,代金券金额,微信退款单号,商户退款单号,退款金额,充值券退款金额,退款类型,退款状态,商品名称,"
                + "商户数据包,手续费,费率,订单金额,申请退款金额,费率备注\r\n");
        int count = 0, sum = 0;
        // bill_type is ignored here, so every order with a time_end on that day is listed whatever
        // kind of row is asked for; the real service filters by it, with SUCCESS giving only
        // payments and REFUND only refunds.
        for (Order o : orders.values()) {
            if (!o.timeEnd.startsWith(p.get("bill_date"))) {
                continue;
            }
            count++;
            sum += o.totalFee;
            String fee = yuan(o.totalFee);
            String time = LocalDateTime.parse(o.timeEnd, DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            String[] row = {time, APPID, MCH_ID, "0", "", o.transactionId, o.outTradeNo, "o" + MCH_ID + "buyer",
                o.tradeType, o.tradeState, "OTHERS", "CNY", fee, "0.00", "0", "0", "0.00", "0.00", "", "", o.body, "",
                "0.00", "0.60%", fee, "0.00", ""};
            bill.append('`').append(String.join(",`", row)).append("\r\n");
        }
        if (count == 0) {
            Map<String, String> r = fail("No Bill Exist");
            r.put("error_code", "20002");
            return r;
        }
        bill.append("总交易单数,应结订单总金额,退款总金额,充值券退款总金额,手续费总金额,订单总金额,申请退款总金额\r\n")
                .append(String.format("`%d,`%s,`0.00,`0.00,`0.00,`%s,`0.00\r\n", count, yuan(sum), yuan(sum)));
        byte[] text = bill.toString().getBytes(StandardCharsets.UTF_8);
        if (!"GZIP".equals(p.get("tar_type"))) {
            return text;
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(zipped)) {
            gzip.write(text);
        }
        return zipped.toByteArray();
    }

    Order find(Map<String, String> p) {
        for (Order o : orders.values()) {
            boolean refundMatches = false;
            for (String[] refund : o.refunds) {
                refundMatches |= refund[0].equals(p.get("out_refund_no")) || refund[1].equals(p.get("refund_id"));
            }
            if (o.outTradeNo.equals(p.get("out_trade_no")) || o.transactionId.equals(p.get("transaction_id")) || refundMatches) {
                return o;
            }
        }
        return null;
    }

    static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    /** MD5 or, by sign_type, HMAC-SHA256 over the sorted non-empty parameters but sign. */
    static String sign(Map<String, String> p, String key) throws Exception {
        StringBuilder text = new StringBuilder();
        new TreeMap<>(p).forEach((name, value) -> {
            if (!name.equals("sign") && !value.isEmpty()) {
                text.append(name).append('=').append(value).append('&');
            }
        });
        byte[] data = text.append("key=").append(key).toString().getBytes(StandardCharsets.UTF_8);
        if ("HMAC-SHA256".equals(p.get("sign_type"))) {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return HexFormat.of().withUpperCase().formatHex(mac.doFinal(data));
        }
        return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(data));
    }

    static Map<String, String> parse(byte[] body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        NodeList nodes = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream(body))
                .getDocumentElement().getChildNodes();
        Map<String, String> p = new TreeMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                p.put(nodes.item(i).getNodeName(), nodes.item(i).getTextContent());
            }
        }
        return p;
    }

    static String xml(Map<?, ?> fields) {
        StringBuilder xml = new StringBuilder("<xml>");
        fields.forEach((name, value) -> xml.append('<').append(name).append("><![CDATA[").append(value)
                .append("]]></").append(name).append('>'));
        return xml.append("</xml>").toString();
    }

    Map<String, String> success() {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("return_code", "SUCCESS");
        r.put("return_msg", "OK");
        r.put("appid", APPID);
        r.put("mch_id", MCH_ID);
        r.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        r.put("result_code", "SUCCESS");
        return r;
    }

    Map<String, String> error(String code, String description) {
        Map<String, String> r = success();
        r.put("result_code", "FAIL");
        r.put("err_code", code);
        r.put("err_code_des", description);
        return r;
    }

    static Map<String, String> fail(String message) {
        Map<String, String> r = new LinkedHashMap<>();
        r.put("return_code", "FAIL");
        r.put("return_msg", message);
        return r;
    }
}
