/*
 * Joins path segments with a separator, then splits and rejoins so that empty segments and doubled
 * separators vanish; concat adds one leading separator.
 */
package cn.belvevik.commons.utils;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

import java.util.AbstractList;

public abstract class Paths {

	private Paths() {
	}

	public static String concat0(String separator, String first, final String... rest) {
		return concatInternal(separator, first, rest);
	}

	static String concatInternal(String separator, final String first, final String[] rest) {
		// The AbstractList view presents first followed by rest to the Joiner without building a
		// new array.
		String paths = Joiner.on(separator).join(new AbstractList<Object>() {
			@Override
			public int size() {
				return rest.length + 1;
			}

			@Override
			public Object get(int index) {
				switch (index) {
				case 0:
					return first;
				default:
					return rest[index - 1];
				}
			}
		});
		// For "/", "a/" and "/b" the first join gives "a///b", and dropping empty pieces gives
		// "a/b".
		return Joiner.on(separator).join(Splitter.on(separator).omitEmptyStrings().split(paths));
	}

	public static String concat(String separator, String first, String... rest) {
		return separator + concat0(separator, first, rest);
	}
}
