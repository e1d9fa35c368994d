/*
 * Turns a dot-separated message code into a Spring MessageSourceResolvable whose code list runs
 * from most specific to least specific, so a MessageSource tries the full code first and then each
 * shorter prefix. The constructors taking a String of codes build that list with resolveCodes.
 * When no separate code is given, they take the segment after the last dot as the code. Every
 * constructor ends in the one taking a String array, which stores the fields as given.
 */
package cn.belvevik.commons.lang;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.List;

import org.springframework.context.MessageSourceResolvable;

/**
 * <b>可继承的消息编码解析对象</b>
 * 
 * <pre>
 * 消息编码以{@code '.'}作为分割符，消息编码解析遵循以下规则
 * 对于指定的完整的消息编码，如{@code 'A.B.C'}，其最终解析得到的消息编码集合为
 * {@code 'A.B.C'} -> {@code 'A.B'} -> {@code 'A'}
 * 对于解析消息编码时，需要参数来填充消息内容占位的情况，如{@code '{0}取餐点不正确'}，
 * 编码的解析方法需保证完整性，需要{@link InheritableMessage}存在一个{@code Object[]}类型的数据，用于存储消息内容的参数，
 * 如下：
 * <li>{@code public InheritableMessage(String code, String codes, Object[] arguments, String defaultMessage);}
 * <li>{@code public InheritableMessage(String codes, Object[] arguments, String defaultMessage);}
 * </pre>
 * 
 * @see MessageSourceResolvable
 */
public class InheritableMessage implements MessageSourceResolvable {

	// 消息code层次分割符号
	public static final char DOT = '.';

	private final String[] codes;

	private final Object[] arguments;

	private final String defaultMessage;

	private final String code;

	public InheritableMessage(String code, String codes, String defaultMessage) {
		this(code, codes, new Object[0], defaultMessage);
	}

	public InheritableMessage(String code, String codes, Object[] arguments, String defaultMessage) {
		this(code, resolveCodes(codes), arguments, defaultMessage);
	}

	public InheritableMessage(String codes, String defaultMessage) {
		this(codes, new Object[0], defaultMessage);
	}

	public InheritableMessage(String codes, Object[] arguments, String defaultMessage) {
		this(resolveCode(codes), resolveCodes(codes), arguments, defaultMessage);
	}

	public InheritableMessage(String code, String[] codes, Object[] arguments, String defaultMessage) {
		this.code = code;
		this.codes = codes;
		this.arguments = arguments;
		// A null default message falls back to the code, so the default is null only when the code
		// is null too.
		this.defaultMessage = null == defaultMessage ? code : defaultMessage;
	}

	private static String resolveCode(String code) {
		// Takes the text after the last dot, so "A.B.C" gives "C"; with no dot, lastIndexOf
		// returns -1 and the whole string is kept.
		return code.substring(code.lastIndexOf(DOT) + 1, code.length());
	}

	private static String[] resolveCodes(String code) {
		List<String> codes = Lists.newArrayList();
		// For "A.B.C" the loop adds "A", then "A.B", and the final insert gives ["A.B.C", "A.B",
		// "A"]; an empty string gives [""], and a null one throws NullPointerException.
		int start = code.indexOf(DOT, 0);
		while (start > -1) {
			// start++ ends the prefix just before the dot and moves the next search past it;
			// inserting at index 0 puts each longer prefix ahead of the shorter ones.
			codes.add(0, code.substring(0, start++));
			start = code.indexOf(DOT, start);
		}
		// Inserted last at index 0, the full code heads the list.
		codes.add(0, code);
		return Iterables.toArray(codes, String.class);
	}

	@Override
	public String[] getCodes() {
		return codes;
	}

	public String getCode() {
		return code;
	}

	public String getFirstCode() {
		// Returns the least specific entry, "A" for "A.B.C"; a null or empty array gives null.
		return null != codes && codes.length > 0 ? codes[codes.length - 1] : null;
	}

	public String getLastCode() {
		// Returns the most specific entry, which is the full code when the list came from
		// resolveCodes.
		return null != codes && codes.length > 0 ? codes[0] : null;
	}

	@Override
	public Object[] getArguments() {
		return arguments;
	}

	@Override
	public String getDefaultMessage() {
		return defaultMessage;
	}
}
