/*
 * Builds a Spring context where an auto-proxy creator applies ResultAdvisor to every service class
 * passed in, with the message source reading the "messages" bundle.
 */
package cn.belvevik.example;

import cn.belvevik.commons.lang.ErrorCode;
import cn.belvevik.dto.Result;
import cn.belvevik.result.ResultAdvisor;

import java.util.Arrays;

import org.springframework.aop.framework.autoproxy.DefaultAdvisorAutoProxyCreator;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * <b>示例：应用程序如何使用ResultAdvisor</b>
 * 
 * <pre>
 * 第一个参数为响应代码，其余为消息参数，打印经代理返回的Result
 * </pre>
 */
public class ResultExample {

	/**
	 * Always returns a failed Result, so the final message depends on the advisor; "Unknown error"
	 * remains when the bundle has nothing for the code.
	 */
	public static class OrderService {
		public Result order(final String respCode, Object... arguments) {
			ErrorCode errorCode = new ErrorCode() {
				@Override
				public String code() {
					return respCode;
				}

				@Override
				public boolean critical() {
					return false;
				}
			};
			return new Result().fail(errorCode, "Unknown error", arguments);
		}
	}

	public static GenericApplicationContext context(Class<?>... services) {
		GenericApplicationContext context = new GenericApplicationContext();
		// The auto-proxy creator wraps beans that a registered advisor matches, which is how
		// ResultAdvisor reaches the service methods.
		context.registerBean(DefaultAdvisorAutoProxyCreator.class);
		context.registerBean(ResultAdvisor.class);
		ResourceBundleMessageSource messageSource = new ResourceBundleMessageSource();
		messageSource.setBasename("messages");
		// The bean name messageSource is the one a Spring application context looks up for its
		// message source.
		context.registerBean("messageSource", ResourceBundleMessageSource.class, () -> messageSource);
		for (Class<?> service : services) {
			context.registerBean(service);
		}
		// Refresh creates the singletons and their proxies, so every service must be registered
		// before this call.
		context.refresh();
		return context;
	}

	public static void main(String[] args) {
		// Closing the context at the end of the try block destroys its beans.
		try (GenericApplicationContext context = context(OrderService.class)) {
			OrderService service = context.getBean(OrderService.class);
			// An empty args array throws on args[0]; the remaining arguments are passed as one
			// Object array for the varargs.
			System.out.println(service.order(args[0], (Object[]) Arrays.copyOfRange(args, 1, args.length)));
		}
	}
}
