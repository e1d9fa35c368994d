/*
 * Carries a service outcome: a success flag starting as true, a message starting empty, a response
 * code, and message arguments. Each fail overload clears the flag and returns this, cast to the
 * caller's Result subtype, so calls chain without casts. ResultMethodInterceptor later replaces
 * the message of a failed result that has a response code.
 */
package cn.belvevik.dto;

import cn.belvevik.commons.lang.ErrorCode;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class Result implements Serializable {

	private static final long serialVersionUID = -7163733299310984369L;
	// 响应是否成功
	protected boolean success = true;
	// 响应的提示信息
	protected String message = "";
	// 响应代码
	private String respCode;

	private Object[] arguments = new Object[0];

	public Object[] getArguments() {
		return arguments;
	}

	@SuppressWarnings("unchecked")
	public <T extends Result> T fail(ErrorCode errorCode, String message, Object[] arguments) {
		this.success = false;
		this.respCode = errorCode.code();
		this.message = message;
		this.arguments = arguments;
		// The unchecked cast holds only when T is this object's class or a supertype of it;
		// otherwise ClassCastException arises at the caller's assignment.
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Result> T fail() {
		this.success = false;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Result> T fail(String respCode) {
		this.success = false;
		this.respCode = respCode;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Result> T fail(String respCode, String message) {
		this.success = false;
		this.respCode = respCode;
		this.message = message;
		return (T) this;
	}

	public boolean isSuccess() {
		return success;
	}

	public Result setSuccess(boolean success) {
		this.success = success;
		return this;
	}

	public String getMessage() {
		return message;
	}

	public Result setMessage(String message) {
		this.message = message;
		return this;
	}

	public String getRespCode() {
		return respCode;
	}

	public Result setRespCode(String respCode) {
		this.respCode = respCode;
		return this;
	}

	@Override
	public String toString() {
		// Serializes through fastjson's bean getters.
		return JSON.toJSONString(this);
	}
}
