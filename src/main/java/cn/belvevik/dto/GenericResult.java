package cn.belvevik.dto;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

@SuppressWarnings("unchecked")
public class GenericResult<T> extends Result {

	protected T object;

	public T getObject() {
		return object;
	}

	public GenericResult<T> setObject(T object) {
		this.object = object;
		return this;
	}

	public T getRealObject(Class<T> params) {
		return object instanceof JSONObject ? (T) JSONObject.toJavaObject((JSON) object, params) : object;
	}
}
