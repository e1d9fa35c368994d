/*
 * Checks that a new Result counts as success, that fail sets code, message and flag as seen in its
 * JSON text, and how a GenericResult payload survives a JSON round trip.
 */
package cn.belvevik.dto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class ResultTest {

	public static class Point {
		public int x;
	}

	@Test
	public void failureAndJson() {
		assertTrue(new Result().isSuccess());
		Result failed = new Result().fail("order.pickup", "wrong");
		assertFalse(failed.isSuccess());
		// Keys appear in alphabetical order, and arguments is an empty array when fail gets none.
		assertEquals("{\"arguments\":[],\"message\":\"wrong\",\"respCode\":\"order.pickup\",\"success\":false}", failed.toString());

		Point point = new Point();
		point.x = 3;
		String text = new GenericResult<Point>().setObject(point).toString();
		@SuppressWarnings("unchecked")
		GenericResult<Point> parsed = JSON.parseObject(text, GenericResult.class);
		assertTrue(parsed.isSuccess());
		assertTrue(((Object) parsed.getObject()) instanceof JSONObject);
		assertEquals(3, parsed.getRealObject(Point.class).x);
	}
}
