/*
 * Adds a typed payload to Result; getRealObject converts a fastjson JSONObject payload to the
 * given type, otherwise returning it unchanged.
 */
package cn.belvevik.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class GenericResult<T> extends Result {

	protected T object;

	public T getObject() {
		return object;
	}

	public GenericResult<T> setObject(T object) {
		this.object = object;
		return this;
	}

	public T getRealObject(Class<T> type) {
		return object instanceof JSONObject ? JSONObject.toJavaObject((JSON) object, type) : object;
	}
}
