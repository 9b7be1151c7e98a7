/*
 * Small working replacement of the app's web server, run on this machine (ports 80 and 443 of the
 * loopback address; stubs/hosts points the code's host names here). It keeps the fans that
 * insert.php registers over https, with the key that the build makes and the tests' JVM trusts
 * (javax.net.ssl.trustStore), serves the movie lists past.php and fuater.php and the posters from
 * stubs/data. Tests can hold the lists back or cut them short.
 */
package com.garbetia.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WebServer {
	private static final Path DATA = Path.of("stubs", "data");
	private static final Map<String, String> fans = new HashMap<>();
	private static HttpServer server;
	private static HttpsServer secure;
	private static volatile CountDownLatch hold;
	/** When set, the movie lists are cut off halfway, as on a dropped connection. */
	public static volatile boolean cutShort;

	public static synchronized void start() throws IOException {
		if (server != null)
			return;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/AndroidApps/lakshmirai/past.php", e -> list(e, "past.json"));
		server.createContext("/apps/celebrity/fuater.php", e -> list(e, "fuater.json"));
		server.createContext("/posters/", e -> {
			Path poster = DATA.resolve("posters").resolve(Path.of(e.getRequestURI().getPath()).getFileName());
			if (Files.isRegularFile(poster))
				send(e, Files.readAllBytes(poster));
			else
				send(e, 404, new byte[0]);
		});
		server.start();
		secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
		secure.setHttpsConfigurator(new HttpsConfigurator(tls()));
		secure.createContext("/AndroidApps/fanapp/insert.php", WebServer::insert);
		secure.start();
	}

	private static SSLContext tls() throws IOException {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		try (InputStream in = Files.newInputStream(Path.of(System.getProperty("javax.net.ssl.trustStore")))) {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(in, password);
			KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			keyManagers.init(keys, password);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(keyManagers.getKeyManagers(), null, null);
			return tls;
		} catch (GeneralSecurityException e) {
			throw new IOException(e);
		}
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			secure.stop(0);
		}
		server = null;
		hold = null;
		cutShort = false;
	}

	/** Makes the movie lists wait, at most ten seconds, until the returned latch is counted down. */
	public static CountDownLatch hold() {
		return hold = new CountDownLatch(1);
	}

	/** Answers a movie list; cut short, the connection drops halfway through it. */
	private static void list(HttpExchange exchange, String file) throws IOException {
		CountDownLatch latch = hold;
		try {
			if (latch != null)
				latch.await(10, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		byte[] body = Files.readAllBytes(DATA.resolve(file));
		if (!cutShort) {
			send(exchange, body);
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body, 0, body.length / 2);
		exchange.getResponseBody().flush();
		exchange.close();
	}

	/** Registers the posted fan: code 1 for a new id, 0 without an id or for one already kept. */
	private static void insert(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2)
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
		}
		String id = form.get("id");
		boolean inserted;
		synchronized (fans) {
			inserted = id != null && !id.isEmpty() && !fans.containsKey(id);
			if (inserted)
				fans.put(id, form.get("name"));
		}
		send(exchange, ("{\"code\":" + (inserted ? 1 : 0) + "}").getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange exchange, byte[] body) throws IOException {
		send(exchange, 200, body);
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
