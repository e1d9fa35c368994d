/*
 * Caches one attribute per method and target class in a concurrent map. Subclasses compute the
 * attribute in getAttribute, build a key with getCacheKey, then read and write through getCache
 * and putCache.
 */
package cn.belvevik.commons.lang;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.MethodClassKey;

/**
 * <b>带缓存的方法特性获取器</b>
 * 
 * <pre>
 * 以方法与目标类作为缓存的键，{@link #NULL_CACHED_ATTRIBUTE}标记方法没有特性
 * </pre>
 */
public abstract class MethodCacheAwareSource {

	// 方法没有特性时存入缓存的标记
	protected static final Object NULL_CACHED_ATTRIBUTE = new Object();

	/**
	 * One map per instance, shared by all lookups; ConcurrentHashMap rejects null values, hence
	 * the marker object for methods without attributes.
	 */
	private final Map<Object, Object> attributeCache = new ConcurrentHashMap<>(1024);

	/**
	 * 获得方法的特性
	 * 
	 * @return 方法的特性，没有时为null
	 */
	public abstract Object getAttribute(Method method, Class<?> targetClass);

	protected Object getCacheKey(Method method, Class<?> targetClass) {
		return new MethodClassKey(method, targetClass);
	}

	/**
	 * Returns null only for a key never stored, unlike NULL_CACHED_ATTRIBUTE, which means looked
	 * up and absent.
	 */
	protected Object getCache(Object cacheKey) {
		return attributeCache.get(cacheKey);
	}

	protected void putCache(Object cacheKey, Object value) {
		attributeCache.put(cacheKey, value);
	}
}
