/*
 * Defines the actions the question-writing screen hands to its presenter.
 */
package com.velrania.teacher.question.presenter;

import android.content.Intent;

public interface WriteQuestionCallback {

	void submit(String title, String content);

	void pickImages(String content);

	void onActivityResult(int requestCode, int resultCode, Intent data);

	void confirmExit(String title, String content);
}
