/*
 * Builds a Spring AOP advisor for methods that return Result. The pointcut and the advice share
 * one ResultSource. The pointcut matches a method when that source yields an attribute for it. The
 * advice rewrites failure messages through the MessageSource that the container injects. Both
 * inner classes read the outer fields at call time, so a MessageSource set after construction is
 * still seen.
 */
package cn.belvevik.result;

import cn.belvevik.commons.aop.SimplePointcutAdvisor;

import java.lang.reflect.Method;

import org.aopalliance.aop.Advice;
import org.springframework.aop.Pointcut;
import org.springframework.aop.support.StaticMethodMatcherPointcut;
import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceAware;

/**
 * <b>Result具体实现的切面通知</b>
 */
public class ResultAdvisor extends SimplePointcutAdvisor implements MessageSourceAware {

	private MessageSource messageSource;

	public MessageSource getMessageSource() {
		return messageSource;
	}

	@Override
	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

	/** 当前服务API的特性数据 */
	private ResultSource cacheSource = new ResultSource();

	/**
	 * 具体的Result切入点的实现。该实现可以通过设置‘{@link #cacheSource}’属性进行调整。
	 */
	class ResultPointcut extends StaticMethodMatcherPointcut {

		public ResultSource getCacheSource() {
			return cacheSource;
		}

		@Override
		public boolean matches(Method method, Class<?> targetClass) {
			ResultSource source = getCacheSource();
			// A null source matches every method; otherwise a match needs ResultSource to find a
			// Result return type, an answer it caches.
			return (source == null || source.getAttribute(method, targetClass) != null);
		}
	}

	/** 具体的Result切入点，该切入点只拦截具有Result特性（{@link ResultAttribute}）的方法 */
	private final Pointcut pointcut = new ResultPointcut();

	class ResultAdvice extends ResultMethodInterceptor {
		@Override
		public ResultSource getCacheSource() {
			return cacheSource;
		}

		@Override
		public MessageSource getMessageSource() {
			// Reads the outer getter on each call rather than capturing a value, since
			// setMessageSource runs after this advice is created.
			return ResultAdvisor.this.getMessageSource();
		}
	}

	/** 具体的Result增强实现 */
	private Advice advice = new ResultAdvice();

	@Override
	public Pointcut getPointcut() {
		return this.pointcut;
	}

	@Override
	public Advice getAdvice() {
		return this.advice;
	}
}
