/*
 * Empty marker interface that StartActivity implements before passing itself to
 * StartNavigatorImpl.
 */
package com.velrania.teacher.module.start.ui;

public interface StartView {
}
