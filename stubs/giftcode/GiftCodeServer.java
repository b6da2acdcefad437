// Stand-in for the gift-code server that candyShop asks (url_auth): it refuses every code.
// Start: java -cp target/classes giftcode.GiftCodeServer 8099
package giftcode;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

public class GiftCodeServer {
	// a 2-character code other than zero_error ("00"), then the message candyShop shows
	static final String REFUSAL = "01" + "This gift code is not valid.";
	// the running server, for a test to stop
	public static HttpServer server;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		s.createContext("/", ex -> {
			byte[] b = REFUSAL.getBytes("UTF-8");
			ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
			ex.sendResponseHeaders(200, b.length);
			OutputStream o = ex.getResponseBody();
			o.write(b);
			o.close();
		});
		s.start();
		server = s;
		System.out.println("gift-code server on 127.0.0.1:" + port);
	}
}
