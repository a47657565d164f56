/*
 * Tests the scanner, the mapping parser and the dispatcher end to end with mock servlet objects.
 * Each call builds a new servlet and runs init, so every request rescans the compiled classes.
 */
package com.garvilin.mvc.sample;

import static org.junit.Assert.*;

import com.garvilin.mvc.servlet.DispatcherServlet;
import com.garvilin.mvc.util.HandlerMapping;
import com.garvilin.mvc.util.HandlerMappingParser;
import com.garvilin.mvc.util.PackageScanner;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class SampleAppTest {

	private MockHttpServletResponse call(MockHttpServletRequest req) throws Exception {
		DispatcherServlet servlet = new DispatcherServlet();
		servlet.init();
		MockHttpServletResponse resp = new MockHttpServletResponse();
		servlet.service(req, resp);
		return resp;
	}

	private String upload(String part) throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest("POST", "/hello/upload");
		req.setContentType("multipart/form-data; boundary=b");
		// The body holds a plain form field t, which the dispatcher drops, then a file part f
		// whose filename header and content come from part.
		req.setContent(("--b\r\nContent-Disposition: form-data; name=t\r\n\r\nx\r\n--b\r\n"
				+ "Content-Disposition: form-data; name=f; filename=\"" + part + "\r\n--b--").getBytes());
		return call(req).getContentAsString();
	}

	@Test
	public void scanAndParse() throws Exception {
		assertTrue(PackageScanner.scanPackage("target/test-classes").contains(HelloController.class));
		Map<String, HandlerMapping> map = HandlerMappingParser.parse(Arrays.asList(HelloController.class, WebConfig.class));
		// Expects exactly two handler entries from these two classes.
		assertEquals(2, map.size());
		assertTrue(map.get("/hello/greet").getController() instanceof HelloController);
		assertEquals("greet", map.get("/hello/greet").getMethod().getName());
	}

	@Test
	public void handlerForwardsToView() throws Exception {
		MockHttpServletRequest req = new MockHttpServletRequest("GET", "/hello/greet");
		req.setParameter("name", "Tom");
		assertEquals("/index.jsp", call(req).getForwardedUrl());
		assertEquals("Tom", req.getAttribute("name"));
	}

	@Test
	public void responseBodyAndUpload() throws Exception {
		// A GET is not multipart, so the handler gets a file wrapping null and reports empty.
		assertEquals("empty", call(new MockHttpServletRequest("GET", "/hello/upload")).getContentAsString());
		// The part closes the filename quote, so this uploads a.txt with content hi, and the reply
		// shows the name, two bytes and the content.
		assertEquals("a.txt 2 hi", upload("a.txt\"\r\n\r\nhi"));
		// A file part with an empty name and no content also makes the handler report empty.
		assertEquals("empty", upload("\"\r\n\r\n"));
	}

	@Test
	public void viewControllerAnd404() throws Exception {
		// The root path has no handler, so it falls back to the view registered by WebConfig;
		// /none matches neither and gets 404.
		assertEquals("/index.jsp", call(new MockHttpServletRequest("GET", "/")).getForwardedUrl());
		assertEquals(404, call(new MockHttpServletRequest("GET", "/none")).getStatus());
	}
}
