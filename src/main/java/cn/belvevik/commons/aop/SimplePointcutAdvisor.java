package cn.belvevik.commons.aop;

import org.springframework.aop.support.AbstractPointcutAdvisor;

/**
 * <b>简单的切面通知</b>
 * 
 * <pre>
 * 由子类提供切入点（{@link #getPointcut()}）与增强（{@link #getAdvice()}）
 * </pre>
 */
@SuppressWarnings("serial")
public abstract class SimplePointcutAdvisor extends AbstractPointcutAdvisor {
}
