/*
 * Declares nothing beyond RequestTag, whose getHttpTag() the request helpers use to tag calls.
 */
package com.velrania.teacher.module.set.contract;

import com.dorvabex.base.view.RequestTag;

public interface AccountView extends RequestTag {
}
