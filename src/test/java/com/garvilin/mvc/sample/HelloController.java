/*
 * Sample controller under /hello: greet copies the name parameter into a request attribute and
 * forwards to a page, while upload returns a text summary of one uploaded file.
 */
package com.garvilin.mvc.sample;

import com.garvilin.mvc.annotation.RequestMapping;
import com.garvilin.mvc.annotation.ResponseBody;
import com.garvilin.mvc.util.CommonsMultipartFile;

import javax.servlet.http.HttpServletRequest;

@RequestMapping("/hello")
public class HelloController {

	@RequestMapping("/greet")
	public String greet(HttpServletRequest request) {
		request.setAttribute("name", request.getParameter("name"));
		return "/index.jsp";
	}

	@ResponseBody
	@RequestMapping("/upload")
	public String upload(CommonsMultipartFile file) {
		if (file.isEmpty()) {
			return "empty";
		}
		// A file a.txt holding hi gives "a.txt 2 hi".
		return file.getOriginalFilename() + " " + file.getSize() + " " + new String(file.getBytes());
	}
}
