/*
 * Checks joining of path segments and property names, with repeated and empty separators
 * collapsed.
 */
package cn.belvevik.commons.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PathsTest {

	@Test
	public void joinsSegments() {
		assertEquals("/api/v1/order", Paths.concat("/", "api/", "", "/v1//order"));
		// Unlike concat, the result has no leading slash.
		assertEquals("api/v1", Paths.concat0("/", "/api", "v1/"));
		assertEquals("spring.datasource.url", Props.name("spring", "datasource.", "url"));
	}
}
