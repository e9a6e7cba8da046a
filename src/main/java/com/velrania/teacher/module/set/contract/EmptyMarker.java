/*
 * Declares no methods and extends nothing, so implementing it adds no obligations.
 */
package com.velrania.teacher.module.set.contract;

public interface EmptyMarker {
}
