/*
 * Empty Serializable type with no fields or methods, so instances carry no state.
 */
package com.velrania.teacher.db.bean;

import java.io.Serializable;

public class DbAutoSignSet implements Serializable{
}
