/*
 * Stand-in for the game's analytics log server, which can't be reached from here. The logger
 * reaches it as its HTTPS proxy: it takes the CONNECT for the log host, answers the TLS handshake
 * in the log host's place with the key and certificate of logserver.p12 (made for that host, and
 * the trust store of the JVM that logs), then takes the logger's GET requests, prints one line per
 * event with its parameters and keeps the events.
 */
package logserver;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class LogServer {
	/** The log host's key and certificate; also the trust store of the JVM that logs. */
	public static final String KEY_STORE = "stubs/logserver/logserver.p12";
	public static final String PASSWORD = "logserver";
	private final ServerSocket server;
	private final SSLSocketFactory tls;
	/** Every event received, its parameters in the order sent. */
	public final List<Map<String, String>> events = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	/**
	 * Listens on the loopback address; port 0 takes a free one.
	 */
	public LogServer(int port) throws IOException, GeneralSecurityException {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(KEY_STORE)) {
			keys.load(in, PASSWORD.toCharArray());
		}
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		keyManagers.init(keys, PASSWORD.toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(keyManagers.getKeyManagers(), null, null);
		tls = context.getSocketFactory();
		server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		Thread accept = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					final Socket socket = server.accept();
					new Thread(() -> serve(socket), "LogServer").start();
				} catch (IOException e) {
				}
			}
		}, "LogServer");
		accept.setDaemon(true);
		accept.start();
	}

	/**
	 * One connection: the proxy's CONNECT, the TLS handshake, then one request, answered and closed.
	 */
	private void serve(Socket socket) {
		try (Socket s = socket) {
			readHead(s.getInputStream());
			s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes("ISO-8859-1"));
			try (SSLSocket ssl = (SSLSocket) tls.createSocket(s, null, s.getPort(), true)) {
				ssl.setUseClientMode(false);
				String query = URI.create(readHead(ssl.getInputStream()).split(" ")[1]).getRawQuery();
				Map<String, String> event = parse(query == null ? "" : query);
				System.out.println("LOG " + event);
				events.add(event);
				ssl.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes("ISO-8859-1"));
				ssl.getOutputStream().flush();
			}
		} catch (IOException e) {
			System.out.println("LogServer: " + e);
		}
	}

	/**
	 * Reads a request's head and gives its first line. The client sends nothing more before the
	 * answer, so the reader takes no bytes past the head.
	 */
	private static String readHead(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "ISO-8859-1"));
		String first = reader.readLine();
		for (String line = first; line != null && !line.isEmpty();)
			line = reader.readLine();
		return first;
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void stop() throws IOException {
		server.close();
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
