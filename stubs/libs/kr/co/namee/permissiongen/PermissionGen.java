/* Stand-in for PermissionGen (kr.co.namee.permissiongen, not served by Maven Central). */
package kr.co.namee.permissiongen;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained runtime-permission request: with(activity or fragment).addRequestCode(code)
 * .permissions(...).request() asks the system for those not yet granted; the answer arrives in
 * the host's onRequestPermissionsResult.
 */
public class PermissionGen {
    private final Activity mActivity;
    private final Fragment mFragment;
    private int mRequestCode;
    private String[] mPermissions = new String[0];

    private PermissionGen(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static PermissionGen with(Activity activity) {
        return new PermissionGen(activity, null);
    }

    public static PermissionGen with(Fragment fragment) {
        return new PermissionGen(fragment.getActivity(), fragment);
    }

    public PermissionGen addRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public PermissionGen permissions(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public void request() {
        if (mActivity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return;
        }
        String[] asked = missing.toArray(new String[0]);
        if (mFragment != null) {
            mFragment.requestPermissions(asked, mRequestCode);
        } else {
            ActivityCompat.requestPermissions(mActivity, asked, mRequestCode);
        }
    }
}
