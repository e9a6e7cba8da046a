/*
 * Base activity that creates a StatusBarHelper in onCreate and lets subclasses recolour the status
 * bar through updateBar, which does nothing until onCreate has run.
 */
package com.velrania.teacher.base;

import android.os.Bundle;

import com.dorvabex.utils.StatusBarHelper;

public class XybActivity extends XybBug5497Activity {

	private StatusBarHelper barHelper;

   	protected void updateBar(StatusBarHelper.BarColor barColor) {
		if(barHelper != null) {
			barHelper.apply(barColor);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		barHelper = StatusBarHelper.create(activity);
	}

}
