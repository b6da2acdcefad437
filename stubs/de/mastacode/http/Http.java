// Stand-in for de.mastacode.http's Http builder: a POST through the given HttpClient.
package de.mastacode.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.util.EntityUtils;

public class Http {
	private final String url;
	private HttpClient client;
	private String charset = "UTF-8";

	private Http(String url) {
		this.url = url;
	}

	// the url is posted as given, parameters in its query string
	public static Http post(String url) {
		return new Http(url);
	}

	public Http use(HttpClient client) {
		this.client = client;
		return this;
	}

	public Http charset(String charset) {
		this.charset = charset;
		return this;
	}

	public String asString() throws IOException {
		HttpEntity e = client.execute(new HttpPost(url)).getEntity();
		if (e == null) return "";
		return new String(EntityUtils.toByteArray(e), charset);
	}
}
