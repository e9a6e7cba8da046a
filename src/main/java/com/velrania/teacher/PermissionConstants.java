/*
 * Holds the app's custom permission strings as compile-time constants in a nested class, so other
 * code can refer to them by name instead of repeating the literals.
 */
package com.velrania.teacher;

public final class PermissionConstants {
    
    public static final class Permissions {
        
        public static final String ANDPERMISSION_BRIDGE = "com.velrania.teacher.andpermission.bridge";
        public static final String PUSH_MESSAGE_PERMISSION = "com.velrania.teacher.push.permission.MESSAGE";
        public static final String C2D_MESSAGE_PERMISSION = "com.velrania.teacher.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE_PERMISSION = "com.velrania.teacher.permission.MIPUSH_RECEIVE";
        
    }
}
