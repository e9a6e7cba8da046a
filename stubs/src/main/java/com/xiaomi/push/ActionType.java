// Stand-in for the xiaomi push SDK's action types (not served by any registry).
package com.xiaomi.push;

public enum ActionType {
    Notification
}
