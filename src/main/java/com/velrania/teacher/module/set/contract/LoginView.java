/*
 * Adds nothing to RequestTag, so an implementer owes only RequestTag's members.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;

public interface LoginView extends RequestTag {
}
