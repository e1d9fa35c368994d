/*
 * Joins name segments with dots through Paths, dropping empty segments.
 */
package cn.belvevik.commons.utils;

public abstract class Props {
	private Props() {
	}

	public static String name(String first, String... rest) {
		return Paths.concatInternal(".", first, rest);
	}
}
