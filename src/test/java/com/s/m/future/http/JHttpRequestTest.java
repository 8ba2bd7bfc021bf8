package com.s.m.future.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.s.m.future.core.JCodeExecutor;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.Executor;

import org.junit.Test;

public class JHttpRequestTest {

	private static final Executor NOW = new Executor() {
		@Override
		public void execute(Runnable command) {
			command.run();
		}
	};

	private static class Handler extends JHttpResponseHandler {
		String seen;

		Handler(JCodeExecutor executor) {
			super(executor);
		}

		@Override
		protected void run() {
			seen = requestSuccess + " " + responseCode + " " + response;
		}
	}

	@Test
	public void getAnswersThroughTheHandler() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] body = exchange.getRequestURI().getRawQuery().getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		try {
			String url = JHttpUtil.url("http://127.0.0.1:" + server.getAddress().getPort() + "/echo", "name", "a b&c", "n", 1);
			assertTrue(url.endsWith("/echo?name=a+b%26c&n=1"));
			assertTrue(JHttpUtil.url("http://x/y?k=v", "é", "=").endsWith("/y?k=v&%C3%A9=%3D"));

			JCodeExecutor executor = new JCodeExecutor();
			Handler handler = new Handler(executor);
			JHttpRequest.get(NOW, url, handler);
			assertEquals(null, handler.seen);
			executor.update(0);
			assertEquals("true 200 name=a+b%26c&n=1", handler.seen);

			Handler missing = new Handler(executor);
			JHttpRequest.get(NOW, "http://127.0.0.1:" + server.getAddress().getPort() + "/none", missing);
			executor.update(0);
			assertFalse(missing.seen.startsWith("true"));
		} finally {
			server.stop(0);
		}
	}
}
