/*
 * Generic serializable holder for a server response: a payload of type T plus info text, a
 * response id and a states code, each with a plain getter and setter.
 */
package com.velrania.teacher.base;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable{
	protected T data;
	protected String info;
	protected String responseID;
	/**
	 * A boxed Integer, so it can be null; check it before unboxing.
	 */
	protected Integer states;

	public BaseResponse() {
	}

	public T getData() {
		return this.data;
	}

	public String getInfo() {
		return this.info;
	}

	public String getResponseID() {
		return this.responseID;
	}

	public Integer getStates() {
		return this.states;
	}
	
	public void setData(T data) {
		this.data = data;
	}
	
	public void setInfo(String info) {
		this.info = info;
	}
	
	public void setResponseID(String responseID) {
		this.responseID = responseID;
	}
	
	public void setStates(Integer states) {
		this.states = states;
	}
}
