/*
 * Decides whether a device location counts as inside a sign-in post's allowed radius, and which
 * address to show for it. Both public methods use the straight-line distance between the AMap fix
 * and the post's latitude/longitude. They compare it with the post's own distance value.
 */
package com.velrania.teacher.sign.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.velrania.teacher.module.sign.entity.LocaitonState8Address;
import com.velrania.teacher.module.sign.entity.SignDetailVO;

public class SignLocationHelper {

    public static final int STATE_IN_RANGE = 0;
    public static final int STATE_OUT_OF_RANGE = 1;

    /**
     * Straight-line distance in metres from AMapUtils between the device fix and the post's
     * coordinates.
     */
    private static float calculateDistance(AMapLocation aMapLocation, SignDetailVO.PostInfo postInfo) {
        return AMapUtils.calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), new LatLng(postInfo.getLat(), postInfo.getLng()));
    }

    /**
     * Distance beyond the allowed radius of the post, or 0 when inside it.
     */
    public static float distanceOutsideRadius(AMapLocation aMapLocation, SignDetailVO.PostInfo postInfo) {
        float distance = calculateDistance(aMapLocation, postInfo) - postInfo.getDistance();
        // Negative results are clamped, e.g. 130 m away with a 100 m radius gives 30, while 80 m
        // away gives 0.
        return distance > 0 ? distance : 0;
    }

    public static LocaitonState8Address buildLocationState(AMapLocation aMapLocation, SignDetailVO.PostInfo postInfo) {
        LocaitonState8Address signInfoWithState = new LocaitonState8Address();
        // The radius is only checked when the post's state is 1; any other state is treated as in
        // range and shows the device's address.
        if (postInfo.getState() == 1) {
            int distanceState;
            // A distance exactly equal to the radius counts as in range.
            if (calculateDistance(aMapLocation, postInfo) > postInfo.getDistance()) {
                distanceState = STATE_OUT_OF_RANGE;
            } else {
                distanceState = STATE_IN_RANGE;
            }
            signInfoWithState.setLocaitonState(distanceState);
            // In range shows the post's registered address; out of range shows the address AMap
            // reported for the device.
            if (distanceState == STATE_IN_RANGE) {
                signInfoWithState.setAddress(postInfo.getAddress());
            } else {
                signInfoWithState.setAddress(aMapLocation.getAddress());
            }
        } else {
            signInfoWithState.setLocaitonState(STATE_IN_RANGE);
            signInfoWithState.setAddress(aMapLocation.getAddress());
        }
        return signInfoWithState;
    }

}
