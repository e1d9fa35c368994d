/*
 * Runs ResultAdvisor through the example context: failed results get their text from the messages
 * bundle or keep the fallback, while a Result that never called fail keeps its own message. Also
 * checks that ResultSource returns a cached attribute for Result and GenericResult methods and
 * null for other return types.
 */
package cn.belvevik.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cn.belvevik.dto.GenericResult;
import cn.belvevik.dto.Result;
import cn.belvevik.example.ResultExample;
import cn.belvevik.example.ResultExample.OrderService;

import org.junit.Test;
import org.springframework.context.support.GenericApplicationContext;

public class ResultAdvisorTest {

	/**
	 * Offers one method per return kind: Result, GenericResult and a plain String.
	 */
	public static class Done {
		public Result done() {
			return new Result().setRespCode("order").setMessage("done");
		}

		public GenericResult<String> generic() {
			return new GenericResult<>();
		}

		public String other() {
			return "";
		}
	}

	@Test
	public void failedResultsGetTheirMessage() {
		try (GenericApplicationContext context = ResultExample.context(OrderService.class, Done.class)) {
			OrderService service = context.getBean(OrderService.class);
			// The expected texts come from the messages bundle; the second call passes N1 as a
			// message argument.
			assertEquals("The order failed", service.order("order.cancel.late").getMessage());
			assertEquals("Pickup point N1 is wrong", service.order("order.pickup.north", "N1").getMessage());
			assertEquals("Unknown error", service.order("stock.empty").getMessage());
			// This Result was built without fail, and its own message comes back unchanged through
			// the proxy.
			assertEquals("done", context.getBean(Done.class).done().getMessage());
		}
	}

	@Test
	public void sourceCachesAttributeForResultMethodsOnly() throws Exception {
		ResultSource source = new ResultSource();
		ResultAttribute attribute = source.getAttribute(Done.class.getMethod("done"), Done.class);
		assertNotNull(attribute);
		// assertSame shows the second call is served from the cache instead of building a new
		// attribute.
		assertSame(attribute, source.getAttribute(Done.class.getMethod("done"), Done.class));
		assertNotNull(source.getAttribute(Done.class.getMethod("generic"), Done.class));
		assertNull(source.getAttribute(Done.class.getMethod("other"), Done.class));
		// Repeated so the lookup also runs once the method's absence is cached; it must still give
		// null, not the marker object.
		assertNull(source.getAttribute(Done.class.getMethod("other"), Done.class));
	}
}
