/*
 * Runs the intercepted method first. If it returns a failed Result with a non-empty response code,
 * the code is resolved through the MessageSource for the current thread's locale and replaces the
 * result's message. Any other return value, null included, passes through unchanged.
 */
package cn.belvevik.result;

import cn.belvevik.commons.lang.InheritableMessage;
import cn.belvevik.dto.Result;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang3.StringUtils;
import org.springframework.context.MessageSource;
import org.springframework.context.i18n.LocaleContextHolder;

/**
 * <b>Result方法的增强</b>
 */
public abstract class ResultMethodInterceptor implements MethodInterceptor {

	/**
	 * 获得服务的特性接口
	 * 
	 * @return 服务的特性
	 */
	public abstract ResultSource getCacheSource();

	/**
	 * 消息代码的处理类
	 * 
	 * @return 当前消息代码的处理类
	 */
	public abstract MessageSource getMessageSource();

	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		// 获得服务的结果集
		Object proceed = invocation.proceed();
		if (proceed instanceof Result) {
			Result result = (Result) proceed;
			// 获取状态码
			if (!result.isSuccess()) {
				String respCode = result.getRespCode();
				if (StringUtils.isNotEmpty(respCode)) {
					// The code expands to dotted fallbacks, so "order.pickup.bad" is tried first,
					// then "order.pickup", then "order". The existing message becomes the default.
					InheritableMessage msg = new InheritableMessage(respCode, result.getArguments(), result.getMessage());
					// getMessageSource must return non-null here or this line throws.
					String message = getMessageSource().getMessage(msg, LocaleContextHolder.getLocale());
					result.setMessage(message);
				}
			}
		}
		return proceed;
	}
}
