/*
 * Serializable pair of int codes, states and code, used as a small response bean; both start at -1
 * until they are set.
 */
package com.velrania.teacher.base;

import java.io.Serializable;

public class CustomInterceptorBean implements Serializable {
	private int states;
	private int code;

	public CustomInterceptorBean() {
		this.states = -1;
		this.code = -1;
	}

	public int getCode() {
		return this.code;
	}

	public int getStates() {
		return this.states;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setStates(int states) {
		this.states = states;
	}
}
