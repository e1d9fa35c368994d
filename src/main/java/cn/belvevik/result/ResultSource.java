/*
 * Decides whether a method's return type is Result or a subtype and caches that answer per method
 * and target class. A marker is stored for a negative answer, so both outcomes skip repeated
 * reflection. The returned attribute holds no data; only its presence matters.
 */
package cn.belvevik.result;

import cn.belvevik.commons.lang.MethodCacheAwareSource;
import cn.belvevik.dto.Result;

import java.lang.reflect.Method;

import org.springframework.core.BridgeMethodResolver;
import org.springframework.util.ClassUtils;

/**
 * <b>服务API的特性获取器</b>
 */
public class ResultSource extends MethodCacheAwareSource {

	@Override
	public ResultAttribute getAttribute(Method method, Class<?> targetClass) {
		// 从缓存中读取数据
		Object cacheKey = getCacheKey(method, targetClass);
		Object cached = getCache(cacheKey);
		if (cached != null) {
			// The marker separates a cached negative answer from an absent entry.
			if (cached == NULL_CACHED_ATTRIBUTE) {
				return null;
			} else {
				return (ResultAttribute) cached;
			}
		}
		// 解析类方法
		Class<?> userClass = ClassUtils.getUserClass(targetClass);
		// Moves to the implementation on the user class, past proxy subclasses and bridge methods,
		// so the declared return type is the one checked.
		Method specificMethod = ClassUtils.getMostSpecificMethod(method, userClass);
		specificMethod = BridgeMethodResolver.findBridgedMethod(specificMethod);
		Class<?> returnType = specificMethod.getReturnType();
		if (Result.class.isAssignableFrom(returnType)) {
			ResultAttribute serviceAPIAttribute = new ResultAttribute();
			putCache(cacheKey, serviceAPIAttribute);
			return serviceAPIAttribute;
		}
		// 存入缓存后返回
		putCache(cacheKey, NULL_CACHED_ATTRIBUTE);
		return null;
	}
}
