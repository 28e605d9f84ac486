/*
 * Declares one contract: given a URL string and any request object, an implementation returns a
 * String.
 */
package com.brivinia.weixin.pay.common;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

public interface Executor {
	/**
	 * Callers must catch or propagate four java.security exceptions as well as IOException.
	 */
	String doRequest(final String url, final Object request) 
			throws UnrecoverableKeyException, KeyManagementException, NoSuchAlgorithmException,
			KeyStoreException, IOException;
}
