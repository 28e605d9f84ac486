/*
 * Posts a request object as an XML document over HTTPS with a client certificate and returns the
 * reply body as text. A constructor loads the PKCS12 bytes into a key store and builds an SSL
 * context from it. It then wires a pooled connection manager into one HTTP client, which every
 * doRequest call on the instance shares. The XML elements come from Signature.fields. Null fields
 * are therefore absent both here and from the signature, while empty strings are sent but left out
 * of the signed text.
 */
package com.brivinia.weixin.pay.common;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.ssl.SSLContexts;
import org.apache.http.util.EntityUtils;

/**
 * Posts requests as XML over HTTPS, presenting the merchant's PKCS12 client certificate. The
 * server is trusted through the JVM's default trust store.
 */
public class DefaultExecutor implements Executor {

	/**
	 * Built once in the constructor and shared by all calls; its pool belongs to the connection
	 * manager that the monitor thread also holds.
	 */
	private final CloseableHttpClient httpClient;

	public DefaultExecutor(String certPath, String certKey) throws UnrecoverableKeyException, IOException,
			NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
		// Reads the whole file into memory first, so a missing file fails here with an IOException
		// before any key store work.
		this(Files.readAllBytes(Paths.get(certPath)), certKey);
	}

	public DefaultExecutor(byte[] certData, String certKey) throws UnrecoverableKeyException, IOException,
			NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try {
			// The same password opens the store and, below, the private key. A wrong password
			// makes load throw IOException, while an unreadable certificate is rewrapped as
			// KeyStoreException.
			keyStore.load(new ByteArrayInputStream(certData), certKey.toCharArray());
		} catch (CertificateException e) {
			throw new KeyStoreException(e);
		}
		SSLContext sslContext = SSLContexts.custom().loadKeyMaterial(keyStore, certKey.toCharArray()).build();
		// Only the https scheme is registered, so every url passed to doRequest must use it.
		PoolingHttpClientConnectionManager connManager = new PoolingHttpClientConnectionManager(
				RegistryBuilder.<ConnectionSocketFactory>create()
						.register("https", new SSLConnectionSocketFactory(sslContext)).build());
		// Marked daemon so it never keeps the JVM alive after main ends; each executor built
		// starts one such thread.
		Thread monitor = new Thread(new IdleConnectionMonitorRunnable(connManager));
		monitor.setDaemon(true);
		monitor.start();
		this.httpClient = HttpClients.custom().setConnectionManager(connManager).build();
	}

	/**
	 * Sends the request's non-null fields as &lt;xml&gt;&lt;field&gt;value&lt;/field&gt;…&lt;/xml&gt; in UTF-8 and
	 * returns the body decoded with the charset its content type names, else as UTF-8 when it is text or
	 * XML, else as ISO-8859-1, one character a byte (a GZIP bill).
	 */
	public String doRequest(final String url, final Object request) throws IOException {
		StringBuilder xml = new StringBuilder("<xml>");
		for (Map.Entry<String, String> field : Signature.fields(request).entrySet()) {
			// The & is replaced first so the &lt; and &gt; added after it are not escaped again,
			// e.g. a<b&c becomes a&lt;b&amp;c; element names are written unescaped.
			String value = field.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			xml.append('<').append(field.getKey()).append('>').append(value)
					.append("</").append(field.getKey()).append('>');
		}
		HttpPost post = new HttpPost(url);
		post.setEntity(new StringEntity(xml.append("</xml>").toString(),
				ContentType.create("text/xml", StandardCharsets.UTF_8)));
		try (CloseableHttpResponse response = httpClient.execute(post)) {
			String mimeType = ContentType.getOrDefault(response.getEntity()).getMimeType();
			boolean text = mimeType.startsWith("text/") || mimeType.contains("xml");
			// The charset passed here is only a fallback, because EntityUtils uses the charset
			// named in the reply's content type when there is one.
			return EntityUtils.toString(response.getEntity(), text ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
		}
	}
}
