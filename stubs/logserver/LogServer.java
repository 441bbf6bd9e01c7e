/*
 * Stand-in for the game's analytics log server, which can't be reached from here. It takes the
 * logger's GET requests, also when they come to it as to an HTTP proxy (absolute URL), prints
 * one line per event with its parameters and keeps the events.
 */
package logserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LogServer {
	private HttpServer server;
	/** Every event received, its parameters in the order sent. */
	public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	/**
	 * Listens on the loopback address; port 0 takes a free one.
	 */
	public LogServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String query = exchange.getRequestURI().getRawQuery();
				Map<String, String> event = parse(query == null ? "" : query);
				System.out.println("LOG " + event);
				events.add(event);
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> parse(String query) throws UnsupportedEncodingException {
		Map<String, String> map = new LinkedHashMap<String, String>();
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return map;
	}
}
