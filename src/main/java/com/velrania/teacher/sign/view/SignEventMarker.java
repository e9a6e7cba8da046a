/*
 * Empty interface with no members, usable only as a type marker.
 */
package com.velrania.teacher.sign.view;

public interface SignEventMarker {
}
