/*
 * Checks that a dotted code expands into itself and each shorter prefix, and that a Spring message
 * source resolves the message through those prefixes.
 */
package cn.belvevik.commons.lang;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.springframework.context.support.StaticMessageSource;

public class InheritableMessageTest {

	@Test
	public void codesInheritFromTheirParents() {
		// Codes run longest first, "A.B.C", "A.B", "A", while getCode and the default message both
		// give the last segment "C".
		InheritableMessage message = new InheritableMessage("A.B.C", null);
		assertArrayEquals(new String[] { "A.B.C", "A.B", "A" }, message.getCodes());
		assertEquals("C", message.getCode());
		assertEquals("A", message.getFirstCode());
		assertEquals("A.B.C", message.getLastCode());
		assertEquals("C", message.getDefaultMessage());

		StaticMessageSource source = new StaticMessageSource();
		source.addMessage("A", Locale.ROOT, "a {0}");
		// Only "A" is registered, so the message comes from it with {0} filled by 1, not from the
		// given "x".
		assertEquals("a 1", source.getMessage(new InheritableMessage("A.B.C", new Object[] { 1 }, "x"), Locale.ROOT));
	}
}
