/*
 * Declares an empty class with no fields or methods.
 */
package com.velrania.teacher.notice.placeholder;

public class NoticeRequestHolder {
}
