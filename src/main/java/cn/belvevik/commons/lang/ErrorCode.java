package cn.belvevik.commons.lang;

/**
 * <b>错误代码接口</b>
 */
public interface ErrorCode {

	/**
	 * 错误代码
	 * 
	 * @return 错误代码
	 */
	String code();

	/**
	 * 是否会导致程序出错
	 * 
	 * @return true标记程序错误，false标记用户错误
	 */
	boolean critical();
}
