/*
 * Adds nothing to RequestTag; it serves only as the request tag for the picker's requests.
 */
package com.velrania.teacher.login.view;

import com.dorvabex.base.view.RequestTag;

public interface SchoolSelectView extends RequestTag {
}
